// Stand-in for the ad service, which cannot be had here: it holds only the members the app calls and never loads an ad.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
