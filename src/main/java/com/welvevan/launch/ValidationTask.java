/*
 * Checks the package name and tracking pid with a server until AdData is marked validated, which
 * happens only when the JSON reply has status 1. An empty pid skips the request, and any failure
 * is swallowed, leaving the state unvalidated.
 */
package com.welvevan.launch;

import com.welvevan.util.SdkUtils;
import com.welvevan.util.UrlBuilder;
import com.belvalix.track.ChannelUtils;

import org.json.JSONObject;

final class ValidationTask
  implements Runnable
{
  @Override
  public final void run()
  {
    try
    {
      if (!AdData.isValidated())
      {
        String pid = ChannelUtils.pidOfTrack(AdManager.activity);
        if (!pid.equals(""))
        {
          String url = UrlBuilder.build(AdManager.activity.getPackageName(), pid);
          JSONObject json = SdkUtils.parseJson(SdkUtils.httpGet(url));
          int status = json.getInt("status");
          if (status == 1)
          {
            AdData.setValidated();
          }
        }
      }
    }
    catch (Exception e)
    {
    }
  }
}
