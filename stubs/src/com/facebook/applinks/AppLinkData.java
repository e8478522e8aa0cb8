// Stand-in for the Facebook deferred app link: fetchDeferredAppLinkData(Context, handler) answers
// the handler on the main looper with the link set in `link` by a test or the example, or with null
// when none is set. Nothing is fetched.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class AppLinkData {

  /** The deferred link that the next fetch answers with; null answers no link. */
  public static Uri link = null;

  private final Uri target;

  private AppLinkData(Uri target) {
    this.target = target;
  }

  public static void fetchDeferredAppLinkData(Context context, final CompletionHandler handler) {
    final AppLinkData answer = link == null ? null : new AppLinkData(link);
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        handler.onDeferredAppLinkDataFetched(answer);
      }
    });
  }

  public Uri getTargetUri() {
    return target;
  }

  public interface CompletionHandler {
    void onDeferredAppLinkDataFetched(AppLinkData appLink);
  }
}
