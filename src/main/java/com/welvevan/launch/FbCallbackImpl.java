package com.welvevan.launch;

import com.welvevan.util.SdkUtils;
import com.facebook.ag;

final class FbCallbackImpl
  implements ag
{
  /**
   * The channel check runs before the Facebook listener starts. A null fbListener is skipped.
   */
  @Override
  public final void a()
  {
    SdkUtils.log();
    AdManager.checkTrackChannel();
    AdManager.startFbListener();
  }
}
