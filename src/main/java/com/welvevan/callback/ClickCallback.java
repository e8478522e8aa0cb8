package com.welvevan.callback;

/**
 * Implemented by the game when it counts clicks itself; set as AdManager.secondaryCallback.
 */
public interface ClickCallback
{
}
