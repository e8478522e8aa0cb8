package com.welvevan.bridge;

import android.app.Activity;

/**
 * Hands config values to the game's native side.
 */
public final class NativeBridge
{
  public static Activity activity = null;

  public static void init(Activity activity)
  {
    NativeBridge.activity = activity;
  }

  /** The '#'-separated integers of a config string in order: "3#15" gives {3, 15}. */
  public static int[] retInStr(String value)
  {
    String[] parts = value.split("#");
    int[] values = new int[parts.length];
    for (int i = 0; i < parts.length; i++) {
      values[i] = Integer.parseInt(parts[i].trim());
    }
    return values;
  }
}
