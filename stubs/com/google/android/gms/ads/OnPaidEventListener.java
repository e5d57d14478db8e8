// Stand-in for Google Mobile Ads (not served here): receives the (zero) value of each shown ad.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
