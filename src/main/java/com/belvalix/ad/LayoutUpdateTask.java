package com.belvalix.ad;

import android.widget.LinearLayout;

/** Re-lays out the existing banner container with the current gravity and margins. */
final class LayoutUpdateTask implements Runnable {

  @Override
  public final void run() {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) AdManager.adContainer.getLayoutParams();
    params.gravity = AdManager.gravity;
    params.setMargins(0, AdManager.marginTop, 0, AdManager.marginBottom);
    AdManager.adContainer.setLayoutParams(params);
  }
}
