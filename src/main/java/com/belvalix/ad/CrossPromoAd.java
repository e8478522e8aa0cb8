package com.belvalix.ad;

/** Type of AdManager.extraAd only; nothing in the project creates or calls one. */
public final class CrossPromoAd {
}
