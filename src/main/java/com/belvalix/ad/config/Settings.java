package com.belvalix.ad.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Values the game sets before AdManager.init; InitializeTask fills screenWidth from the display.
 */
public final class Settings
{
  public static int cacheSeconds = 0;
  public static boolean debugMode = false;
  public static String facebookId = "";
  public static String googleAdUnitId = "";
  /** One of the Placement constants: which network shows the banner. */
  public static int adType = Placement.admob;
  /** Ad id per position; positions missing from it use defaultAdId. */
  public static Map adIdMap = new HashMap();
  public static String defaultAdId = "";
  public static int screenWidth = 0;
}
