package com.belvalix.ad;

/**
 * Posted by AdManager.showWithAd: shows the waterfall when it is ready, else loads it for the
 * position. adId and fbOption are not used here.
 */
final class ShowWithAdTask implements Runnable {

  final String adId;
  final WaterfallAd ad;
  final String position;
  final boolean fbOption;
  final String network;
  final boolean inWalk;

  ShowWithAdTask(String adId, WaterfallAd ad, String position, boolean fbOption, String network,
      boolean inWalk) {
    this.adId = adId;
    this.ad = ad;
    this.position = position;
    this.fbOption = fbOption;
    this.network = network;
    this.inWalk = inWalk;
  }

  @Override
  public final void run() {
    // No waterfall: reported under the network showAd passed, so the launch layer walks on from it.
    if (ad == null) {
      if (AdManager.eventListener != null) {
        AdManager.eventListener.onAdUnavailable(network, position, inWalk);
      }
      return;
    }

    if (ad.isReady()) {
      ad.show(position);
    } else {
      ad.load(position);
    }
  }
}
