package com.welvevan.launch;

import android.net.Uri;

import com.facebook.applinks.AppLinkData;

/**
 * Answer of the deferred app link: a link whose target has a non-empty "pid" query value stores
 * that pid as the install's channel; a null answer or no pid does nothing.
 */
final class DeferredLinkHandler
  implements AppLinkData.CompletionHandler
{
  @Override
  public final void onDeferredAppLinkDataFetched(AppLinkData appLink)
  {
    if (appLink == null)
    {
      return;
    }
    Uri target = appLink.getTargetUri();
    String pid = target.getQueryParameter("pid");
    if ((pid == null) || (pid.equals("")))
    {
      return;
    }
    AdData.putString("pid", pid);
    AdData.putString("fbChannelGot", "true");
    AdManager.markFbReady();
  }
}
