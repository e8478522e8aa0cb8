/*
 * Tests session statistics, the close-ads dialog, channel tracking, play time and
 * foreground/background handling through the launch-layer AdManager. The helpers read a named
 * SharedPreferences file, drain the main looper and fetch the latest AlertDialog. away and back
 * imitate time in the background by rewinding backgroundTime instead of waiting.
 */
package com.welvevan.launch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import com.belvalix.ad.rating.StarRating;
import com.belvalix.stats.SessionStats;
import com.belvalix.track.ChannelUtils;
import com.facebook.applinks.AppLinkData;
import com.welvevan.callback.AdCallback;
import com.welvevan.util.DialogStrings;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StatsLifecycleTest {
  static SharedPreferences p(String n) { return RuntimeEnvironment.getApplication().getSharedPreferences(n, 0); }
  static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
  static AlertDialog dlg() { return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog(); }

  @Test public void levelStatsAndFlush() {
    TestGame.start();
    AdData.starIntervalNum = 0;
    AdManager.reportEvent(5, 7);
    AdManager.reportScore(3, 2, "t");
    AdManager.reportEventWithTag(1111, 4, "t");
    // maxLevel keeps the highest level seen (7), while the current level follows the last event
    // (4). Both event calls count and the score call counts once.
    assertEquals(4, SessionStats.getCurrentLevel());
    assertEquals(7, p("session_stats").getInt("maxLevel", 0));
    assertEquals(2, SessionStats.getEventCount());
    assertEquals(1, SessionStats.getScoreCount());
    AdManager.logStarInterval();
    // logStarInterval passes on the level count gathered since starIntervalNum was set to 0.
    assertEquals(1, StarRating.interval);
    AdData.setLevelStatFlag(0);
    // With the level-stat flag at 0 the level still moves to 9, but the event count stays at 2.
    AdManager.reportEventWithTag(1, 9, "t");
    assertEquals(9, SessionStats.getCurrentLevel());
    assertEquals(2, SessionStats.getEventCount());
    assertEquals(2, AdData.starIntervalNum);
    SessionStats.onAdClick();
    AdManager.flushStats(); idle();
    // The click is written to the reporter's clicks value as the text "1". No dialog opens while
    // the flag is 0.
    assertEquals("1", p("reporter").getString("clicks", ""));
    assertNull(dlg());
    AdData.setLevelStatFlag(1);
    // With the flag at 1, seven more events make the next flush open a dialog.
    for (int i = 0; i < 7; i++) AdManager.reportEvent(1, 1);
    AdManager.flushStats(); idle();
    assertTrue(dlg().isShowing());
  }

  @Test public void closeAdsDialog() {
    // With an empty message the dialog shows the default question.
    DialogStrings.message = "";
    TestGame.start();
    AdData.onEventThreshold(); idle();
    assertEquals("Do you want to hide ads for the rest of today?", shadowOf(dlg()).getMessage());
    // The positive button counts as a cancel, and ads still queue afterwards.
    dlg().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle();
    assertEquals(1, p("reporter").getInt("event_closeAdCancel", 0));
    AdManager.showAd("1");
    assertTrue(AdManager.adQueue.remove("1"));
    AdData.onEventThreshold(); idle();
    AlertDialog d = dlg();
    // The negative button counts as ok and hides ads. showAd no longer queues, and another
    // threshold call opens no new dialog.
    d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); idle();
    assertEquals(1, p("reporter").getInt("event_closeAdOk", 0));
    assertEquals(1, p("reporter").getInt("event_closeAdCancel", 0));
    AdManager.showAd("1");
    assertTrue(AdManager.adQueue.isEmpty());
    AdData.onEventThreshold(); idle();
    assertSame(d, dlg());
  }

  @Test public void trackingAndPlayTime() {
    // Two stored days plus today make three login days. This is logged as loginDay3 both in
    // channel_store and in the reporter.
    p("daily_stats").edit().putStringSet("days", new HashSet<>(List.of("2020-01-01", "2020-01-02"))).commit();
    TestGame.start();
    SharedPreferences c = p("channel_store");
    assertEquals(1, c.getInt("log_loginDay3", 0));
    assertEquals(1, p("reporter").getInt("event_loginDay3", 0));
    AdManager.trackEvent("e");
    AdManager.trackSession("s");
    AdManager.trackStart("s");
    AdManager.recordValue(1.5, "a", 2);
    AdManager.recordValueWithCount(2.5, "b", 3, 9);
    assertEquals(3, c.getInt("event_e", 0) + c.getInt("session_s", 0) + c.getInt("start_s", 0));
    // Payment entries join count, value and any extra number with commas, e.g. count 2 and value
    // 1.5 give "2,1.5".
    assertEquals("2,1.5", c.getString("payment_a", ""));
    assertEquals("3,2.5,9", c.getString("payment_b", ""));
    assertNotEquals("", AdManager.getSessionId());
    AdManager.onResume();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    AdManager.onStop();
    String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    // Five seconds of looper time between resume and stop add 5000 ms to today's playTime entry.
    assertEquals(5000, p("daily_stats").getLong("playTime_" + day, 0));
    assertEquals(3, p("daily_stats").getStringSet("days", null).size());
  }

  /**
   * onStop runs first so backgroundTime exists. It is then moved back by ms, so the next resume
   * sees the app as away that long.
   */
  static void away(long ms) {
    AdManager.onStop();
    SharedPreferences s = AdData.prefs();
    s.edit().putLong("backgroundTime", s.getLong("backgroundTime", 0) - ms).commit();
  }

  /**
   * Calls the activity's onResume by reflection and then drains the looper so posted work runs.
   */
  static void back(Activity a) { ReflectionHelpers.callInstanceMethod(a, "onResume"); idle(); }

  @Test public void lifecycle() {
    Activity a = TestGame.start();
    List<String> calls = new ArrayList<>();
    AdManager.adCallback = (AdCallback) Proxy.newProxyInstance(AdCallback.class.getClassLoader(),
        new Class[] {AdCallback.class}, (o, m, x) -> calls.add(m.getName()) ? null : null);
    away(0);
    back(a);
    assertEquals(List.of("onEnterForeground"), calls);
    assertTrue(AdManager.adQueue.isEmpty());
    // A second return without going away adds no callback.
    back(a);
    assertEquals(1, calls.size());
    // After 31 s away, returning gives another foreground callback and queues position 6.
    away(31000);
    back(a);
    assertEquals(2, calls.size());
    assertTrue(AdManager.adQueue.remove("6"));
    // After 10 min away, onEnterBackground10Min comes before onEnterForeground.
    away(600000);
    back(a);
    assertEquals(List.of("onEnterBackground10Min", "onEnterForeground"), calls.subList(2, 4));
    int levels = AdData.starIntervalNum;
    AdManager.reportEventWithTag(1, 1, "t");
    AdManager.reportScore(1, 2, "t");
    AdManager.refreshUi(); idle();
    AdManager.logStarInterval();
    // The interval grows by 2 after one tagged event and one score.
    assertEquals(levels + 2, StarRating.interval);
  }

  @Test public void channelCheck() throws Exception {
    Activity a = TestGame.start();
    boolean[] fb = {false};
    AdManager.fbListener = () -> fb[0] = true;
    try {
      AppLinkData.link = Uri.parse("http://l/?pid=p1");
      // Initialisation runs fbListener and takes the pid from the link's query, here p1, and
      // fbChannelGot is stored as "true".
      AdManager.fbCallback.onInitialized();
      assertTrue(fb[0]);
      TestGame.waitFor(() -> ChannelUtils.pidOfTrack(a).equals("p1"));
      assertEquals("p1", ChannelUtils.pidOfTrack(a));
      assertEquals("true", AdData.getPref("fbChannelGot"));
      assertFalse(ChannelUtils.isOfferWallRef(a));
      AppLinkData.link = Uri.parse("http://l/?pid=offerwall2");
      // pid and fbChannelGot are removed so the second link, offerwall2, is read afresh and marks
      // the user as an offer-wall referral.
      AdData.prefs().edit().remove("pid").remove("fbChannelGot").commit();
      Thread.sleep(11000);
      TestGame.waitFor(() -> ChannelUtils.isOfferWallRef(a));
      assertEquals("offerwall2", ChannelUtils.pidOfTrack(a));
    } finally {
      // The link and listener are static, so they are cleared even when an assertion fails.
      AppLinkData.link = null;
      AdManager.fbListener = null;
    }
  }
}
