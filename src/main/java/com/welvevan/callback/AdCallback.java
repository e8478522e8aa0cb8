package com.welvevan.callback;

/**
 * Implemented by the game and handed in through AdManager.setAdCallback.
 */
public interface AdCallback
{
  void adClicked(String position);

  void adCloseForValidClick();

  void getStatInfo(String position);

  void bannerCloseForValidClick();

  void onEnterBackground10Min();

  void onEnterForeground();

  void bulldogShowXall(String position);
}
