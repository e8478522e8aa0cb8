/*
 * Runnable that loads a bitmap from a URI and writes it as a full-quality PNG into the owner
 * activity's cache directory under the given file name. It sets the owner's cached flag only after
 * the file is written and closed; a null or empty bitmap, or any exception, leaves the flag
 * unchanged.
 */
package com.belvalix.ad;

import android.graphics.Bitmap;
import android.net.Uri;

import com.welvevan.util.SdkUtils;

import java.io.File;
import java.io.FileOutputStream;

final class BitmapCacheWriter implements Runnable {

  final NativeAdEntry owner;
  final Uri uri;
  final String fileName;

  BitmapCacheWriter(NativeAdEntry paramNativeAd, Uri paramUri, String paramString) {

    owner = paramNativeAd;
    uri=paramUri;
    fileName=paramString;
  }//end of ctor

  @Override
  public final void run() {

    try {

      Bitmap bmp = SdkUtils.loadBitmap(uri);

      if (bmp != null && SdkUtils.getByteCount(bmp) > 0) {

        File cacheDir = this.owner.activity.getCacheDir();

        if (!cacheDir.exists())
          cacheDir.mkdir();

        File f = new File(cacheDir, this.fileName);
        FileOutputStream fos = new FileOutputStream(f);
        try {
          bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
          fos.flush();
        } finally {
          fos.close();
        }

        this.owner.cached = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }// end of method
}// end of class
