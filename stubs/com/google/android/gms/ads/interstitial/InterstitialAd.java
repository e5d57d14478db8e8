// Stand-in for Google Mobile Ads (not served here): an interstitial ad. Every load succeeds on the
// main looper; showing is done by StandInFullScreenAd (a plain "Ad" dialog).
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;

public final class InterstitialAd extends StandInFullScreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        postToMain(() -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)));
    }
}
