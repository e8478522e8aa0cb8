package com.welvevan.launch;

/**
 * Sleeps the given seconds on its own thread, then sends timerId to AdManager.uiHandler.
 */
final class DelayedMessage
  implements Runnable
{
  final int seconds;
  final int timerId;

  DelayedMessage(int seconds, int timerId)
  {
    this.seconds = seconds;
    this.timerId = timerId;
  }

  @Override
  public final void run()
  {
    try
    {
      Thread.sleep(seconds * 1000L);
    }
    catch (InterruptedException e)
    {
      // An interrupt only cuts the wait short.
    }
    AdManager.uiHandler.sendEmptyMessage(timerId);
  }
}
