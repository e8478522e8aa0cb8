/*
 * Runs the startup sequence: on the first launch it sends the launch events once, then loads
 * config from AdData into the ad layer step by step. Each step sits in its own try block, so a
 * missing or malformed value skips only that step. It ends by preparing ads and mediation, waiting
 * 3 seconds (plus 4.5 more when a Facebook banner view exists), and then showing the GameLaunch ad
 * unless skipLaunchAd is set.
 */
package com.welvevan.launch;

import a.a.a.f;

import com.welvevan.bridge.NativeBridge;
import com.welvevan.util.SdkUtils;
import com.belvalix.ad.FacebookAdView;
import com.belvalix.ad.NativeAdManager;

final class StartupTask implements Runnable
{
  @Override
  public final void run()
  {
    if (AdData.firstLaunch)
    {
      // The first-launch flag is cleared before the launch events are sent, so those events are
      // sent once, by the run that found the flag set.
      AdData.setLaunchFlag(0);
      AdData.setFirstLaunchFalse();
      new StringBuilder().append("setFirstLaunchFalse:").append(AdData.firstLaunch).toString();
      SdkUtils.log();
      AdData.initFirstLaunchData();
      String launch = String.valueOf(0);

      AdManager.reportEvent(0, 0);

      AdManager.trackEvent(launch);
      AdManager.trackStart(launch);
    }
    new StringBuilder().append("mIsFirstLaunch:").append(AdData.firstLaunch).toString();
    SdkUtils.log();

    try
    {
      AdData.initConfig();
    }
    catch (Exception e)
    {
    }

    AdData.bigField = AdData.initBigField();
    new StringBuilder().append("大字段初始化:").append(AdData.bigField.toString()).toString();
    SdkUtils.log();
    try
    {
      int flag = AdData.getLevelStatFlag();
      SdkUtils.log();
      // -1 means the level statistics flag has not been decided yet
      if (flag == -1)
      {
        // The stored flag is decided only while it is -1. A draw from 0 to 999 that falls below
        // the rate turns statistics on, so a rate of 50 enables them for about 5% of users.
        int levelStatisticsRate = Integer.parseInt(AdData.getConfig(AdData.levelStatRateKey));
        int random = AdData.random.nextInt(1000);
        new StringBuilder().append("random:").append(random).append(",")
                .append("levelStatisticsRate:").append(levelStatisticsRate).toString();
        SdkUtils.log();
        if (random < levelStatisticsRate)
          AdData.setLevelStatFlag(1);
        else
          AdData.setLevelStatFlag(0);
      }
    }
    catch (Exception e)
    {
    }

    try
    {
      String adTime = AdData.getConfig(AdData.adIntervalKey);
      SdkUtils.log();
      // A non-numeric interval throws before setAdInterval, so the previous interval stays in
      // place.
      AdData.setAdInterval(Integer.parseInt(adTime));
    }
    catch (Exception e)
    {
    }

    try
    {
      AdData.setAdParams(AdData.getConfig(AdData.firstLaunchNoAdSecondsKey), AdData.getConfig(AdData.delayedPositionsKey), AdData.getConfig(AdData.positionLevelsKey));
    }
    catch (Exception e)
    {
    }

    try
    {
      String statCfg = AdData.getConfig("statcfg");
      int[] statCfgArray = NativeBridge.retInStr(statCfg);
      // statCfg is turned into an int array whose first two values go to the native call; if this
      // step throws, the UI-thread config load and the no-ad and push settings below are skipped.
      f.nativeIsDelicious3(statCfgArray[0], statCfgArray[1]);
      AdManager.activity.runOnUiThread(new ConfigLoadTask(this));
      String fbr_noAdHours = AdData.getConfig("fbr_noAdHours");
      if (!fbr_noAdHours.equals(""))
      {
        AdData.noAdHours = Integer.parseInt(fbr_noAdHours);
        AdData.userGrades = AdData.getConfig("fbr_userGrade").split(",");
        new StringBuilder().append("fbr_noAdHours:").append(AdData.noAdHours).append(",").append("fbr_userGrade:").append(AdData.userGrades.toString()).toString();
        SdkUtils.log();
        // A value of -1 is parsed but not saved, so the stored fbr_noAdHours preference is left
        // unchanged.
        if (AdData.noAdHours != -1) {
          AdData.putInt("fbr_noAdHours", AdData.noAdHours);
          AdData.refreshNoAdHours();
        }
      }
      String push = AdData.getConfig("fbPushCfg");
      SdkUtils.log();
      AdData.putString("fbPushCfg", push);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      String mapString = AdData.getConfig("GpNativeAdMapString");
      SdkUtils.log();
      NativeAdManager.init(AdManager.activity, mapString);
    }
    catch (Exception e)
    {
    }
    AdData.prepareAds();
    SdkUtils.log();
    com.belvalix.ad.AdManager.refreshBanner();

    SdkUtils.log();
    AdData.initMediation();

    try
    {
      Thread.sleep(3000L);
    }
    catch (InterruptedException e)
    {
    }

    // The extra 4.5-second wait applies only when the banner key maps to a Facebook view in the ad
    // layer's map.
    long sleepAdmobTime = 0;
    FacebookAdView facebookAdView = (FacebookAdView) com.belvalix.ad.AdManager.adViewMap.get(AdData.bannerKey);
    if (facebookAdView != null) {
      sleepAdmobTime = 4500;
    }

    try
    {
      Thread.sleep(sleepAdmobTime);
    }
    catch (InterruptedException e)
    {
    }

    SdkUtils.log();
    if (!AdData.skipLaunchAd)
    {
      AdManager.showAd("GameLaunch");
    }
  }
}
