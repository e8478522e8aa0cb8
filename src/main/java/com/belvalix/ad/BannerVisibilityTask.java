package com.belvalix.ad;

import android.view.View;

/** Applies AdManager.visible to the admob banner. */
final class BannerVisibilityTask implements Runnable {

  @Override
  public final void run() {
    AdManager.adViewGoogle.setVisibility(AdManager.visible ? View.VISIBLE : View.INVISIBLE);
  }
}
