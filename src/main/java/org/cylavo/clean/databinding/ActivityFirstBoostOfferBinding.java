/*
 * Wraps the activity_first_boost_offer layout in an immutable holder of eight required child
 * views: text views, a button and a circular progress indicator. Either inflate overload sends the
 * inflated tree into bind, which finds each id in turn and builds the instance only if all are
 * present. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.cylavo.clean.R;

public final class ActivityFirstBoostOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from R.id._boost_big: the underscore and snake case both vanish in the field name
   * BoostBig, and the constructor parameter is _boostBig.
   */
  @NonNull
  public final TextView BoostBig;

  @NonNull
  public final MaterialButton boost;

  @NonNull
  public final AppCompatTextView free;

  @NonNull
  public final AppCompatTextView ramPercent;

  @NonNull
  public final CircularProgressIndicator ramProgress;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView usageText;

  @NonNull
  public final AppCompatTextView used;

  /**
   * Private, so instances come only from bind, whose argument order must match. free, ramPercent
   * and used are all AppCompatTextView, and skip and usageText are both TextView, so a swap would
   * compile and bind fields to the wrong views.
   */
  private ActivityFirstBoostOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView _boostBig, @NonNull MaterialButton boost, @NonNull AppCompatTextView free,
      @NonNull AppCompatTextView ramPercent, @NonNull CircularProgressIndicator ramProgress,
      @NonNull TextView skip, @NonNull TextView usageText, @NonNull AppCompatTextView used) {
    this.rootView = rootView;
    this.BoostBig = _boostBig;
    this.boost = boost;
    this.free = free;
    this.ramPercent = ramPercent;
    this.ramProgress = ramProgress;
    this.skip = skip;
    this.usageText = usageText;
    this.used = used;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBoostOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBoostOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach. The
    // addView below does that only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_first_boost_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBoostOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first id checked; its position in the sequence decides which name is reported when
      // several views are absent.
      id = R.id._boost_big;
      TextView _boostBig = ViewBindings.findChildViewById(rootView, id);
      if (_boostBig == null) {
        break missingId;
      }

      id = R.id.boost;
      MaterialButton boost = ViewBindings.findChildViewById(rootView, id);
      if (boost == null) {
        break missingId;
      }

      id = R.id.free;
      AppCompatTextView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.ramPercent;
      AppCompatTextView ramPercent = ViewBindings.findChildViewById(rootView, id);
      if (ramPercent == null) {
        break missingId;
      }

      id = R.id.ramProgress;
      CircularProgressIndicator ramProgress = ViewBindings.findChildViewById(rootView, id);
      if (ramProgress == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.usageText;
      TextView usageText = ViewBindings.findChildViewById(rootView, id);
      if (usageText == null) {
        break missingId;
      }

      id = R.id.used;
      AppCompatTextView used = ViewBindings.findChildViewById(rootView, id);
      if (used == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error when the root itself is not a
      // ConstraintLayout.
      return new ActivityFirstBoostOfferBinding((ConstraintLayout) rootView, _boostBig, boost, free,
          ramPercent, ramProgress, skip, usageText, used);
    }
    // id still holds the lookup that broke out, so a missing ramProgress gives a message ending in
    // :id/ramProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
