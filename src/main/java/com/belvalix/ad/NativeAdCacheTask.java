/*
 * Runnable that caches a native ad's image as a PNG in the activity cache directory, then marks
 * the entry ready. Once the image is written and the entry holds a loaded native ad, it sets the
 * "<position>_GpNative" flag through SdkUtils. A null or empty bitmap, or any exception, leaves
 * adReady and the flag untouched.
 */
package com.belvalix.ad;

import android.graphics.Bitmap;
import android.net.Uri;

import com.welvevan.launch.Prefs;
import com.welvevan.util.SdkUtils;

import java.io.File;
import java.io.FileOutputStream;

final class NativeAdCacheTask implements Runnable {

  final NativeAdEntry owner;
  final Uri uri;
  final String fileName;

  NativeAdCacheTask(NativeAdEntry paramNativeAd, Uri paramUri, String paramString) {

    this.owner = paramNativeAd;
    this.uri = paramUri;
    this.fileName = paramString;

  }// end of ctor

  @Override
  public final void run() {

    try {

      Bitmap bmp = SdkUtils.loadBitmap(this.uri);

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

        // adReady is set here, so the check below depends only on whether a native ad object has
        // been stored on the entry.
        this.owner.adReady = true;

        NativeAdEntry entry = this.owner;
        SdkUtils.log();

        // Once the ad is loaded and its image cached, mark the position as ready
        if (entry.adReady && entry.nativeAd != null) {
          SdkUtils.setFlag(entry.position + "_GpNative");
          SdkUtils.log();
          new StringBuilder("position: ").append(entry.position);
          SdkUtils.log();

          if (NativeAdManager.current != null && entry.position.equals(Prefs.nativePosition)) {
            SdkUtils.log();
            NativeAdState state = NativeAdManager.current;
            entry.content.toString();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }// end of method
}// end of class
