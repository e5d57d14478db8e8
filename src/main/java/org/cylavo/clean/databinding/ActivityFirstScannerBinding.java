/*
 * Binds the views of the activity_first_scanner layout to typed fields. inflate builds the view
 * tree from that layout and passes its root to bind, and bind can also be called directly on a
 * tree inflated elsewhere. bind looks up sixteen child views by id in a fixed order and calls the
 * private constructor only when every lookup found a view, so each public field of a returned
 * object is non-null. The root is kept privately and handed out by getRoot, and no field is
 * reassigned after construction.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.cylavo.clean.R;

public final class ActivityFirstScannerBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the same object bind received, narrowed by a cast.
     */
    private final ConstraintLayout rootView;

    /**
     * Like every public view field here, this is non-null whenever the object came from bind,
     * since bind returns only after checking each lookup.
     */
    public final FrameLayout batteryBox;

    public final AppCompatImageView batteryDiv1;

    public final AppCompatImageView batteryDiv2;

    public final AppCompatImageView batteryDiv3;

    public final AppCompatImageView batteryDiv4;

    public final FrameLayout box;

    public final FrameLayout cpuBox;

    public final FrameLayout cpuBoxBack;

    public final FrameLayout fileBox;

    public final LinearLayoutCompat fileLineBox;

    public final AppCompatImageView imgBattery;

    public final AppCompatImageView imgCpu;

    public final AppCompatImageView imgFile;

    public final CircularProgressIndicator progress;

    public final FrameLayout scanImg;

    public final TextView scanText;

    /**
     * Private, so bind is the only way to build an instance; it stores references without checking
     * them and relies on bind's null checks.
     */
    private ActivityFirstScannerBinding(ConstraintLayout rootView, FrameLayout batteryBox,
            AppCompatImageView batteryDiv1, AppCompatImageView batteryDiv2, AppCompatImageView batteryDiv3,
            AppCompatImageView batteryDiv4, FrameLayout box, FrameLayout cpuBox, FrameLayout cpuBoxBack,
            FrameLayout fileBox, LinearLayoutCompat fileLineBox, AppCompatImageView imgBattery,
            AppCompatImageView imgCpu, AppCompatImageView imgFile, CircularProgressIndicator progress,
            FrameLayout scanImg, TextView scanText) {
        this.rootView = rootView;
        this.batteryBox = batteryBox;
        this.batteryDiv1 = batteryDiv1;
        this.batteryDiv2 = batteryDiv2;
        this.batteryDiv3 = batteryDiv3;
        this.batteryDiv4 = batteryDiv4;
        this.box = box;
        this.cpuBox = cpuBox;
        this.cpuBoxBack = cpuBoxBack;
        this.fileBox = fileBox;
        this.fileLineBox = fileLineBox;
        this.imgBattery = imgBattery;
        this.imgCpu = imgCpu;
        this.imgFile = imgFile;
        this.progress = progress;
        this.scanImg = scanImg;
        this.scanText = scanText;
    }

    /**
     * Satisfies ViewBinding by returning the root view as a ConstraintLayout, so callers need no
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root joins no hierarchy and gets no
     * layout parameters from a parent.
     */
    public static ActivityFirstScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFirstScannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, but a non-null parent still lets it build layout
        // parameters suited to that parent for the root.
        View root = inflater.inflate(R.layout.activity_first_scanner, parent, false);
        // Attaching is done here by hand after inflation, so attachToParent true requires a
        // non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree whose root is a ConstraintLayout holding all sixteen ids;
     * it either returns a fully bound object or throws.
     */
    public static ActivityFirstScannerBinding bind(View rootView) {
        // The first missing view breaks out of the block and its id is reported.
        int id;
        missingId: {
            // Lookups follow field order, so with several views missing only the earliest is
            // reported: if both box and scanText are absent, the block breaks at box and the
            // message names box.
            id = R.id.batteryBox;
            FrameLayout batteryBox = ViewBindings.findChildViewById(rootView, id);
            if (batteryBox == null) {
                break missingId;
            }
            id = R.id.batteryDiv1;
            AppCompatImageView batteryDiv1 = ViewBindings.findChildViewById(rootView, id);
            if (batteryDiv1 == null) {
                break missingId;
            }
            id = R.id.batteryDiv2;
            AppCompatImageView batteryDiv2 = ViewBindings.findChildViewById(rootView, id);
            if (batteryDiv2 == null) {
                break missingId;
            }
            id = R.id.batteryDiv3;
            AppCompatImageView batteryDiv3 = ViewBindings.findChildViewById(rootView, id);
            if (batteryDiv3 == null) {
                break missingId;
            }
            id = R.id.batteryDiv4;
            AppCompatImageView batteryDiv4 = ViewBindings.findChildViewById(rootView, id);
            if (batteryDiv4 == null) {
                break missingId;
            }
            id = R.id.box;
            FrameLayout box = ViewBindings.findChildViewById(rootView, id);
            if (box == null) {
                break missingId;
            }
            id = R.id.cpuBox;
            FrameLayout cpuBox = ViewBindings.findChildViewById(rootView, id);
            if (cpuBox == null) {
                break missingId;
            }
            id = R.id.cpuBoxBack;
            FrameLayout cpuBoxBack = ViewBindings.findChildViewById(rootView, id);
            if (cpuBoxBack == null) {
                break missingId;
            }
            id = R.id.fileBox;
            FrameLayout fileBox = ViewBindings.findChildViewById(rootView, id);
            if (fileBox == null) {
                break missingId;
            }
            id = R.id.fileLineBox;
            LinearLayoutCompat fileLineBox = ViewBindings.findChildViewById(rootView, id);
            if (fileLineBox == null) {
                break missingId;
            }
            id = R.id.imgBattery;
            AppCompatImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
            if (imgBattery == null) {
                break missingId;
            }
            id = R.id.imgCpu;
            AppCompatImageView imgCpu = ViewBindings.findChildViewById(rootView, id);
            if (imgCpu == null) {
                break missingId;
            }
            id = R.id.imgFile;
            AppCompatImageView imgFile = ViewBindings.findChildViewById(rootView, id);
            if (imgFile == null) {
                break missingId;
            }
            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.scanImg;
            FrameLayout scanImg = ViewBindings.findChildViewById(rootView, id);
            if (scanImg == null) {
                break missingId;
            }
            id = R.id.scanText;
            TextView scanText = ViewBindings.findChildViewById(rootView, id);
            if (scanText == null) {
                break missingId;
            }
            // Reached only when all sixteen lookups succeeded; the cast still throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityFirstScannerBinding((ConstraintLayout) rootView, batteryBox, batteryDiv1, batteryDiv2,
                    batteryDiv3, batteryDiv4, box, cpuBox, cpuBoxBack, fileBox, fileLineBox, imgBattery, imgCpu,
                    imgFile, progress, scanImg, scanText);
        }
        // id still holds the value assigned just before the failed lookup, because each step sets
        // id before searching; getResourceName expands it to its package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever gets a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
