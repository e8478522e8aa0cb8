/*
 * Tests interstitial shows by position through the launch-layer AdManager, with each ad network
 * switched on one at a time. go starts the game, replaces the launch callback with a recording
 * proxy, and turns off Unity, Vungle and AppLovin. rec logs every call as its method name plus its
 * arguments into the shared log, which tests compare as one string. Listeners that an ad SDK would
 * call are pulled from private fields with fd and invoked to play clicks and closes.
 */
package com.welvevan.launch;

import static com.belvalix.ad.AdManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import a.a.a.platform;
import android.app.Activity;
import android.os.Looper;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.belvalix.ad.EventListener;
import com.belvalix.ad.config.Settings;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.redinfinity.redsdk.R;
import com.unity3d.ads.UnityAds;
import com.welvevan.callback.AdCallback;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Unqualified ad calls and fields are com.belvalix.ad.AdManager's; AdManager is the launch layer.
@RunWith(RobolectricTestRunner.class)
public class AdsByPositionTest
{
  /**
   * Shared by all tests. go clears it after start-up, so only calls made by the test body are
   * compared.
   */
  static final List<String> log = new ArrayList<>();
  static final Class<?> B = com.belvalix.ad.AdManager.class;

  /**
   * When real is null every method returns null, so it can only record callbacks whose return
   * values are unused. Otherwise the call is forwarded after logging. A no-argument call arrives
   * with a null array, which Arrays.toString prints as "null", giving entries such as
   * adCloseForValidClicknull.
   */
  static <T> T rec(Class<T> c, Object real)
  {
    return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] { c }, (p, m, a) -> {
      log.add(m.getName() + Arrays.toString(a));
      return real == null ? null : m.invoke(real, a);
    }));
  }

  /**
   * Gives read and write access to private fields, both on the ad module and on SDK classes
   * holding listeners.
   */
  static Field fd(Class<?> c, String n) throws Exception
  {
    Field f = c.getDeclaredField(n);
    f.setAccessible(true);
    return f;
  }

  static Activity go()
  {
    Activity a = TestGame.start();
    log.clear();
    AdManager.adCallback = rec(AdCallback.class, null);
    unityEnabled = false;
    vungleInited = false;
    appLovinReady = false;
    // Showing the Leaderboard location removes any Chartboost cache left by an earlier test, since
    // Chartboost's cached set is static.
    Chartboost.showInterstitial("Leaderboard");
    return a;
  }

  @Test
  public void showAdLoadsThenShowsRecordsEventsAndWaitsInterval() throws Exception
  {
    Activity a = go();
    // The first show of an unloaded position returns false and starts a load. The show happens on
    // the next call, once loadedAds holds p.
    assertFalse(AdManager.showAd("p"));
    TestGame.waitFor(() -> AdManager.loadedAds.contains("p"));
    // The 60 s interval is set before the show. The final showAd for p therefore falls inside it
    // and queues nothing.
    AdData.setAdInterval(60);
    AdManager.showAd("p");
    TestGame.waitFor(() -> AdData.wasAdShown("p"));
    assertFalse(AdManager.loadedAds.contains("p"));
    Object w = fd(B, "fallbackAd").get(null);
    // Reaches the first InterstitialAd unit of the fallback ad and its AdListener, to play a click
    // (leaving the app) and then a close.
    AdListener l = (AdListener) fd(InterstitialAd.class, "listener").get(((List<?>) fd(w.getClass(), "units").get(w)).get(0));
    l.onAdLeftApplication();
    l.onAdClosed();
    assertEquals("[adClicked[p], adCloseForValidClicknull]", log.toString());
    // The click is counted once in validClicks and once as conversion-1 in the adwords
    // preferences.
    assertEquals(1, AdData.prefs().getInt("validClicks", 0));
    assertEquals(1, a.getSharedPreferences("adwords", 0).getInt("conversion-1", 0));
    AdManager.showAd("p");
    assertFalse(AdManager.adQueue.contains("p"));
  }

  @Test
  public void mediationShowsListedPositionsAfterAFirstDay() throws Exception
  {
    Activity a = go();
    AdManager.adShownCount = 0;
    // Mediation is expected to show only positions in this #-separated list, and only once an
    // earlier day is recorded. m fails before the days entry is written, n fails after it because
    // it is not listed, and m then shows through AppLovin.
    AdManager.setBlockedPositions("2#m");
    AdManager.setAdLimit(1);
    AdManager.loadedAds.add("m");
    assertFalse(AdManager.showAd("m"));
    a.getSharedPreferences("daily_stats", 0).edit().putStringSet("days", Set.of("2000-01-01")).commit();
    AdManager.loadedAds.add("n");
    assertFalse(AdManager.showAd("n"));
    assertTrue(AdManager.showAd("m"));
    // AppLovin's dialog reports ready whenever asked. Its display listener is read from the shared
    // appLovinDialog.
    AppLovinAdDisplayListener l = (AppLovinAdDisplayListener) fd(AppLovinInterstitialAdDialog.class, "listener").get(appLovinDialog);
    l.adClicked();
    l.adHidden();
    assertEquals("[adClicked[m], adCloseForValidClicknull]", log.toString());
    // AppLovin is used up (limit 1); then Vungle shows.
    AdManager.loadedAds.add("m");
    AdManager.showAd("m");
    assertEquals(1, AdManager.adShownCount);
    AdManager.setAdPosition("app", "vp");
    AdManager.showAd("m");
    assertEquals(2, AdData.prefs().getInt("showCount_m", 0));
    vungleInited = false;
    unityEnabled = true;
    unityPlacement = "u";
    UnityAds.readyPlacements.add("u");
    AdManager.loadedAds.add("2");
    AdManager.showAd("2");
    // With Unity enabled and its placement u ready, showing position 2 records it as lastAdId.
    assertEquals("2", fd(B, "lastAdId").get(null));
    unityEnabled = false;
    AdManager.setBlockedPositions("2");
  }

  @Test
  public void showAdByNetworkWalksTheOrder() throws Exception
  {
    go();
    // The wrapped listener logs each call and still passes it to the real listener.
    eventListener = rec(EventListener.class, eventListener);
    AdManager.fbShownPositions.add("x");
    platform.interstitialPositions.add("x");
    AdManager.showAdByNetwork("", "x");
    // With an empty network name the order is walked: admob and chartboost report unavailable. The
    // platform interstitial for x is then shown, because platform.interstitialPositions lists x.
    assertEquals("[onAdUnavailable[admob, x, true], onAdUnavailable[chartboost, x, true], bulldogShowXall[x]]", log.toString());
    AdData.config.put("adNetworks", "cb");
    log.clear();
    AdManager.showAdByNetwork("", "x");
    AdManager.showAdByNetwork("facebook", "x");
    assertEquals("[onAdUnavailable[admob, x, true], onAdShown[x], onAdUnavailable[mobileCore, x, true]]", log.toString());
    // Nothing is cached for y, so Chartboost caches it. Its delegate is told on the main looper,
    // which waitFor runs until y is loaded.
    AdManager.showAdByNetwork("chartboost", "y");
    TestGame.waitFor(() -> AdManager.loadedAds.contains("y"));
    assertTrue(AdManager.loadedAds.contains("y"));
    platform.interstitialPositions.clear();
  }

  @Test
  public void queueReloadsUntilReadyThenShowsWithTransition() throws Exception
  {
    Activity a = go();
    // The first queued show fails and starts loading. Idling the main looper lets the loads finish
    // before the next call.
    initQueue("q#1");
    assertFalse(showQueuedAd("s"));
    shadowOf(Looper.getMainLooper()).idle();
    Object q = fd(B, "admobQueue").get(null);
    // The ad about to be shown is the first one in the queue's current group. It is read before
    // the show so its listener can be reached afterwards.
    InterstitialAd shown = ((InterstitialAd[][]) fd(q.getClass(), "groups").get(q))[fd(q.getClass(), "current").getInt(q)][0];
    assertTrue(showQueuedAd("s"));
    // By default a queued show sets fade_in as the activity's enter transition.
    assertEquals(android.R.anim.fade_in, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
    assertTrue(AdData.wasAdShown("s"));
    AdListener l = (AdListener) fd(InterstitialAd.class, "listener").get(shown);
    l.onAdLeftApplication();
    l.onAdClosed();
    assertEquals("[adClicked[s], adCloseForValidClicknull]", log.toString());
    assertFalse(showQueuedAd("t"));
    shadowOf(Looper.getMainLooper()).idle();
    AdData.config.put("customTransition", "1");
    // With customTransition on and a 2600-pixel screen width, the in2500 animation is chosen
    // instead.
    Settings.screenWidth = 2600;
    assertTrue(showQueuedAd("t"));
    assertEquals(R.anim.in2500, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
  }

  @Test
  public void videoWaitsForInitThenShowsOrIsUnavailable() throws Exception
  {
    Activity a = go();
    eventListener = rec(EventListener.class, null);
    fd(B, "initA").set(null, false);
    // initA is false, so the video request is held and nothing is logged. initialize then produces
    // the admob-unavailable entry for v.
    showVideo("v", true);
    assertTrue(log.isEmpty());
    initialize(a);
    ((boolean[]) fd(B, "pendingActions").get(null))[1] = false;
    unityEnabled = true;
    unityPlacement = "u";
    UnityAds.readyPlacements.add("u");
    showVideo("w", true);
    assertEquals("w", fd(B, "lastAdId").get(null));
    unityEnabled = false;
    showAdIndex(7, AdNetwork.mobileCore.ordinal(), 0);
    // The mobileCore index call reports 7 as unavailable. The am position call for z logs nothing
    // and starts a load instead.
    showPosition("z", AdNetwork.am.ordinal());
    assertEquals("[onAdUnavailable[admob, v, false], onAdUnavailable[mobileCore, 7, false]]", log.toString());
    TestGame.waitFor(() -> AdManager.loadedAds.contains("z"));
    assertTrue(AdManager.loadedAds.contains("z"));
  }

  @Test
  public void chartboostOnlyWhenEnabled() throws Exception
  {
    go();
    eventListener = rec(EventListener.class, null);
    assertFalse(AdManager.isAdReady());
    // Nothing is cached yet, so the show fails and logs chartboost unavailable. Afterwards
    // isAdReady is true and the same call shows b.
    assertFalse(showLeaderboard("b", false));
    assertTrue(AdManager.isAdReady());
    assertTrue(showLeaderboard("b", false));
    AdData.config.put("adNetworks", "am");
    Chartboost.cacheInterstitial("Leaderboard");
    // With adNetworks set to am, Chartboost is off: a cached Leaderboard is ignored and the show
    // reports unavailable.
    assertFalse(AdManager.isAdReady());
    assertFalse(showLeaderboard("c", true));
    // Clearing the last call first means null afterwards proves no lifecycle call reached
    // Chartboost while cb was off.
    Chartboost.lastLifecycleCall = null;
    AdManager.onResume();
    AdManager.onStop();
    AdManager.onPause();
    assertNull(Chartboost.lastLifecycleCall);
    AdData.config.put("adNetworks", "cb");
    AdManager.onResume();
    assertNotNull(Chartboost.lastLifecycleCall);
    // Uses up the cached Leaderboard so the next test starts with none cached.
    Chartboost.showInterstitial("Leaderboard");
    assertEquals("[onAdUnavailable[chartboost, b, false], onAdShown[b], onAdUnavailable[chartboost, c, true]]", log.toString());
  }

  @Test
  public void chartboostDelegateReportsClickAndClose() throws Exception
  {
    Activity a = go();
    Chartboost.cacheInterstitial("Leaderboard");
    assertTrue(showLeaderboard("b", false));
    // The delegate handed to Chartboost during start-up is read from its private field to play a
    // click and a close.
    ChartboostDelegate d = (ChartboostDelegate) fd(Chartboost.class, "delegate").get(null);
    d.didClickInterstitial("Leaderboard");
    d.didCloseInterstitial("Leaderboard");
    assertEquals("[adClicked[b], adCloseForValidClicknull]", log.toString());
    assertEquals(1, a.getSharedPreferences("session_stats", 0).getInt("shows", 0));
  }
}
