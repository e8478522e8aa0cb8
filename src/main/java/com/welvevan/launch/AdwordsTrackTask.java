/*
 * Runnable posted to the UI thread after an ad close; it reads the adwordsTrack config value and
 * passes it to the tracker.
 */
package com.welvevan.launch;

import com.belvalix.adwords.AdwordsTracker;

final class AdwordsTrackTask
  implements Runnable
{
  final AdEventListener eventListener;

  AdwordsTrackTask(AdEventListener listener)
  {
    eventListener = listener;
  }

  @Override
  public final void run()
  {
    String pid = AdData.getConfig("adwordsTrack");
    AdwordsTracker.track(pid, true);
  }
}
