// Stand-in for SimpleRatingBar (com.willy.ratingbar, JitPack only, not served here): a row of five
// star characters usable in XML layouts; tapping a star sets the rating and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private static final int FILLED_COLOR = Color.rgb(0xFF, 0xA0, 0x00);
    private static final int EMPTY_COLOR = Color.GRAY;

    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library's XML attributes (star count, initial rating, star drawables) are ignored here:
     * every bar starts as five text stars at rating 0.
     */
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < NUM_STARS; i++) {
            final int stars = i + 1;
            TextView star = new TextView(context);
            star.setTextSize(32f);
            star.setPadding(8, 0, 8, 0);
            star.setOnClickListener(v -> setRating(stars, true));
            addView(star);
        }
        updateStars();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    private void setRating(float newRating, boolean fromUser) {
        newRating = Math.max(0f, Math.min(NUM_STARS, newRating));
        if (newRating == rating) return;
        rating = newRating;
        updateStars();
        if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(this, rating, fromUser);
    }

    private void updateStars() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView star = (TextView) getChildAt(i);
            // A fractional rating fills its partial star whole (2.5 fills three); the library
            // draws it part-filled.
            boolean filled = i < rating;
            star.setText(filled ? "\u2605" : "\u2606");
            star.setTextColor(filled ? FILLED_COLOR : EMPTY_COLOR);
        }
    }
}
