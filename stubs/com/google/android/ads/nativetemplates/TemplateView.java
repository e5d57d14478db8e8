// Stand-in for Google's native ad templates (com.google.android.ads.nativetemplates, not served
// here): a FrameLayout usable in XML layouts that shows a bound native ad as a plain "Ad" box and
// reports the ad's impression.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private final TextView label;
    private NativeTemplateStyle styles;
    private NativeAd nativeAd;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(Color.LTGRAY);
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    /** Shows the placeholder for the ad (or hides it for null) and reports the impression. */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        label.setVisibility(nativeAd == null ? GONE : VISIBLE);
        if (nativeAd != null) nativeAd.reportImpression();
    }
}
