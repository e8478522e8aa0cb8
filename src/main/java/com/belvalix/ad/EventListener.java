/*
 * AdEventAdapter implements every method as empty except onAdUnavailable, which forwards the same
 * arguments to onShowByNetwork.
 */
package com.belvalix.ad;

/** What the ad module reports to the launch layer. */
public interface EventListener
{
  void onAdLoaded(String position);

  void onAdShown(String position);

  void onAdHidden();

  /**
   * type is AdNetwork.fb's ordinal from FacebookAdView, 0 from AdmobQueue, or the unit's group
   * type from WaterfallAd.
   */
  void onAdClick(int type, String position);

  void onAdClose(int type);

  void onBannerClick();

  void onBannerClose();

  void onShowByNetwork(String network, String position, boolean inWalk);

  void onShowAdXall(boolean isShowAll);

  void onStatInfo(String position);

  void onAdUnavailable(String network, String position, boolean inWalk);
}
