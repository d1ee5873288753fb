// Stand-in for AdMob's OnPaidEventListener (AdMob is not served): told the value an ad earned.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
