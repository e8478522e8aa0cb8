/*
 * Polls forever on its own thread: every 15 seconds it reads the cached set of Facebook positions
 * and passes each position whose ad is ready to AdData. An interrupt is only printed, and the loop
 * keeps going.
 */
package com.welvevan.launch;

import com.welvevan.util.CacheStore;

import java.util.Iterator;
import java.util.Set;

final class FbPollTask
  implements Runnable
{
  @Override
  public final void run()
  {
    while (true)
    {
      try
      {
        Thread.sleep(15000L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      Set<String> facebookPositions = (Set<String>) CacheStore.get(CacheStore.positionsKey);
      Iterator<String> localIterator = facebookPositions.iterator();
      while (localIterator.hasNext())
      {
        String position = localIterator.next();
        if (com.belvalix.ad.AdManager.isFacebookAdReady(position)) {
          AdData.handleFbPosition(position);
        }
      }
    }
  }
}
