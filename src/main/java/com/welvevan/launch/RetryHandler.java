package com.welvevan.launch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs DelayedMessage's timers on the main thread: timer 1 fetches the deferred app link, timer 2
 * fetches it again unless retries are off or the channel has come.
 */
final class RetryHandler
  extends Handler
{
  RetryHandler()
  {
    super(Looper.getMainLooper());
  }

  @Override
  public final void handleMessage(Message msg)
  {
    if (msg.what == 1)
    {
      AdManager.fetchDeferredAppLink();
    }
    else if ((msg.what == 2) && (!AdManager.isRetryDisabled()) && (!AdManager.isFbChannelGot()))
    {
      AdManager.fetchDeferredAppLink();
    }
  }
}
