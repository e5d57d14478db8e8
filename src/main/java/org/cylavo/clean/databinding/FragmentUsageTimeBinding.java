/*
 * Inflates or wraps the usage-time layout and holds its ConstraintLayout root, a circular progress
 * indicator, a RecyclerView and a total-time text view. inflate builds the tree and hands it to
 * bind. bind looks up the three children by ID. It throws a NullPointerException naming the first
 * one not found instead of returning a partial holder.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.cylavo.clean.R;

public final class FragmentUsageTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView totalTimeText;

  /**
   * Private, so each instance holds views that bind has already found.
   */
  private FragmentUsageTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView totalTimeText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.totalTimeText = totalTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because false is passed; the optional parent only shapes layout
    // parameters unless attachToParent asks addView to attach it.
    View root = inflater.inflate(R.layout.fragment_usage_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as progressBar, recycler, then totalTimeText. If progressBar exists but recycler
    // does not, the break leaves id at R.id.recycler and totalTimeText is never searched.
    missingId: {
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.totalTimeText;
      AppCompatTextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentUsageTimeBinding((ConstraintLayout) rootView, progressBar, recycler,
          totalTimeText);
    }
    // Converts the failing ID to its package:id/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
