package com.welvevan.launch;

/**
 * Asks the ad module to show the loaded ad of a position; started on its own thread by showAd.
 */
final class AdShowTask
  implements Runnable
{
  final String position;

  AdShowTask(String position)
  {
    this.position = position;
  }

  @Override
  public final void run()
  {
    com.belvalix.ad.AdManager.showAd(position, false, AdData.getFbAdOption());
  }
}
