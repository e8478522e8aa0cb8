import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.belvalix.ad.config.Placement;
import com.belvalix.ad.config.Settings;
import com.belvalix.stats.SessionStats;
import com.belvalix.track.ChannelUtils;
import com.welvevan.callback.AdCallback;
import com.welvevan.launch.AdManager;
import com.welvevan.util.UrlBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import validation.ValidationServer;

/**
 * The game's side of the library, run under Robolectric: a game Activity starts the library, the
 * Facebook SDK reports it started, the game asks for ads at two positions and reports a level.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample
{
  /** The game's screen: sets the library up and forwards its lifecycle. */
  public static class GameActivity extends Activity implements AdCallback
  {
    @Override
    protected void onCreate(Bundle state)
    {
      super.onCreate(state);
      Settings.adType = Placement.admob;
      Settings.googleAdUnitId = "banner-unit-1";
      AdManager.setAdCallback(this);
      AdManager.init(this);
    }

    @Override
    protected void onResume()
    {
      super.onResume();
      AdManager.onResume();
    }

    @Override
    protected void onPause()
    {
      AdManager.onPause();
      super.onPause();
    }

    @Override
    protected void onStop()
    {
      AdManager.onStop();
      super.onStop();
    }

    @Override
    protected void onDestroy()
    {
      AdManager.onDestroy();
      super.onDestroy();
    }

    public void adClicked(String position) { System.out.println("game heard adClicked"); }
    public void adCloseForValidClick() { System.out.println("game heard adCloseForValidClick"); }
    public void getStatInfo(String position) { System.out.println("game heard getStatInfo"); }
    public void bannerCloseForValidClick() { System.out.println("game heard bannerCloseForValidClick"); }
    public void onEnterBackground10Min() { System.out.println("game heard onEnterBackground10Min"); }
    public void onEnterForeground() { System.out.println("game heard onEnterForeground"); }
    public void bulldogShowXall(String position) { System.out.println("game heard bulldogShowXall"); }
  }

  static void waitFor(BooleanSupplier done) throws InterruptedException
  {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void run() throws Exception
  {
    ValidationServer server = new ValidationServer(0);
    UrlBuilder.baseUrl = server.baseUrl();
    // The install came through a channel: the deferred app link carries its pid.
    com.facebook.applinks.AppLinkData.link = Uri.parse("https://game.example/open?pid=demo_channel");

    GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
    // What the Facebook SDK does once it has started.
    AdManager.fbCallback.onInitialized();
    // Start-up loads the launch ad after its wait.
    waitFor(() -> ChannelUtils.pidOfTrack(game).length() > 0 && AdManager.loadedAds.contains("GameLaunch"));
    System.out.println("channel pid: " + ChannelUtils.pidOfTrack(game));

    System.out.println("showAd(GameLaunch) returned " + AdManager.showAd("GameLaunch"));
    waitFor(() -> !AdManager.loadedAds.contains("GameLaunch"));
    System.out.println("showAd(2) returned " + AdManager.showAd("2") + ", and loads position 2");
    waitFor(() -> AdManager.loadedAds.contains("2"));
    System.out.println("showAd(2) returned " + AdManager.showAd("2"));
    waitFor(() -> !AdManager.loadedAds.contains("2"));
    System.out.println("ads shown: " + game.getSharedPreferences("session_stats", 0).getInt("shows", 0));

    AdManager.reportScore(1, 7, "level");
    System.out.println("level: " + SessionStats.getCurrentLevel() + ", scores: " + SessionStats.getScoreCount());
    System.out.println("session: " + AdManager.getSessionId());

    // The next run asks the validation server with the stored pid; the server refuses.
    Robolectric.buildActivity(GameActivity.class).setup();
    waitFor(() -> server.requests.get() > 0);
    System.out.println("validation requests: " + server.requests.get());
    server.stop();
  }
}
