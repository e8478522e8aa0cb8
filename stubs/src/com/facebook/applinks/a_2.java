// Stand-in for the Facebook deferred app-link fetcher: a(Context, handler) answers the handler on
// the main looper with the link set in `link` by a test or the example, or with null when none is
// set. Nothing is fetched.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class a_2 {

  /** The deferred link that the next fetch answers with; null answers no link. */
  public static Uri link = null;

  private final Uri target;

  private a_2(Uri target) {
    this.target = target;
  }

  public static void a(Context context, final b handler) {
    final a_2 answer = link == null ? null : new a_2(link);
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        handler.a(answer);
      }
    });
  }

  /** The link's target. */
  public Uri a() {
    return target;
  }

  public interface b {
    void a(a_2 appLink);
  }
}
