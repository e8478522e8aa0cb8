package com.belvalix.ad;

/** Type of AdManager.videoHandler only; nothing in the project creates or calls one. */
final class VideoAdHandler {
}
