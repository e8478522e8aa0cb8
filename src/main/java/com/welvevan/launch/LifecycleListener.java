/*
 * Registered in AdManager.init to react when the app goes to the background and returns. Coming
 * back after a background stay that was not short shows the ad for position "6". The callback is
 * told of each return to the foreground and of any absence of 10 minutes or more.
 */
package com.welvevan.launch;

import com.welvevan.util.SdkUtils;
import com.belvalix.lifecycle.LifecycleCallback;

final class LifecycleListener extends LifecycleCallback
{
  @Override
  public final void onBackground()
  {
    SdkUtils.log();
    AdData.onEnterBackground();
  }

  @Override
  public final void onForeground()
  {
    SdkUtils.log();
    if (!AdData.wasShortBackground()) {
      SdkUtils.log();
      AdManager.showAd("6");
    }
    if ((AdData.wasBackground10Min()) && (AdManager.adCallback != null)) {
      AdManager.adCallback.onEnterBackground10Min();
    }
    if (AdManager.adCallback != null)
      AdManager.adCallback.onEnterForeground();
  }
}
