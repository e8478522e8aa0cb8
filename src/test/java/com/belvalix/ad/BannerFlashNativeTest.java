/*
 * Exercises the banner, flash-icon and native-ad paths of the ad module under Robolectric. Each
 * test starts the game through TestGame, then drives the module's static fields and listeners
 * directly. start picks the banner network through Settings.adType, and reset puts the shared
 * statics back afterwards because they outlive a test. Results are read back from
 * SharedPreferences files, view visibility and layout params rather than from return values.
 */
package com.belvalix.ad;

import static com.belvalix.ad.AdManager.*;
import static com.welvevan.launch.TestGame.waitFor;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.LinearLayout;
import com.belvalix.ad.config.Settings;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.welvevan.callback.AdCallback;
import com.welvevan.launch.AdData;
import com.welvevan.launch.TestGame;
import com.welvevan.util.SdkUtils;
import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerFlashNativeTest {
  /**
   * Both banner views are nulled before start-up, so the assertSame checks on adContainer see
   * views made by this start and not ones left by an earlier test.
   */
  static Activity start(int type) {
    Settings.adType = type;
    adViewGoogle = null;
    adViewFacebook = null;
    return TestGame.start();
  }

  /**
   * Reads AdData's private static config by reflection and returns that same JSONObject, so a put
   * on it, such as bannerOffsets or fbFlashCfgMul, takes effect at once.
   */
  static JSONObject cfg() throws Exception {
    var f = AdData.class.getDeclaredField("config");
    f.setAccessible(true);
    return (JSONObject) f.get(null);
  }

  /**
   * Gives 0 when no banner click has been stored yet.
   */
  static int clicks(Activity a) {
    return a.getSharedPreferences("session_stats", 0).getInt("bannerClicks", 0);
  }

  /**
   * The static state a test changes would otherwise carry into the next test.
   */
  @After
  public void reset() {
    Settings.adType = 0;
    pendingActions = new boolean[3];
    adViewMap.remove("fx");
    adViewMap.remove("fy");
    com.welvevan.launch.AdManager.setAdCallback(null);
  }

  @Test
  public void admobBanner() throws Exception {
    var a = start(0);
    assertSame(adContainer, adViewGoogle.getParent());
    // asked before init: replayed
    initA = false;
    pendingActions = new boolean[3];
    adViewGoogle = null;
    bannerShown = false;
    refreshBanner();
    // The refresh asked before initialize shows nothing yet. The visibility check after initialize
    // expects it to be replayed, since 0 is View.VISIBLE.
    assertFalse(bannerShown);
    initialize(a);
    assertEquals(0, adViewGoogle.getVisibility());
    setBannerVisible(false);
    // 4 is View.INVISIBLE: the banner keeps its space in the layout but is not drawn.
    assertEquals(4, adViewGoogle.getVisibility());
    com.welvevan.launch.AdManager.setAdsEnabled(true);
    assertEquals(0, adViewGoogle.getVisibility());
    com.welvevan.launch.AdManager.setSuppressAds(true);
    assertEquals(4, adViewGoogle.getVisibility());
    com.welvevan.launch.AdManager.setSuppressAds(false);
    // A nonzero noAdHours keeps the banner hidden even when ads are enabled. It is reset right
    // after the call so later steps are unaffected.
    AdData.noAdHours = 1;
    com.welvevan.launch.AdManager.setAdsEnabled(true);
    AdData.noAdHours = 0;
    assertEquals(4, adViewGoogle.getVisibility());
    // A first-launch no-ad time of 99 seconds also keeps the banner hidden on the next enable.
    a.getPreferences(0).edit().putInt(AdData.firstLaunchNoAdSecondsKey, 99).commit();
    com.welvevan.launch.AdManager.setAdsEnabled(true);
    assertEquals(4, adViewGoogle.getVisibility());

    // bannerOffsets is a #-separated list of name:offset pairs. After moving to a and then b, the
    // swap is expected to land on a, whose offset 50 is scaled from a 640-wide layout to the
    // screen width; on a 320-pixel screen that gives a margin of 25.
    cfg().put("bannerOffsets", "a:50#b:100");
    com.welvevan.launch.AdManager.moveToPosition("a");
    com.welvevan.launch.AdManager.moveToPosition("b");
    com.welvevan.launch.AdManager.swapPositions();
    float w = a.getResources().getDisplayMetrics().widthPixels;
    var p = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
    assertEquals((int) (50 * w / 640), p.bottomMargin);
    // p was read once, so this check relies on setAdSize updating the same LayoutParams object.
    // The margin becomes 64 * w / 32, which is 640 on a 320-pixel screen.
    com.welvevan.launch.AdManager.setAdSize(64, 32);
    assertEquals((int) (64 * w / 32), p.bottomMargin);

    var calls = new ArrayList<>();
    // The proxy records each callback method's name. The ternary only turns add's boolean result
    // into a null return.
    com.welvevan.launch.AdManager.setAdCallback((AdCallback) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class[] {AdCallback.class}, (x, m, y) -> calls.add(m.getName()) ? null : null));
    // Leaving the app and then closing counts as one valid banner click. It gives one bannerClicks
    // entry and one bannerCloseForValidClick callback, while the reporter's clicks value reads 0.
    new BannerAdListener().onAdLeftApplication();
    new BannerAdListener().onAdClosed();
    assertEquals(1, clicks(a));
    assertEquals("0", a.getSharedPreferences("reporter", 0).getString("clicks", ""));
    assertEquals(List.of("bannerCloseForValidClick"), calls);
  }

  @Test
  public void facebookBanner() {
    var a = start(1);
    assertSame(adContainer, adViewFacebook.getParent());
    assertEquals(0, adViewFacebook.getVisibility());
    com.welvevan.launch.AdManager.setSuppressAds(true);
    assertEquals(4, adViewFacebook.getVisibility());
    // A Facebook click, even with a null ad, is counted in the same bannerClicks entry as an AdMob
    // click.
    new FacebookAdListener().onAdClicked(null);
    assertEquals(1, clicks(a));
  }

  @Test
  public void facebookGameAds() {
    start(0);
    var got = new ArrayList<>();
    // The listener receives position, a number and the content, joined, so one show of fbgame
    // yields "fbgame1" followed by the content string.
    FacebookAdView.controlListener = (p, n, c) -> got.add(p + n + c);
    String c = getAdContent2("fbgame");
    assertTrue(c.contains("fb-game-unit-1"));
    com.welvevan.launch.AdManager.showAd("fbgame");
    FacebookAdView.controlListener = null;
    assertEquals(List.of("fbgame1" + c), got);
    // Entries are separated by # and fields by &. fy becomes ready only after the looper runs,
    // while fx, the entry with a third field 0, stays not ready.
    initBanners("fx&u&0#fy&v");
    assertFalse(isFacebookAdReady("fy"));
    waitFor(() -> true);
    assertTrue(isFacebookAdReady("fy"));
    assertFalse(isFacebookAdReady("fx"));
    var s = com.welvevan.launch.AdManager.fbShownPositions;
    // FbPollTask: every 15 s
    waitFor(() -> s.contains("fy"));
    // The wait is repeated because one waitFor stops after about 10 s (200 rounds of 50 ms), which
    // is shorter than the poll period.
    waitFor(() -> s.contains("fy"));
    assertTrue(s.contains("fbgame") && s.contains("fy") && !s.contains("fx"));
  }

  @Test
  public void flashIcon() throws Exception {
    var a = start(0);
    com.welvevan.launch.AdManager.showFlashAd();
    var v = flashIcon;
    // 8 is View.GONE: showFlashAd makes the icon 96 pixels tall but leaves it hidden until
    // showFlashIcon.
    assertEquals(8, v.getVisibility());
    assertEquals(96, v.getLayoutParams().height);
    showFlashIcon(0);
    assertEquals(0, v.getVisibility());
    assertEquals(1, a.getPreferences(0).getInt("showCount_flashicon", 0));
    // closeAd is expected to put a new icon view in place of the old one. Once fbFlashCfgMul is
    // set and the icon is null, closeAd leaves it null.
    closeAd();
    assertNotSame(v, flashIcon);
    cfg().put("fbFlashCfgMul", "f#1");
    flashIcon = null;
    closeAd();
    assertNull(flashIcon);
  }

  @Test
  public void googleNativeAds() throws Exception {
    var f = File.createTempFile("icon", ".png");
    // The icon and image URIs point at a real 2x2 PNG so the ad's images can be decoded and
    // written to the cache directory.
    Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
    var ad = new NativeAppInstallAd("h", "b", Uri.fromFile(f), Uri.fromFile(f));
    AdLoader.nextAd = ad;
    // a fresh install: start-up requests the default position's ad with no flag set
    var a = start(0);
    var m = NativeAdManager.cache;
    var e = (NativeAdEntry) m.get("native");
    // The entry is created with the position name native. waitFor runs the looper until the ad is
    // both ready and cached, or about 10 s pass.
    waitFor(() -> e.adReady && e.cached);
    assertTrue(e.cached && SdkUtils.isFlagSet("native_GpNative"));
    assertSame(ad, e.nativeAd);
    assertEquals("h", e.content.get("headline"));
    assertTrue(new File(a.getCacheDir(), "native_icon.png").exists());
    assertTrue(new File(a.getCacheDir(), "native_image.png").exists());
    // Re-initialising with native&n1#other&n2 adds an entry for other with unit n2 but no ad for
    // it.
    NativeAdManager.init(a, "native&n1#other&n2");
    waitFor(() -> true);
    assertEquals("n2", ((NativeAdEntry) m.get("other")).adUnitId);
    assertNull(((NativeAdEntry) m.get("other")).nativeAd);
    // With firstLaunch true the re-init leaves native without an ad. The flag is cleared again
    // right after the wait.
    AdData.firstLaunch = true;
    NativeAdManager.init(a, "native&n1");
    waitFor(() -> true);
    AdData.firstLaunch = false;
    assertNull(((NativeAdEntry) m.get("native")).nativeAd);
    // With no next ad set the load finds nothing, so the entry is neither ready nor holding an ad.
    AdLoader.nextAd = null;
    NativeAdManager.init(a, "native&n1");
    waitFor(() -> true);
    var e3 = (NativeAdEntry) m.get("native");
    assertFalse(e3.adReady || e3.nativeAd != null);
  }
}
