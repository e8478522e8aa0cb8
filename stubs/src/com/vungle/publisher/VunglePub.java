// Stand-in for the Vungle publisher SDK: init makes its placements playable and answers success on the main looper; a play answers started.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class VunglePub {
  private static final VunglePub instance = new VunglePub();
  private final Set<String> playable = new HashSet<>();
  private final VungleAdConfig globalAdConfig = new VungleAdConfig();
  private VungleAdEventListener listener;

  public static VunglePub getInstance() {
    return instance;
  }

  public void init(Context context, String appId, String[] placements, VungleInitListener callback) {
    playable.addAll(Arrays.asList(placements));
    new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess());
  }

  /** Replaces any listener set before. */
  public void clearAndSetEventListeners(VungleAdEventListener listener) {
    this.listener = listener;
  }

  public void onPause() {}

  public void onResume() {}

  public boolean isAdPlayable(String placement) {
    return playable.contains(placement);
  }

  public VungleAdConfig getGlobalAdConfig() {
    return globalAdConfig;
  }

  /** Tells the event listener the ad started; the placement stays playable. */
  public void playAd(String placement, VungleAdConfig config) {
    if (listener != null) {
      listener.onAdStart(placement);
    }
  }
}
