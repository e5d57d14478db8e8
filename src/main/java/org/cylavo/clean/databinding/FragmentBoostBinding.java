/*
 * Holds typed references to the root and eleven child views of the fragment_boost layout: eight
 * image views, two TextViews and a nested ConstraintLayout. The inflate overloads inflate that
 * layout and pass its root to bind. bind looks up every child by id, in the same order as the
 * constructor parameters, and builds the instance only when all eleven are found.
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

/**
 * Instances come only from bind, so all eleven public fields are non-null for the life of the
 * binding.
 */
public final class FragmentBoostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clouds;

  @NonNull
  public final AppCompatImageView line1;

  @NonNull
  public final AppCompatImageView line2;

  @NonNull
  public final AppCompatImageView line3;

  @NonNull
  public final AppCompatImageView line4;

  @NonNull
  public final TextView progress;

  @NonNull
  public final AppCompatImageView progressImg;

  /**
   * rocketBox is a ConstraintLayout of its own, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rocketBox;

  @NonNull
  public final AppCompatImageView rocketFireImg;

  @NonNull
  public final AppCompatImageView rocketImg;

  @NonNull
  public final TextView scanText;

  private FragmentBoostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clouds, @NonNull AppCompatImageView line1,
      @NonNull AppCompatImageView line2, @NonNull AppCompatImageView line3,
      @NonNull AppCompatImageView line4, @NonNull TextView progress,
      @NonNull AppCompatImageView progressImg, @NonNull ConstraintLayout rocketBox,
      @NonNull AppCompatImageView rocketFireImg, @NonNull AppCompatImageView rocketImg,
      @NonNull TextView scanText) {
    this.rootView = rootView;
    this.clouds = clouds;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.progress = progress;
    this.progressImg = progressImg;
    this.rocketBox = rocketBox;
    this.rocketFireImg = rocketFireImg;
    this.rocketImg = rocketImg;
    this.scanText = scanText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; the manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The id variable tracks the current lookup, so a break reports exactly the first child that
    // is absent. The order is clouds, line1 to line4, progress, progressImg, rocketBox,
    // rocketFireImg, rocketImg, scanText. If line3 is missing, id is R.id.line3 at the break and
    // line4 onward are never looked up.
    missingId: {
      id = R.id.clouds;
      AppCompatImageView clouds = ViewBindings.findChildViewById(rootView, id);
      if (clouds == null) {
        break missingId;
      }

      id = R.id.line1;
      AppCompatImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      AppCompatImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      AppCompatImageView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      AppCompatImageView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // progress, progressImg and scanText use the same R.id constants as in
      // FragmentBatteryScannerBinding. Each binding searches only below its own root, so the
      // shared ids do not collide.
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

      id = R.id.rocketBox;
      ConstraintLayout rocketBox = ViewBindings.findChildViewById(rootView, id);
      if (rocketBox == null) {
        break missingId;
      }

      id = R.id.rocketFireImg;
      AppCompatImageView rocketFireImg = ViewBindings.findChildViewById(rootView, id);
      if (rocketFireImg == null) {
        break missingId;
      }

      id = R.id.rocketImg;
      AppCompatImageView rocketImg = ViewBindings.findChildViewById(rootView, id);
      if (rocketImg == null) {
        break missingId;
      }

      id = R.id.scanText;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentBoostBinding((ConstraintLayout) rootView, clouds, line1, line2, line3,
          line4, progress, progressImg, rocketBox, rocketFireImg, rocketImg, scanText);
    }
    // getResourceName converts the failed id into its full resource name for the exception message
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
