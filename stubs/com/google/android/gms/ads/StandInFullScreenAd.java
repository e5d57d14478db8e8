// Stand-in for Google Mobile Ads (not served here): the common part of the app-open and
// interstitial ads. No ad network is contacted: show() opens a plain full-screen dialog saying "Ad"
// with a Close button; closing it (button, back key or dismiss()) reports
// onAdDismissedFullScreenContent. Each show reports an impression worth 0 to the paid listener.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class StandInFullScreenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo(null);
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected StandInFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Runs a load result on the main thread later, as the ad SDK delivers its callbacks. */
    public static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        if (shown) {
            failToShow(FullScreenContentCallback.ERROR_CODE_AD_REUSED, "The ad has already been shown.");
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            failToShow(FullScreenContentCallback.ERROR_CODE_APP_NOT_FOREGROUND, "The app is not in the foreground.");
            return;
        }
        shown = true;

        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(dialog.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.rgb(0x30, 0x30, 0x30));
        TextView label = new TextView(dialog.getContext());
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32f);
        layout.addView(label);
        Button close = new Button(dialog.getContext());
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
        dialog.show();

        if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
        if (onPaidEventListener != null) {
            // Precision 0 (unknown); the stand-in earns nothing.
            onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0L));
        }
    }

    private void failToShow(int code, String message) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(code, message, AdError.DOMAIN));
        }
    }
}
