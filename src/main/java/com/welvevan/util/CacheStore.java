package com.welvevan.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide objects shared between threads by key.
 */
public final class CacheStore
{
  /** Holds the Set of Facebook game-ad positions, filled by each FacebookAdView. */
  public static final String positionsKey = "fbPositions";
  private static final Map<String, Object> values = new ConcurrentHashMap<String, Object>();

  public static Object get(String key)
  {
    return values.get(key);
  }

  public static void put(String key, Object value)
  {
    values.put(key, value);
  }
}
