/*
 * Binds the four named child views of the fragment_duplicate_file_scanner layout, whose root is a
 * ConstraintLayout, to typed public fields. Instances come from inflate, which inflates the layout
 * and delegates to bind, or from bind on an existing root. bind finds each view by ID in
 * declaration order and constructs the binding only if none is missing, so all fields are non-null
 * on any instance it returns.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class FragmentDuplicateFileScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fileBox;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final AppCompatImageView scannerImg;

  @NonNull
  public final TextView waitText;

  /**
   * Private so bind, which has already checked every view, is the only way to construct an
   * instance.
   */
  private FragmentDuplicateFileScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fileBox, @NonNull TextView scanText,
      @NonNull AppCompatImageView scannerImg, @NonNull TextView waitText) {
    this.rootView = rootView;
    this.fileBox = fileBox;
    this.scanText = scanText;
    this.scannerImg = scannerImg;
    this.waitText = waitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuplicateFileScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuplicateFileScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_duplicate_file_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuplicateFileScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Writing id before each search means a break leaves the first missing ID in id. For
      // example, with scannerImg and waitText both absent, only scannerImg is reported.
      id = R.id.fileBox;
      ConstraintLayout fileBox = ViewBindings.findChildViewById(rootView, id);
      if (fileBox == null) {
        break missingId;
      }

      id = R.id.scanText;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.scannerImg;
      AppCompatImageView scannerImg = ViewBindings.findChildViewById(rootView, id);
      if (scannerImg == null) {
        break missingId;
      }

      id = R.id.waitText;
      TextView waitText = ViewBindings.findChildViewById(rootView, id);
      if (waitText == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentDuplicateFileScannerBinding((ConstraintLayout) rootView, fileBox, scanText,
          scannerImg, waitText);
    }
    // getResourceName gives the package:type/entry form of the ID for the message, and throws
    // Resources.NotFoundException for an ID the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
