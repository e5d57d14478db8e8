/*
 * Holds typed references to the root and four child views of the fragment_battery_scanner layout:
 * two TextViews and two AppCompatImageViews. The inflate overloads build the tree and hand its
 * root to bind. bind finds each child by id and constructs the instance, throwing when any child
 * is absent.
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

public final class FragmentBatteryScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView progress;

  @NonNull
  public final AppCompatImageView progressImg;

  @NonNull
  public final AppCompatImageView scanImg;

  @NonNull
  public final TextView scanText;

  private FragmentBatteryScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView progress, @NonNull AppCompatImageView progressImg,
      @NonNull AppCompatImageView scanImg, @NonNull TextView scanText) {
    this.rootView = rootView;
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
  public static FragmentBatteryScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_battery_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in the order progress, progressImg, scanImg, scanText. If only scanText is
    // absent, the first three succeed and id is R.id.scanText when the break leaves the block.
    missingId: {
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

      // The root passed in must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentBatteryScannerBinding((ConstraintLayout) rootView, progress, progressImg,
          scanImg, scanText);
    }
    // Resolves the failed id to its resource name, and the next line throws, so no binding is
    // returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
