/*
 * Binds the five named child views of the fragment_cpu_scanner layout to typed public fields, so
 * callers reach them without repeated lookups. A caller either inflates the layout through one of
 * the inflate methods, both of which end in bind, or passes an already inflated root straight to
 * bind. bind searches for the views in a fixed order and builds an instance only when every one is
 * found, so each field is non-null for as long as the instance exists.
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

public final class FragmentCpuScannerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chipBox;

  @NonNull
  public final TextView progress;

  @NonNull
  public final AppCompatImageView progressImg;

  @NonNull
  public final AppCompatImageView scanImg;

  @NonNull
  public final TextView scanText;

  private FragmentCpuScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chipBox, @NonNull TextView progress,
      @NonNull AppCompatImageView progressImg, @NonNull AppCompatImageView scanImg,
      @NonNull TextView scanText) {
    this.rootView = rootView;
    this.chipBox = chipBox;
    this.progress = progress;
    this.progressImg = progressImg;
    this.scanImg = scanImg;
    this.scanText = scanText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpuScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpuScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // the parent. The parent, if given, still supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_cpu_scanner, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpuScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so a break leaves id holding the first
      // missing view. For example, with progress and scanImg both absent, the error names
      // progress.
      id = R.id.chipBox;
      ConstraintLayout chipBox = ViewBindings.findChildViewById(rootView, id);
      if (chipBox == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressImg;
      AppCompatImageView progressImg = ViewBindings.findChildViewById(rootView, id);
      if (progressImg == null) {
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

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // passed root is not a ConstraintLayout.
      return new FragmentCpuScannerBinding((ConstraintLayout) rootView, chipBox, progress,
          progressImg, scanImg, scanText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
