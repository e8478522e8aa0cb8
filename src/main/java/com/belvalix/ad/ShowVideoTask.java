package com.belvalix.ad;

/** Shows a video through the first mediation network that has one: Unity, then Vungle, then AppLovin. */
final class ShowVideoTask implements Runnable {

  private final String placement;
  private final boolean flag;

  ShowVideoTask(String placement, boolean flag) {
    this.placement = placement;
    this.flag = flag;
  }

  @Override
  public void run() {
    if (AdManager.showUnityAd(placement) || AdManager.showVungleAd(placement)
        || AdManager.showAppLovinAd(placement)) {
      return;
    }
    if (AdManager.eventListener != null) {
      AdManager.eventListener.onAdUnavailable("admob", placement, flag);
    }
  }
}// end of class
