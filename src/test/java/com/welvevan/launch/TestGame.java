package com.welvevan.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Starts the library as a game does; statics outlive a test, so it clears the ones tests read. */
public final class TestGame
{
  public static Activity start()
  {
    AdManager.loadedAds.clear();
    AdManager.adQueue.clear();
    AdManager.fbShownPositions.clear();
    AdManager.showAdXall = true;
    AdData.config = null;
    AdData.skipLaunchAd = true;
    com.belvalix.ad.AdManager.bannerShown = false;
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AdManager.init(activity);
    AdManager.setSuppressAds(false);
    // Start-up has run once the banner it asks for is shown.
    waitFor(() -> com.belvalix.ad.AdManager.bannerShown);
    return activity;
  }

  /** Runs the main looper until done holds, for at most 10 s. */
  public static void waitFor(BooleanSupplier done)
  {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try
      {
        Thread.sleep(50);
      }
      catch (InterruptedException e)
      {
        throw new RuntimeException(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}
