package com.belvalix.ad.rating;

public final class StarRating {

  /** Interval of the star-rating prompt, kept for this process only. */
  public static int interval = 0;

  public static void setInterval(int value) {
    interval = value;
  }
}
