// Stand-in for the ad service, which cannot be had here: it holds only the members the app calls and never loads an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
