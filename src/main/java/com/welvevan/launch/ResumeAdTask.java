/*
 * Restores AdData's ad state on the UI thread and then turns the banner back on.
 */
package com.welvevan.launch;

import com.welvevan.util.SdkUtils;

final class ResumeAdTask
  implements Runnable
{
  @Override
  public final void run()
  {
    SdkUtils.log();
    AdData.resumeAdState();
    AdManager.setAdsEnabled(true);
  }
}
