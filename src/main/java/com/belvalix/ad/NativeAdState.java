package com.belvalix.ad;

// Google native ad
public abstract class NativeAdState {

}// end of class
