// Stand-in for the game's native platform layer: keeps the activity it is given and answers
// from the positions the game (a test or the example) says have a native interstitial.
package a.a.a;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public final class platform
{
  public static Activity activity = null;
  public static Set<String> interstitialPositions = new HashSet<String>();

  public static void init(Activity activity)
  {
    platform.activity = activity;
  }

  public static boolean nativeIsHasBulldogInterstitialAd(String position)
  {
    return interstitialPositions.contains(position);
  }
}
