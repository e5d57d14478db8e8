/*
 * Binds the progress indicator, recycler and toolbar of the activity_game_selection layout to
 * typed fields. inflate builds the tree and passes its root to bind, and bind constructs an
 * instance only after all three lookups find a view; otherwise it throws, naming the first missing
 * id.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.cylavo.clean.R;

public final class ActivityGameSelectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CircularProgressIndicator progress;

    public final RecyclerView recycler;

    public final Toolbar toolbar;

    private ActivityGameSelectionBinding(ConstraintLayout rootView, CircularProgressIndicator progress,
            RecyclerView recycler, Toolbar toolbar) {
        this.rootView = rootView;
        this.progress = progress;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and no attaching, so the root stays detached.
     */
    public static ActivityGameSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGameSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only shapes the root's layout parameters;
        // attaching happens below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_game_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGameSelectionBinding bind(View rootView) {
        // The first missing view breaks out of the block and its id is reported.
        int id;
        missingId: {
            // If progress and toolbar are both missing, the block breaks at progress and only that
            // id is reported.
            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, which throws ClassCastException for any other
            // root type.
            return new ActivityGameSelectionBinding((ConstraintLayout) rootView, progress, recycler, toolbar);
        }
        // id is the one whose lookup returned null, and getResourceName gives its readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
