// Stand-in for the ad service, which cannot be had here: it holds only the members the app calls and never loads an ad.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
