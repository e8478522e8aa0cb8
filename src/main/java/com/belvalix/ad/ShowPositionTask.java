package com.belvalix.ad;

import com.welvevan.launch.AdNetwork;

/** Shows pos through the network whose AdNetwork ordinal is type. */
final class ShowPositionTask implements Runnable {

  private final int type;
  private final String pos;

  ShowPositionTask(int type, String pos) {
    this.type = type;
    this.pos = pos;
  }

  @Override
  public void run() {
    AdNetwork[] networks = AdNetwork.values();
    // An unknown ordinal is reported unavailable under the number itself.
    if (type < 0 || type >= networks.length) {
      unavailable(String.valueOf(type));
      return;
    }
    AdNetwork network = networks[type];
    switch (network) {
      case cb:
        AdManager.showLeaderboard(pos, false);
        break;
      case am:
      case fb:
        // showAd tries the Facebook view first, then the admob waterfall.
        AdManager.showAd(pos, false, false);
        break;
      case mobileCore:
        AdManager.reportMobileCore(pos, false);
        break;
      default:
        unavailable(network.name());
    }
  }

  private void unavailable(String network) {
    if (AdManager.eventListener != null) {
      AdManager.eventListener.onAdUnavailable(network, pos, false);
    }
  }
}// end of class
