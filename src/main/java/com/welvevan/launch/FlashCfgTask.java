/*
 * Passes the fbFlashCfgMul config to the ad layer on the UI thread; any exception is ignored.
 */
package com.welvevan.launch;

final class FlashCfgTask
  implements Runnable
{
  @Override
  public final void run()
  {
    try
    {
      com.belvalix.ad.AdManager.initFlashIcon(AdManager.getConfig("fbFlashCfgMul"));
    }
    catch (Exception e)
    {
    }
  }
}
