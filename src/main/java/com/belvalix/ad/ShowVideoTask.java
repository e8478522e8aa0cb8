package com.belvalix.ad;

/** Shows a video through the first mediation network that has one: Unity, then Vungle, then AppLovin. */
final class ShowVideoTask implements Runnable {

  private final String placement;
  private final boolean inWalk;

  ShowVideoTask(String placement, boolean inWalk) {
    this.placement = placement;
    this.inWalk = inWalk;
  }

  @Override
  public void run() {
    if (AdManager.showUnityAd(placement) || AdManager.showVungleAd(placement)
        || AdManager.showAppLovinAd(placement)) {
      return;
    }
    if (AdManager.eventListener != null) {
      AdManager.eventListener.onAdUnavailable("admob", placement, inWalk);
    }
  }
}// end of class
