/*
 * Wraps the widget4x1 layout in typed fields, so callers reach the clean button, the storage and
 * size texts and the usage progress bar without repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by id, stops at the first one
 * that is missing, and otherwise builds the binding through the private constructor. The object
 * holds no other state, and every field is final and set once.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * class.
 */
public final class Widget4x1Binding implements ViewBinding {
  /**
   * Holds the same object as root and backs getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button wgClean;

  @NonNull
  public final TextView wgStorageText;

  @NonNull
  public final TextView wgTotalSize;

  @NonNull
  public final TextView wgTotalSizeType;

  @NonNull
  public final ProgressBar wgUsedProgressBar;

  @NonNull
  public final TextView wgUsedSize;

  @NonNull
  public final TextView wgUsedSizeType;

  private Widget4x1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull Button wgClean, @NonNull TextView wgStorageText, @NonNull TextView wgTotalSize,
      @NonNull TextView wgTotalSizeType, @NonNull ProgressBar wgUsedProgressBar,
      @NonNull TextView wgUsedSize, @NonNull TextView wgUsedSizeType) {
    this.rootView = rootView;
    this.root = root;
    this.wgClean = wgClean;
    this.wgStorageText = wgStorageText;
    this.wgTotalSize = wgTotalSize;
    this.wgTotalSizeType = wgTotalSizeType;
    this.wgUsedProgressBar = wgUsedProgressBar;
    this.wgUsedSize = wgUsedSize;
    this.wgUsedSizeType = wgUsedSizeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget4x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds the
   * view to the parent itself when attachToParent is true. parent therefore has to be non-null in
   * that case.
   */
  @NonNull
  public static Widget4x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget4x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget4x1Binding bind(@NonNull View rootView) {
    // The cast throws ClassCastException before any child lookup if the view passed in is not a
    // LinearLayout.
    LinearLayout root = (LinearLayout) rootView;

    // id is declared outside the labelled block, so after a break it still holds the id of the
    // lookup that failed.
    int id;
    // The seven lookups run in this fixed order, and the first null breaks out. Only that id is
    // reported, even if later views are missing too.
    missingId: {
      id = R.id.wg_clean;
      Button wgClean = ViewBindings.findChildViewById(rootView, id);
      if (wgClean == null) {
        break missingId;
      }

      id = R.id.wg_storageText;
      TextView wgStorageText = ViewBindings.findChildViewById(rootView, id);
      if (wgStorageText == null) {
        break missingId;
      }

      id = R.id.wg_totalSize;
      TextView wgTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (wgTotalSize == null) {
        break missingId;
      }

      id = R.id.wg_totalSizeType;
      TextView wgTotalSizeType = ViewBindings.findChildViewById(rootView, id);
      if (wgTotalSizeType == null) {
        break missingId;
      }

      id = R.id.wg_usedProgressBar;
      ProgressBar wgUsedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (wgUsedProgressBar == null) {
        break missingId;
      }

      id = R.id.wg_usedSize;
      TextView wgUsedSize = ViewBindings.findChildViewById(rootView, id);
      if (wgUsedSize == null) {
        break missingId;
      }

      id = R.id.wg_usedSizeType;
      TextView wgUsedSizeType = ViewBindings.findChildViewById(rootView, id);
      if (wgUsedSizeType == null) {
        break missingId;
      }

      // Reached only when all seven children were found. rootView and root are the same object,
      // cast twice.
      return new Widget4x1Binding((LinearLayout) rootView, root, wgClean, wgStorageText,
          wgTotalSize, wgTotalSizeType, wgUsedProgressBar, wgUsedSize, wgUsedSizeType);
    }
    // Example: if wg_totalSize is absent, the first two lookups succeed and the third breaks out
    // with id equal to R.id.wg_totalSize. getResourceName then turns that id into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
