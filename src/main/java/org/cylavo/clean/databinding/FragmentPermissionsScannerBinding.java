/*
 * Inflates or wraps the permission-scanner layout and holds its root ConstraintLayout and six
 * child views as final fields. Both inflate overloads end in bind. bind looks up each child by
 * resource ID in a fixed order and builds the holder only when all six are found. If a lookup
 * fails, bind throws a NullPointerException naming that ID, so no partly filled holder is
 * returned.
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

public final class FragmentPermissionsScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIconImg;

  @NonNull
  public final ConstraintLayout chipBox;

  @NonNull
  public final AppCompatImageView progressImg;

  @NonNull
  public final AppCompatImageView radarScannerImg;

  @NonNull
  public final AppCompatImageView scanImg;

  @NonNull
  public final TextView scanText;

  /**
   * Private, so instances come only from bind; each field is set once here and never reassigned.
   */
  private FragmentPermissionsScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIconImg, @NonNull ConstraintLayout chipBox,
      @NonNull AppCompatImageView progressImg, @NonNull AppCompatImageView radarScannerImg,
      @NonNull AppCompatImageView scanImg, @NonNull TextView scanText) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.chipBox = chipBox;
    this.progressImg = progressImg;
    this.radarScannerImg = radarScannerImg;
    this.scanImg = scanImg;
    this.scanText = scanText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself rather than the parent,
    // while a non-null parent still supplies the root's layout parameters. If attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_permissions_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsScannerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that failed,
    // and the lookups after it are skipped. For example, if appIconImg is found but chipBox is
    // not, id is R.id.chipBox at the break.
    missingId: {
      id = R.id.appIconImg;
      AppCompatImageView appIconImg = ViewBindings.findChildViewById(rootView, id);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.chipBox;
      ConstraintLayout chipBox = ViewBindings.findChildViewById(rootView, id);
      if (chipBox == null) {
        break missingId;
      }

      id = R.id.progressImg;
      AppCompatImageView progressImg = ViewBindings.findChildViewById(rootView, id);
      if (progressImg == null) {
        break missingId;
      }

      id = R.id.radarScannerImg;
      AppCompatImageView radarScannerImg = ViewBindings.findChildViewById(rootView, id);
      if (radarScannerImg == null) {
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

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentPermissionsScannerBinding((ConstraintLayout) rootView, appIconImg,
          chipBox, progressImg, radarScannerImg, scanImg, scanText);
    }
    // getResourceName gives the full package:id/entry name, which makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
