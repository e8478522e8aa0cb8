/*
 * Receives ad events from the ad layer, registered through setEventListener in AdManager.init, and
 * repeats AdActionListener's click and show bookkeeping while also counting clicks and closes by
 * event type. It relays network fallback requests to AdManager.showAdByNetwork and stores the
 * global show switch in AdManager.showAdXall. Closes and stat requests go to AdManager.adCallback
 * when one is set.
 */
package com.welvevan.launch;

import com.welvevan.callback.ClickCallback;
import com.welvevan.util.SdkUtils;
import com.belvalix.ad.AdEventAdapter;
import com.belvalix.stats.SessionStats;

final class AdEventListener extends AdEventAdapter
{
  @Override
  public final void onAdLoaded(String position)
  {
    AdData.onAdLoaded(position);
  }

  @Override
  public final void onAdHidden()
  {
    SdkUtils.log();
    AdData.onAdClosed();
  }

  @Override
  public final void onBannerClick() {
    SdkUtils.log();
    AdManager.flushStats();
    AdData.resetAdTime();
    SessionStats.onBannerClick();
  }

  @Override
  public final void onAdShown(String position)
  {
    SdkUtils.log();
    AdData.onAdClosed();
    AdData.recordShowPosition(position);
    AdData.recordShowTime(position);
    AdData.recordShowCount(position);
    AdData.incrementShows();
    SessionStats.onAdShow();
    AdData.onShowFinished(position);
  }
  @Override
  public final void onShowByNetwork(String network, String position, boolean inWalk) {
	  // Within a walk it goes on after the given network; otherwise it starts at the first one.
	  String afterNetwork = "";
    if (inWalk) {
      afterNetwork = network;
    }
    AdManager.showAdByNetwork(afterNetwork, position);
  }

  @Override
  public final void onAdClose(int eventId) {
    if (AdManager.adCallback != null) {
      AdManager.adCallback.adCloseForValidClick();
      SdkUtils.log();
    }

    SessionStats.onAdClose();
    SessionStats.onAdCloseWithType(eventId);
    // The tracking task is posted to the UI thread of the activity stored by AdManager.init, so
    // init must have run before any close event arrives.
    AdManager.activity.runOnUiThread(new AdwordsTrackTask(this));
  }

  @Override
  public final void onShowAdXall(boolean isShowAll)
  {
    // showAd checks this flag first, so false here blocks every later showAd call until the ad
    // layer sends true again.
    AdManager.showAdXall = isShowAll;
    new StringBuilder().append("isShowAdXall:").append(AdManager.showAdXall).toString();
    SdkUtils.log();
  }

  @Override
  public final void onAdClick(int eventId, String position)
  {
    SdkUtils.log();
    SdkUtils.log();
    AdData.onAdClick();
    if (AdManager.secondaryCallback != null) {
      AdData.onSecondaryClick();
      ClickCallback callback = AdManager.secondaryCallback;
    }
    if (AdData.shouldCountClick())
      if (AdManager.secondaryCallback != null) {
        ClickCallback callback = AdManager.secondaryCallback;
      } else {
        AdData.recordClick();
      }
    if (AdManager.adCallback != null) {
      AdManager.adCallback.adClicked(position);
    }

    AdManager.flushStats();
    AdData.resetAdTime();
    AdData.recordClickPosition(position);
    AdData.recordClickTime(position);
    AdData.incrementClicks();
    AdData.saveClicks();
    SessionStats.onAdClick();
    // The event id is also passed on here, so clicks are counted per type as well as in total.
    SessionStats.onAdClickWithType(eventId);
  }

  @Override
  public final void onStatInfo(String position)
  {
    if (AdManager.adCallback != null)
      AdManager.adCallback.getStatInfo(position);
  }

  @Override
  public final void onBannerClose()
  {
    if (AdManager.adCallback != null) {
      AdManager.adCallback.bannerCloseForValidClick();
      SdkUtils.log();
    }
  }
}
