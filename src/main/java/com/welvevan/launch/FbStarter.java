package com.welvevan.launch;

/**
 * Handed in by the game as AdManager.fbListener; started once the Facebook SDK's init callback has
 * run.
 */
public interface FbStarter
{
  void startFb();
}
