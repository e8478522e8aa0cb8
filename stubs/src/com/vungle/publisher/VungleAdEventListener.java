// Stand-in for the Vungle ad event listener: the stand-in's playAd calls onAdStart; a test plays click/close by calling the others.
package com.vungle.publisher;

public interface VungleAdEventListener {
  void onAdStart(String placement);

  void onAdClick(String placement);

  /** The ad was closed. */
  void onAdEnd(String placement);
}
