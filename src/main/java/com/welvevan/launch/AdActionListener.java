/*
 * Receives ad action callbacks from the action-ads layer, registered in AdManager.init, and turns
 * each one into bookkeeping in AdData and SessionStats, forwarding to AdManager.adCallback when
 * one is set. A click flushes pending stats, restarts the ad timer and records the position, time
 * and count. A show records the same kinds of data for the shown position.
 */
package com.welvevan.launch;

import com.welvevan.callback.ClickCallback;
import com.welvevan.util.SdkUtils;
import com.belvalix.action.AdActionAdapter;
import com.belvalix.stats.SessionStats;

final class AdActionListener extends AdActionAdapter
{
  @Override
  public final void onAdClick(String position)
  {
    SdkUtils.log();
    AdData.onAdClick();
    if (AdManager.secondaryCallback != null) {
      AdData.onSecondaryClick();
      ClickCallback callback = AdManager.secondaryCallback;
    }
    // shouldCountClick decides whether the click counts at all, and recordClick runs only when no
    // secondaryCallback is installed.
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
  }
  @Override
  public final void onAdHidden() {
    AdData.onAdClosed();
  }
  @Override
  public final void onAdShown(String position) {
    AdData.onAdClosed();
    AdData.recordShowPosition(position);
    AdData.recordShowTime(position);
    AdData.recordShowCount(position);
    AdData.incrementShows();
    SessionStats.onAdShow();
    AdData.onShowFinished(position);
  }

  @Override
  public final void onAdClose()
  {
    if (AdManager.adCallback != null)
    {
      AdManager.adCallback.adCloseForValidClick();
      SdkUtils.log();
    }
    SessionStats.onAdClose();
  }

}
