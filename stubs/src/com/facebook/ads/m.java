// Stand-in for the Facebook Audience Network banner view: its controller a loads it (answers loaded on the main looper).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.facebook.ads.internal.b_2;

public class m extends FrameLayout {
  /** Its controller. */
  public b_2 a;
  /** Loaded once. */
  public boolean b;
  private c listener;

  public m(Context context, String placementId, l size) {
    super(context);
    a = new b_2(this);
  }

  public void setAdListener(c listener) {
    this.listener = listener;
  }

  /** The listener set on this view, read by its controller. */
  public c getAdListener() {
    return listener;
  }
}
