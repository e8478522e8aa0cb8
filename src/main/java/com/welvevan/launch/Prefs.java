package com.welvevan.launch;

/**
 * Settings of the launch layer that the game may change before init.
 */
public final class Prefs
{
  /** The native-ad position whose ad is preloaded at start-up. */
  public static String nativePosition = "native";
}
