/*
 * Binds the six views of the activity_game_removing layout to typed fields. inflate builds the
 * tree and passes the root to bind, which looks up each id in field order and constructs an
 * instance only when all six were found. Otherwise it throws, naming the first missing id. Public
 * fields of a returned object are therefore non-null, and getRoot returns the root that bind
 * received.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.cylavo.clean.R;

public final class ActivityGameRemovingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView myGames;

    public final CircularProgressIndicator progress;

    public final RecyclerView recycler;

    public final MaterialButton remove;

    public final Toolbar toolbar;

    public final FrameLayout topBox;

    /**
     * Private, so bind, after its null checks, is the only caller.
     */
    private ActivityGameRemovingBinding(ConstraintLayout rootView, TextView myGames,
            CircularProgressIndicator progress, RecyclerView recycler, MaterialButton remove, Toolbar toolbar,
            FrameLayout topBox) {
        this.rootView = rootView;
        this.myGames = myGames;
        this.progress = progress;
        this.recycler = recycler;
        this.remove = remove;
        this.toolbar = toolbar;
        this.topBox = topBox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent without attaching, so the root stays detached.
     */
    public static ActivityGameRemovingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGameRemovingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation; a given parent only supplies layout parameters, and
        // attaching is done below.
        View root = inflater.inflate(R.layout.activity_game_removing, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGameRemovingBinding bind(View rootView) {
        // The first missing view breaks out of the block and its id is reported.
        int id;
        missingId: {
            // The first missing id wins: if recycler and topBox are both absent, the error names
            // recycler, the third lookup.
            id = R.id.myGames;
            TextView myGames = ViewBindings.findChildViewById(rootView, id);
            if (myGames == null) {
                break missingId;
            }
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
            id = R.id.remove;
            MaterialButton remove = ViewBindings.findChildViewById(rootView, id);
            if (remove == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.topBox;
            FrameLayout topBox = ViewBindings.findChildViewById(rootView, id);
            if (topBox == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new ActivityGameRemovingBinding((ConstraintLayout) rootView, myGames, progress, recycler, remove,
                    toolbar, topBox);
        }
        // id still holds the failed lookup's id, which getResourceName expands to a readable name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
