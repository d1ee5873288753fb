// Stand-in for AdMob's ResponseInfo (AdMob is not served): which adapter filled the ad (always AdMob's own).
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }
}
