/*
 * Gives typed access to eight required views inside a ConstraintLayout root: a button, a
 * FrameLayout, four TextViews, a nested ConstraintLayout and a RecyclerView. Inflation always goes
 * through bind, which checks every ID in a fixed order before the private constructor runs, so a
 * returned binding has no null fields. Any view missing from the hierarchy aborts bind with a
 * NullPointerException naming that ID.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.cylavo.clean.R;

public final class FragmentLargeFileSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final TextView emptyTV;

  @NonNull
  public final ConstraintLayout filterPanel;

  /**
   * Populated from the ID last_modify_filter. The field name is its camel-cased form, so searching
   * layouts for the field name will not find the ID.
   */
  @NonNull
  public final TextView lastModifyFilter;

  /**
   * Only the view reference is held. The binding sets no adapter or layout manager, so the caller
   * must supply both.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView sizeFilter;

  @NonNull
  public final TextView typeFilter;

  /**
   * Arguments are stored without further checks; bind has already established that each one is
   * non-null.
   */
  private FragmentLargeFileSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton delete, @NonNull FrameLayout divider, @NonNull TextView emptyTV,
      @NonNull ConstraintLayout filterPanel, @NonNull TextView lastModifyFilter,
      @NonNull RecyclerView recycler, @NonNull TextView sizeFilter, @NonNull TextView typeFilter) {
    this.rootView = rootView;
    this.delete = delete;
    this.divider = divider;
    this.emptyTV = emptyTV;
    this.filterPanel = filterPanel;
    this.lastModifyFilter = lastModifyFilter;
    this.recycler = recycler;
    this.sizeFilter = sizeFilter;
    this.typeFilter = typeFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLargeFileSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not generated against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLargeFileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that root is the inflated layout itself. When attachment
    // is requested, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_large_file_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLargeFileSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so the message after the block always names the first of
    // the eight IDs that was not found.
    missingId: {
      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyTV;
      TextView emptyTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
        break missingId;
      }

      id = R.id.filterPanel;
      ConstraintLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      // This is the only lookup in this class whose ID is spelled differently from its field name.
      id = R.id.last_modify_filter;
      TextView lastModifyFilter = ViewBindings.findChildViewById(rootView, id);
      if (lastModifyFilter == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sizeFilter;
      TextView sizeFilter = ViewBindings.findChildViewById(rootView, id);
      if (sizeFilter == null) {
        break missingId;
      }

      id = R.id.typeFilter;
      TextView typeFilter = ViewBindings.findChildViewById(rootView, id);
      if (typeFilter == null) {
        break missingId;
      }

      // Even when all eight children are found, the root cast throws ClassCastException if bind
      // was given a view that is not a ConstraintLayout.
      return new FragmentLargeFileSelectionBinding((ConstraintLayout) rootView, delete, divider,
          emptyTV, filterPanel, lastModifyFilter, recycler, sizeFilter, typeFilter);
    }
    // getResourceName expands the numeric ID into its package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
