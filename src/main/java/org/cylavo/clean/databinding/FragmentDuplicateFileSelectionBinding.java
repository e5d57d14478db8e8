/*
 * Binds the delete button, the emptyTV text view and the recycler list of the
 * fragment_duplicate_file_selection layout to typed public fields. inflate inflates the layout and
 * passes its root to bind. bind looks up the three views by ID in that order and builds an
 * instance only when all three exist; otherwise it throws a NullPointerException naming the first
 * one it could not find.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.cylavo.clean.R;

public final class FragmentDuplicateFileSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final TextView emptyTV;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private so instances exist only after bind has found all three views, which keeps each field
   * non-null.
   */
  private FragmentDuplicateFileSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton delete, @NonNull TextView emptyTV, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.delete = delete;
    this.emptyTV = emptyTV;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuplicateFileSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuplicateFileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. Attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_duplicate_file_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuplicateFileSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break carries the missing view's ID out of the block.
      // For example, if emptyTV and recycler are both absent, only emptyTV is reported.
      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.emptyTV;
      TextView emptyTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDuplicateFileSelectionBinding((ConstraintLayout) rootView, delete, emptyTV,
          recycler);
    }
    // Turns the numeric ID into its package:type/entry name for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
