// Stand-in for the AppLovin SDK entry point: one shared instance, nothing is started or fetched.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
  private static final AppLovinSdk instance = new AppLovinSdk();

  public static void initializeSdk(Context context) {}

  public static AppLovinSdk getInstance(Context context) {
    return instance;
  }
}
