/*
 * Checks the launch layer's start-up, its server validation, the conditions under which showAd
 * queues a load, and valid-click counting. Each test starts the game through TestGame and reads
 * the results back from SharedPreferences, AdData and the ad module's statics.
 */
package com.welvevan.launch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import a.a.a.f;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import com.belvalix.ad.config.*;
import com.welvevan.util.*;
import java.time.Duration;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import validation.ValidationServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchLayerTest {
  /**
   * Never assigned. m.field is resolved by Java as the class's static field, so the null value is
   * never dereferenced.
   */
  static com.belvalix.ad.AdManager m;

  @Test public void startUp() throws Exception {
    f.statConfig = null;
    m.vungleInited = false;
    m.appLovinReady = false;
    Activity a = TestGame.start();
    SharedPreferences c = a.getSharedPreferences("channel_store", 0), p = AdData.prefs();
    // A first start records one start and one event in channel_store, marks the first launch done
    // and stores its time.
    assertEquals(2, c.getInt("event_0", 0) + c.getInt("start_0", 0));
    assertEquals(0, p.getInt("firstLaunch", 1));
    assertFalse(AdManager.isFirstLaunch());
    assertTrue(p.getLong("firstLaunchTime", 0) > 0);
    assertEquals(1, AdData.getLevelStatFlag());
    // On first launch the native side is handed a stat config of {0, 0}.
    assertArrayEquals(new int[] {0, 0}, f.statConfig);
    assertTrue(((Set) CacheStore.get(CacheStore.positionsKey)).contains("fbgame"));
    assertFalse(m.vungleInited || m.appLovinReady);
    AdData.config.put("appLovinAdLimit", "2").put("vungleAppId", "v");
    // The mediation networks start only after the config provides their keys, which start-up alone
    // did not: appLovinAdLimit and vungleAppId.
    AdData.initMediation();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(m.vungleInited && m.appLovinReady);
    AdData.skipLaunchAd = false;
    // skipLaunchAd is turned off only for this check and restored in finally, because
    // TestGame.start expects it true.
    try {
      TestGame.waitFor(() -> AdManager.adQueue.contains("GameLaunch"));
      assertTrue(AdManager.adQueue.contains("GameLaunch"));
    } finally {
      AdData.skipLaunchAd = true;
    }
    // a later run: first-launch events and the level-stat draw happen once
    AdData.setLevelStatFlag(0);
    f.statConfig = null;
    // With the level-stat flag at 0, re-init still hands over a stat config but adds no
    // first-launch event, so event_0 stays 1.
    AdManager.init(a);
    TestGame.waitFor(() -> f.statConfig != null);
    assertEquals(0, AdData.getLevelStatFlag());
    assertEquals(1, c.getInt("event_0", 0));
    assertFalse(AdManager.isFirstLaunch());
  }

  @Test public void validation() throws Exception {
    // Port 0 lets the system choose a free port, and baseUrl is pointed at that server. Each init
    // is awaited until the request count reaches its number, so there is one request per init.
    ValidationServer s = new ValidationServer(0);
    UrlBuilder.baseUrl = s.baseUrl();
    try {
      Activity a = TestGame.start();
      AdData.putString("pid", "p1");
      for (int i = 1; i < 3; i++) {
        int n = i;
        AdManager.init(a);
        TestGame.waitFor(() -> s.requests.get() >= n);
      }
      assertEquals(2, s.requests.get());
      assertFalse(AdData.isValidated());
    } finally {
      s.stop();
    }
  }

  /**
   * Clearing both collections first means a true result comes from this one showAd call queueing a
   * load for p.
   */
  static boolean asks(String p) {
    AdManager.adQueue.clear();
    AdManager.loadedAds.clear();
    AdManager.showAd(p);
    return AdManager.adQueue.contains(p);
  }

  @Test public void gates() throws Exception {
    Settings.adType = Placement.admob;
    TestGame.start();
    assertTrue(asks("p"));
    AdManager.disableAds();
    assertFalse(asks("p"));
    AdManager.showFirstAd();
    AdData.noAdHours = 1;
    assertFalse(asks("p"));
    AdData.noAdHours = 0;
    AdData.setAdParams("60", "", "");
    assertFalse(asks("p"));
    // With pid offerwall, p is still queued while ads are suppressed and the banner is hidden.
    AdData.putString("pid", "offerwall");
    AdManager.setSuppressAds(true);
    AdManager.setAdsEnabled(true);
    assertFalse(m.visible);
    assertTrue(asks("p"));
    AdData.putString("pid", "");
    // A third field of p:3 holds p back until reportEvent(1, 3) is made.
    AdData.setAdParams("0", "d", "p:3");
    assertFalse(asks("p"));
    AdManager.setSuppressAds(false);
    assertTrue(m.visible);
    assertFalse(asks("p"));
    AdManager.reportEvent(1, 3);
    assertTrue(asks("p"));
    AdData.config.put("adPositions", "p#d");
    // Once adPositions lists p#d, an unlisted position is refused. d is kept in pendingItems for
    // about 3 s of looper time and then dropped.
    assertFalse(asks("q"));
    assertFalse(asks("d"));
    assertTrue(AdData.pendingItems.contains("d"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertFalse(AdData.pendingItems.contains("d"));
    AdManager.setAdsEnabled(false);
    assertFalse(m.visible);
    assertEquals("", AdManager.getConfig("none"));
    // nextNetwork steps through a fixed order: empty gives admob, admob gives chartBoost, and
    // mobileCore gives empty.
    assertEquals("chartBoost", AdData.nextNetwork("admob"));
    assertEquals("admob", AdData.nextNetwork(""));
    assertEquals("", AdData.nextNetwork("mobileCore"));
  }

  @Test public void clicks() {
    TestGame.start();
    AdManager.secondaryCallback = null;
    for (int i = 0; i < 3; i++) {
      // The counter is reset before the first and third clicks only. The second click, with no
      // reset, is not counted, leaving validClicks at 2.
      if (i != 1) AdManager.resetClickCount();
      m.eventListener.onAdClick(1, "p");
    }
    assertEquals(2, AdData.prefs().getInt("validClicks", 0));
  }
}
