/*
 * StartupTask runs this on the UI thread to pass two config strings to the ad layer; if the first
 * call throws, the second is skipped.
 */
package com.welvevan.launch;

final class ConfigLoadTask
  implements Runnable
{
  final StartupTask startupTask;

  ConfigLoadTask(StartupTask task)
  {
    startupTask = task;
  }

  @Override
  public final void run()
  {
    try
    {
      com.belvalix.ad.AdManager.initBanners(AdData.getConfig("fbGameAdCfgMul2"));
      com.belvalix.ad.AdManager.initAdObjects_mediation(AdData.getConfig("admobPriorCfg"));
    }
    catch (Exception e)
    {
    }
  }
}
