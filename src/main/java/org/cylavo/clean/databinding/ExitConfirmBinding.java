/*
 * Wraps an exit_confirm layout tree whose root is a LinearLayoutCompat and exposes its five
 * required children as final fields. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated tree to bind. Both routes end in bind, which checks the
 * children in declaration order and either returns a complete binding or throws, naming the first
 * id it could not find.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.cylavo.clean.R;

public final class ExitConfirmBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it with its concrete LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialTextView negativeBtn;

  @NonNull
  public final MaterialTextView positiveBtn;

  @NonNull
  public final AppCompatImageView rippleImg;

  private ExitConfirmBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView message, @NonNull MaterialTextView negativeBtn,
      @NonNull MaterialTextView positiveBtn, @NonNull AppCompatImageView rippleImg) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.rippleImg = rippleImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way is not attached anywhere; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the layout's own root, which
    // bind needs in order to cast it; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      MaterialTextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      MaterialTextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.rippleImg;
      AppCompatImageView rippleImg = ViewBindings.findChildViewById(rootView, id);
      if (rippleImg == null) {
        break missingId;
      }

      // Every field is non-null at this point because each lookup above breaks out on null.
      return new ExitConfirmBinding((LinearLayoutCompat) rootView, icon, message, negativeBtn,
          positiveBtn, rippleImg);
    }
    // The message carries the resource name of the first missing id, e.g. a tree lacking message
    // and positiveBtn reports message, because message is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
