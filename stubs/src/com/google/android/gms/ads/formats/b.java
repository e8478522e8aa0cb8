// Stand-in for the Google Mobile Ads native ad options: the stand-in loader ignores them.
package com.google.android.gms.ads.formats;

public final class b {
}
