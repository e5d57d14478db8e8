/*
 * Binds the try_premium_finish_item layout, whose root is a CardView, to typed fields for three
 * child views plus the root itself. inflate produces the root and calls bind. bind looks up NoAd,
 * NoAdArrow and NoAdTitle in turn and throws on the first one that is missing. premBtn and getRoot
 * refer to the same CardView instance.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class TryPremiumFinishItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView NoAd;

  @NonNull
  public final AppCompatImageView NoAdArrow;

  @NonNull
  public final TextView NoAdTitle;

  /**
   * Same object as rootView; bind fills it from the root rather than by a child lookup.
   */
  @NonNull
  public final CardView premBtn;

  private TryPremiumFinishItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView NoAd,
      @NonNull AppCompatImageView NoAdArrow, @NonNull TextView NoAdTitle,
      @NonNull CardView premBtn) {
    this.rootView = rootView;
    this.NoAd = NoAd;
    this.NoAdArrow = NoAdArrow;
    this.NoAdTitle = NoAdTitle;
    this.premBtn = premBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TryPremiumFinishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryPremiumFinishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null because it is dereferenced; when it is
    // false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.try_premium_finish_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryPremiumFinishItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id._no_ad;
      AppCompatImageView NoAd = ViewBindings.findChildViewById(rootView, id);
      if (NoAd == null) {
        break missingId;
      }

      id = R.id._no_ad_arrow;
      AppCompatImageView NoAdArrow = ViewBindings.findChildViewById(rootView, id);
      if (NoAdArrow == null) {
        break missingId;
      }

      id = R.id._no_ad_title;
      TextView NoAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (NoAdTitle == null) {
        break missingId;
      }

      // No lookup is done for premBtn because findChildViewById searches only beneath the root,
      // never the root itself, so the root view is used directly. The cast throws
      // ClassCastException if the root is not a CardView.
      CardView premBtn = (CardView) rootView;

      return new TryPremiumFinishItemBinding((CardView) rootView, NoAd, NoAdArrow, NoAdTitle,
          premBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
