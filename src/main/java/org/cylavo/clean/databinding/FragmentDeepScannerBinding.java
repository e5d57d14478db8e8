/*
 * Binds the five named child views of the fragment_deep_scanner layout to typed public fields,
 * with a ConstraintLayout as root. inflate inflates the layout, optionally attaches it to a
 * parent, and passes the root to bind. bind looks up each view by ID in a fixed order and returns
 * an instance only when all are present; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class FragmentDeepScannerBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView Phone;

  @NonNull
  public final TextView scanPath;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final RelativeLayout searchBox;

  @NonNull
  public final AppCompatImageView searchIc;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private FragmentDeepScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView Phone, @NonNull TextView scanPath, @NonNull TextView scanText,
      @NonNull RelativeLayout searchBox, @NonNull AppCompatImageView searchIc) {
    this.rootView = rootView;
    this.Phone = Phone;
    this.scanPath = scanPath;
    this.scanText = scanText;
    this.searchBox = searchBox;
    this.searchIc = searchIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeepScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeepScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout root itself, which bind
    // needs. Attaching is then done by hand, and it requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_deep_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeepScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The Phone field is filled from the view with ID R.id._phone, so renaming either the field
      // or the ID means keeping this pairing in step. Setting id before each search lets a break
      // report exactly which view was absent.
      id = R.id._phone;
      AppCompatImageView Phone = ViewBindings.findChildViewById(rootView, id);
      if (Phone == null) {
        break missingId;
      }

      id = R.id.scanPath;
      TextView scanPath = ViewBindings.findChildViewById(rootView, id);
      if (scanPath == null) {
        break missingId;
      }

      id = R.id.scanText;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.searchBox;
      RelativeLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchIc;
      AppCompatImageView searchIc = ViewBindings.findChildViewById(rootView, id);
      if (searchIc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentDeepScannerBinding((ConstraintLayout) rootView, Phone, scanPath, scanText,
          searchBox, searchIc);
    }
    // Converts the stored numeric ID into a package:type/entry name. An ID unknown to the
    // resources makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
