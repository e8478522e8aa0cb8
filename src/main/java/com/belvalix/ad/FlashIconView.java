package com.belvalix.ad;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The flash icon: hidden until show(). x and y move it from where its layout puts it, width and
 * height are its size, all in pixels.
 */
public final class FlashIconView extends View {

  final EventListener eventListener;
  final String iconId;

  public FlashIconView(Activity activity, EventListener eventListener, String iconId, int x, int y,
      int width, int height) {
    super(activity);
    this.eventListener = eventListener;
    this.iconId = iconId;
    setLayoutParams(new LinearLayout.LayoutParams(width, height));
    setTranslationX(x);
    setTranslationY(y);
    // A plain amber square stands for the icon's art.
    setBackgroundColor(0xFFFFA000);
    setVisibility(View.GONE);
  }// end of ctor

  /** Shows the icon and reports onAdShown(tag); index is not used, the view has one icon. */
  public void show(int index, String tag) {
    setVisibility(View.VISIBLE);
    if (eventListener != null)
      eventListener.onAdShown(tag);
  }
}// end of class
