package com.belvalix.ad;

import com.welvevan.launch.AdData;
import com.welvevan.launch.AdNetwork;

import java.util.Arrays;

/** Switches of the ad module, read from the launch config. */
public final class AdConfig
{
  /** True when the network's name() is listed in the '#'-separated "adNetworks" config value. */
  public static boolean checkAdNetwork(AdNetwork network)
  {
    return Arrays.asList(AdData.getConfig("adNetworks").split("#")).contains(network.name());
  }

  /** "1" in "customTransition" picks the inNNNN slide over the fade. */
  public static boolean useCustomTransition()
  {
    return AdData.getConfig("customTransition").equals("1");
  }
}
