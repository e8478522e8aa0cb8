package com.belvalix.ad.config;

/** Banner networks that Settings.adType picks from. */
public final class Placement
{
  public static final int admob = 0;
  public static final int facebook = 1;
  public static final int inmobi = 2;
}
