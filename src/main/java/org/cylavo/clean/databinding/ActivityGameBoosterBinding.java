/*
 * Binds the ten views of the activity_game_booster layout to typed fields. Either inflate creates
 * the tree from that layout and forwards its root to bind, or a caller passes an existing tree to
 * bind. bind resolves each id in field order and constructs an instance only after every lookup
 * found a view, so the public fields of any returned object are non-null and never reassigned. The
 * root is returned by getRoot.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.cylavo.clean.R;

public final class ActivityGameBoosterBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final TextView add;

    public final Group emptyGroup;

    public final AppCompatImageView emptyIc;

    public final TextView emptyTV;

    public final TextView myGames;

    public final CircularProgressIndicator progress;

    public final RecyclerView recycler;

    public final AppCompatTextView showHide;

    public final Toolbar toolbar;

    public final AppCompatImageView top;

    /**
     * Only bind calls this private constructor, after checking every argument for null.
     */
    private ActivityGameBoosterBinding(ConstraintLayout rootView, TextView add, Group emptyGroup,
            AppCompatImageView emptyIc, TextView emptyTV, TextView myGames, CircularProgressIndicator progress,
            RecyclerView recycler, AppCompatTextView showHide, Toolbar toolbar, AppCompatImageView top) {
        this.rootView = rootView;
        this.add = add;
        this.emptyGroup = emptyGroup;
        this.emptyIc = emptyIc;
        this.emptyTV = emptyTV;
        this.myGames = myGames;
        this.progress = progress;
        this.recycler = recycler;
        this.showHide = showHide;
        this.toolbar = toolbar;
        this.top = top;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attaching, so the root is left detached and
     * without parent-derived layout parameters.
     */
    public static ActivityGameBoosterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGameBoosterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; the parent, when given, only shapes the root's layout
        // parameters, and attaching happens below.
        View root = inflater.inflate(R.layout.activity_game_booster, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout containing all ten ids, or this throws.
     */
    public static ActivityGameBoosterBinding bind(View rootView) {
        // The first missing view breaks out of the block and its id is reported.
        int id;
        missingId: {
            // Order matters for the error: if emptyTV and toolbar are both missing, the block
            // breaks at emptyTV, the fourth lookup, and toolbar is never searched.
            id = R.id.add;
            TextView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }
            id = R.id.emptyGroup;
            Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }
            id = R.id.emptyIc;
            AppCompatImageView emptyIc = ViewBindings.findChildViewById(rootView, id);
            if (emptyIc == null) {
                break missingId;
            }
            id = R.id.emptyTV;
            TextView emptyTV = ViewBindings.findChildViewById(rootView, id);
            if (emptyTV == null) {
                break missingId;
            }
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
            id = R.id.showHide;
            AppCompatTextView showHide = ViewBindings.findChildViewById(rootView, id);
            if (showHide == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.top;
            AppCompatImageView top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // Only reached after all ten lookups returned views; the cast throws
            // ClassCastException if the root has another type.
            return new ActivityGameBoosterBinding((ConstraintLayout) rootView, add, emptyGroup, emptyIc, emptyTV,
                    myGames, progress, recycler, showHide, toolbar, top);
        }
        // id holds the id of the lookup that returned null, which getResourceName turns into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
