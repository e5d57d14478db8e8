/*
 * Binds rate_layout's two buttons and rating bar to typed fields. inflate builds the tree from
 * R.layout.rate_layout and optionally attaches it to a parent, then bind resolves btnExit, btnRate
 * and ratingBar in that order. bind returns an instance only when all three are found and throws
 * otherwise.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.BaseRatingBar;

import org.cylavo.clean.R;

/**
 * Binding for rate_layout. Every view is required: bind throws before constructing if an id is
 * missing, so no field of a built instance is null.
 */
public final class RateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final MaterialButton btnRate;

  @NonNull
  public final BaseRatingBar ratingBar;

  private RateLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnExit,
      @NonNull MaterialButton btnRate, @NonNull BaseRatingBar ratingBar) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnRate = btnRate;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added by the explicit addView below. Calling
    // this with attachToParent true and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.rate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always ends up holding the id whose lookup failed. If btnRate and ratingBar are both
    // missing, the message names btnRate, because the lookups stop at the first gap.
    missingId: {
      id = R.id.btnExit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnRate;
      MaterialButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when all
      // three children exist.
      return new RateLayoutBinding((LinearLayout) rootView, btnExit, btnRate, ratingBar);
    }
    // getResourceName turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
