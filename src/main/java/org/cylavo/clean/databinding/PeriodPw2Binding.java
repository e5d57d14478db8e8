/*
 * Wraps the period_pw_2 layout, a LinearLayout root holding an image view named check and three
 * text views, in a typed object. bind searches check, perInfoTV, perTV and price in that order and
 * constructs the object only when all four exist. inflate creates the tree and hands its root to
 * bind.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

/**
 * Binding for period_pw_2. Every view is required: bind throws before constructing if an id is
 * missing, so no field of a built instance is null.
 */
public final class PeriodPw2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final TextView perInfoTV;

  @NonNull
  public final TextView perTV;

  @NonNull
  public final TextView price;

  /**
   * Only bind calls this, with views already checked for null.
   */
  private PeriodPw2Binding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView check,
      @NonNull TextView perInfoTV, @NonNull TextView perTV, @NonNull TextView price) {
    this.rootView = rootView;
    this.check = check;
    this.perInfoTV = perInfoTV;
    this.perTV = perTV;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodPw2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodPw2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; attachToParent true adds the root below and so requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.period_pw_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodPw2Binding bind(@NonNull View rootView) {
    // Holds the id of the current search, which is the one reported after a break.
    int id;
    missingId: {
      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.perInfoTV;
      TextView perInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (perInfoTV == null) {
        break missingId;
      }

      id = R.id.perTV;
      TextView perTV = ViewBindings.findChildViewById(rootView, id);
      if (perTV == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Runs after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PeriodPw2Binding((LinearLayout) rootView, check, perInfoTV, perTV, price);
    }
    // Example: perInfoTV absent leaves id at R.id.perInfoTV, so perTV and price are never searched
    // and perInfoTV is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
