package com.welvevan.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Helpers shared by both layers. activity is set by the launch layer's init before the first
 * call that needs it.
 */
public final class SdkUtils
{
  public static boolean logEnabled = true;
  public static Activity activity = null;

  /** Logs the calling method while logging is on. */
  public static void log()
  {
    if (logEnabled) {
      Log.d("SdkUtils", String.valueOf(Thread.currentThread().getStackTrace()[3]));
    }
  }

  public static JSONObject parseJson(String text) throws Exception
  {
    return new JSONObject(text);
  }

  public static String httpGet(String url) throws Exception
  {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try
    {
      return new String(readAll(connection.getInputStream()), "UTF-8");
    }
    finally
    {
      connection.disconnect();
    }
  }

  /** http(s) addresses are read from the network, any other uri through the content resolver. */
  public static Bitmap loadBitmap(Uri uri) throws Exception
  {
    InputStream in = uri.getScheme() != null && uri.getScheme().startsWith("http")
        ? new URL(uri.toString()).openStream() : activity.getContentResolver().openInputStream(uri);
    byte[] data = readAll(in);
    return BitmapFactory.decodeByteArray(data, 0, data.length);
  }

  public static int getByteCount(Bitmap bitmap)
  {
    return bitmap.getByteCount();
  }

  public static void setFlag(String name)
  {
    flags().edit().putBoolean(name, true).apply();
  }

  public static boolean isFlagSet(String name)
  {
    return flags().getBoolean(name, false);
  }

  /** The display's width over baseWidth: 960 pixels over a base of 640 gives 1.5. */
  public static float getScale(Activity activity, int baseWidth)
  {
    return activity.getResources().getDisplayMetrics().widthPixels / (float) baseWidth;
  }

  private static SharedPreferences flags()
  {
    return activity.getSharedPreferences("flags", Activity.MODE_PRIVATE);
  }

  private static byte[] readAll(InputStream in) throws Exception
  {
    try
    {
      return in.readAllBytes();
    }
    finally
    {
      in.close();
    }
  }
}
