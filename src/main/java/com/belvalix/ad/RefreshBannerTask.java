package com.belvalix.ad;

/** Shows the banner, or before init leaves the request for runPendingActions. */
final class RefreshBannerTask implements Runnable {

  @Override
  public final void run() {
    if (!AdManager.initA) {
      AdManager.pendingActions[0] = true;
    } else {
      AdManager.showBanner();
    }
  }
}
