/*
 * Inflates activity_clean_process and binds eight views under a ConstraintLayout root: four
 * AppCompatImageViews app1 to app4, a progressImg image view, two TextViews size and sizeValue,
 * and a toolbar. Both inflate overloads route through bind, which searches the root's children in
 * that order, throws on the first id not found, and otherwise calls the private constructor with
 * all eight.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

/**
 * Binding for activity_clean_process. Every view is required: bind throws before constructing if
 * an id is missing, so no field of a built instance is null.
 */
public final class ActivityCleanProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView app1;

  @NonNull
  public final AppCompatImageView app2;

  @NonNull
  public final AppCompatImageView app3;

  @NonNull
  public final AppCompatImageView app4;

  @NonNull
  public final AppCompatImageView progressImg;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Five parameters are AppCompatImageView and two are TextView, so their positions must follow
   * bind's order; exchanging app2 and app3, or size and sizeValue, would compile but bind the
   * wrong views.
   */
  private ActivityCleanProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView app1, @NonNull AppCompatImageView app2,
      @NonNull AppCompatImageView app3, @NonNull AppCompatImageView app4,
      @NonNull AppCompatImageView progressImg, @NonNull TextView size, @NonNull TextView sizeValue,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.app1 = app1;
    this.app2 = app2;
    this.app3 = app3;
    this.app4 = app4;
    this.progressImg = progressImg;
    this.size = size;
    this.sizeValue = sizeValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the inflated root, not parent, is returned; parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_clean_process, parent, false);
    // With attachToParent true the caller must supply a parent, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanProcessBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so on a break it names the first absent view; e.g. if app1 and
    // app2 exist but app3 does not, the message names app3 and app4 through toolbar are skipped.
    missingId: {
      id = R.id.app1;
      AppCompatImageView app1 = ViewBindings.findChildViewById(rootView, id);
      if (app1 == null) {
        break missingId;
      }

      id = R.id.app2;
      AppCompatImageView app2 = ViewBindings.findChildViewById(rootView, id);
      if (app2 == null) {
        break missingId;
      }

      id = R.id.app3;
      AppCompatImageView app3 = ViewBindings.findChildViewById(rootView, id);
      if (app3 == null) {
        break missingId;
      }

      id = R.id.app4;
      AppCompatImageView app4 = ViewBindings.findChildViewById(rootView, id);
      if (app4 == null) {
        break missingId;
      }

      id = R.id.progressImg;
      // progressImg is fetched as an AppCompatImageView; a view of another type under this id
      // makes the assignment throw ClassCastException rather than reporting a missing id.
      AppCompatImageView progressImg = ViewBindings.findChildViewById(rootView, id);
      if (progressImg == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.sizeValue;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only after all eight lookups succeed is the root cast; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivityCleanProcessBinding((ConstraintLayout) rootView, app1, app2, app3, app4,
          progressImg, size, sizeValue, toolbar);
    }
    // The failing id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
