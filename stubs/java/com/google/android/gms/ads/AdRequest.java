// Stand-in for AdMob's AdRequest (AdMob is not served): the (empty) targeting of one load, built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
