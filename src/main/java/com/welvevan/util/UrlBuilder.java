package com.welvevan.util;

import android.net.Uri;

/**
 * Builds the validation server's address.
 */
public final class UrlBuilder
{
  /** The validation server; a setting that points at this machine. */
  public static String baseUrl = "http://127.0.0.1:8765/validate";

  public static String build(String packageName, String pid)
  {
    return Uri.parse(baseUrl).buildUpon().appendQueryParameter("package", packageName)
        .appendQueryParameter("pid", pid).build().toString();
  }
}
