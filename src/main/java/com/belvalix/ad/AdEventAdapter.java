package com.belvalix.ad;

/**
 * Empty EventListener to extend. An unavailable ad goes on to onShowByNetwork, which walks the
 * network order: inWalk is true when the ad was asked for by that walk.
 */
public abstract class AdEventAdapter implements EventListener
{
  @Override
  public void onAdLoaded(String position) {}

  @Override
  public void onAdShown(String position) {}

  @Override
  public void onAdHidden() {}

  @Override
  public void onAdClick(int type, String position) {}

  @Override
  public void onAdClose(int type) {}

  @Override
  public void onBannerClick() {}

  @Override
  public void onBannerClose() {}

  @Override
  public void onShowByNetwork(String network, String position, boolean inWalk) {}

  @Override
  public void onShowAdXall(boolean isShowAll) {}

  @Override
  public void onStatInfo(String position) {}

  @Override
  public void onAdUnavailable(String network, String position, boolean inWalk)
  {
    onShowByNetwork(network, position, inWalk);
  }
}
