package com.welvevan.util;

/**
 * Texts of the close-ads-today dialog (ExitDialogTask): the positive button cancels, the negative
 * one closes ads for the rest of the day.
 */
public final class DialogStrings
{
  public static String message = "";
  public static String title = "";
  public static String positiveText = "";
  public static String negativeText = "";

  public static void init()
  {
    title = "Close ads today?";
    message = "Do you want to hide ads for the rest of today?";
    positiveText = "Cancel";
    negativeText = "Close ads";
  }
}
