package com.belvalix.ad;

/**
 * The game's own listener, handed in through AdManager.setAdListener and passed on to the ad
 * objects.
 */
public interface AdListener
{
}
