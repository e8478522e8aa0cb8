package com.welvevan.launch;

/**
 * Settings of the launch layer that the game may change before init.
 */
public final class Prefs
{
  /** The native-ad position that is preloaded on later launches. */
  public static String nativePosition = "native";
}
