/*
 * Lists short names for ad networks in a fixed declaration order.
 */
package com.welvevan.launch;

public enum AdNetwork
{
  cb,
  am,
  ac,
  zt,
  fb,
  inmobi,
  mobileCore;
}
