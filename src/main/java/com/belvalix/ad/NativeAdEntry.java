package com.belvalix.ad;

import android.app.Activity;

import org.json.JSONObject;

/** One Google native ad position and what its last request gave. */
public final class NativeAdEntry {

  public Activity activity;
  public String adUnitId;
  public String position;
  /** The icon is written to the cache directory. */
  public boolean cached = false;
  /** The main image is written to the cache directory. */
  public boolean adReady = false;
  public JSONObject content = new JSONObject();
  public com.google.android.gms.ads.formats.NativeAppInstallAd nativeAd = null;

  public NativeAdEntry(Activity activity, String adUnitId, String position) {
    this.activity = activity;
    this.adUnitId = adUnitId;
    this.position = position;
  }// end of ctor
}// end of class
