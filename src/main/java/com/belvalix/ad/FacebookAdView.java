package com.belvalix.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.welvevan.launch.AdNetwork;
import com.welvevan.util.CacheStore;

import org.json.JSONObject;

import java.util.Random;
import java.util.Set;

/**
 * A Facebook game ad for one position: it loads a Facebook banner view, and once loaded the game
 * is handed its content through controlListener.
 */
public final class FacebookAdView extends FrameLayout implements com.facebook.ads.AdListener {

  /** Handed in by the game: told which position to show and with what content. */
  public interface ControlListener {
    void onAdControl(String position, int action, String content);
  }

  public static ControlListener controlListener = null;

  public String position;

  final EventListener eventListener;
  final String adUnitId;
  final int rate;
  final com.facebook.ads.AdView adView;
  // Set on the main looper and read by FbPollTask's thread.
  volatile boolean loaded = false;

  public FacebookAdView(Activity activity, EventListener eventListener, String adUnitId,
      String adId, int rate) {
    super(activity);
    this.eventListener = eventListener;
    this.adUnitId = adUnitId;
    this.position = adId;
    this.rate = rate;

    ((Set<String>) CacheStore.get(CacheStore.positionsKey)).add(adId);

    adView = new com.facebook.ads.AdView(activity, adUnitId, com.facebook.ads.AdSize.BANNER_320_50);
    adView.setAdListener(this);
    addView(adView);
    adView.loadAd();
  }// end of ctor

  public boolean isLoaded() {
    return loaded;
  }

  /** Ready in rate percent of the checks: a fresh draw each call, so 100 is always, 0 never. */
  public boolean isReady() {
    return new Random().nextInt(100) < rate;
  }

  /** {"position", "adUnitId"} once loaded, "{}" before. */
  public String getAdContent() {
    if (!loaded)
      return "{}";
    try {
      return new JSONObject().put("position", position).put("adUnitId", adUnitId).toString();
    } catch (Exception e) {
      return "{}";
    }
  }

  @Override
  public void onAdLoaded(com.facebook.ads.Ad ad) {
    loaded = true;
  }

  @Override
  public void onAdClicked(com.facebook.ads.Ad ad) {
    if (eventListener != null)
      eventListener.onAdClick(AdNetwork.fb.ordinal(), position);
  }
}// end of class
