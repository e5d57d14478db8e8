/*
 * Binds the eight views of the activity_game_open layout to typed fields, from a tree that inflate
 * builds or one a caller passes to bind. bind finds each id in field order and invokes the private
 * constructor only when all eight were found, so every public field of a returned object is
 * non-null. Otherwise it throws, naming the first missing id. getRoot returns the root that bind
 * received.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class ActivityGameOpenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Non-null, like the other public fields, whenever the object came from bind.
     */
    public final AppCompatImageView appIconImg;

    public final ConstraintLayout chipBox;

    public final TextView gameName;

    public final AppCompatImageView progressImg;

    public final AppCompatImageView radarScannerImg;

    public final AppCompatImageView scanImg;

    public final TextView scanText;

    public final Toolbar toolbar;

    private ActivityGameOpenBinding(ConstraintLayout rootView, AppCompatImageView appIconImg,
            ConstraintLayout chipBox, TextView gameName, AppCompatImageView progressImg,
            AppCompatImageView radarScannerImg, AppCompatImageView scanImg, TextView scanText, Toolbar toolbar) {
        this.rootView = rootView;
        this.appIconImg = appIconImg;
        this.chipBox = chipBox;
        this.gameName = gameName;
        this.progressImg = progressImg;
        this.radarScannerImg = radarScannerImg;
        this.scanImg = scanImg;
        this.scanText = scanText;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the returned root is detached.
     */
    public static ActivityGameOpenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGameOpenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false while still passing parent gives the root layout
        // parameters for that parent without adding it.
        View root = inflater.inflate(R.layout.activity_game_open, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGameOpenBinding bind(View rootView) {
        // The first missing view breaks out of the block and its id is reported.
        int id;
        missingId: {
            // With several views missing, the first in this order wins: if chipBox and scanImg are
            // absent, the error names chipBox, the second lookup.
            id = R.id.appIconImg;
            AppCompatImageView appIconImg = ViewBindings.findChildViewById(rootView, id);
            if (appIconImg == null) {
                break missingId;
            }
            id = R.id.chipBox;
            ConstraintLayout chipBox = ViewBindings.findChildViewById(rootView, id);
            if (chipBox == null) {
                break missingId;
            }
            id = R.id.gameName;
            TextView gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }
            id = R.id.progressImg;
            AppCompatImageView progressImg = ViewBindings.findChildViewById(rootView, id);
            if (progressImg == null) {
                break missingId;
            }
            id = R.id.radarScannerImg;
            AppCompatImageView radarScannerImg = ViewBindings.findChildViewById(rootView, id);
            if (radarScannerImg == null) {
                break missingId;
            }
            id = R.id.scanImg;
            AppCompatImageView scanImg = ViewBindings.findChildViewById(rootView, id);
            if (scanImg == null) {
                break missingId;
            }
            id = R.id.scanText;
            TextView scanText = ViewBindings.findChildViewById(rootView, id);
            if (scanText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast of the root throws ClassCastException if it is not a ConstraintLayout, even
            // after all eight lookups succeed.
            return new ActivityGameOpenBinding((ConstraintLayout) rootView, appIconImg, chipBox, gameName, progressImg,
                    radarScannerImg, scanImg, scanText, toolbar);
        }
        // id is the value set before the failed lookup, and getResourceName gives its full
        // resource name; throwing here ensures no partly bound object escapes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
