package com.belvalix.ad;

import android.view.View;

/** Applies AdManager.visible to the Facebook banner. */
final class FacebookVisibilityTask implements Runnable {

  @Override
  public final void run() {
    AdManager.adViewFacebook.setVisibility(AdManager.visible ? View.VISIBLE : View.INVISIBLE);
  }
}
