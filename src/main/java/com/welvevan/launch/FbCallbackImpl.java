/*
 * Runs when the Facebook SDK finishes initialising; it checks the tracking channel and then starts
 * fbListener if one is set.
 */
package com.welvevan.launch;

import com.welvevan.util.SdkUtils;
import com.facebook.FacebookSdk;

final class FbCallbackImpl
  implements FacebookSdk.InitializeCallback
{
  @Override
  public final void onInitialized()
  {
    SdkUtils.log();
    AdManager.checkTrackChannel();
    AdManager.startFbListener();
  }
}
