/*
 * Holds typed references to the six views of the dialog_tooltip layout: an addNow button, arrow,
 * close and wg_icon images, and subtitle and title texts, all under a ConstraintLayout root. The
 * inflate overloads build the tree and call bind, which resolves every child in a fixed order.
 * bind raises a NullPointerException naming the first missing id, and otherwise produces an
 * instance whose fields stay fixed. Callers reach the root through getRoot and the children
 * through the public fields.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.cylavo.clean.R;

public final class DialogTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addNow;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView wgIcon;

  private DialogTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton addNow,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatImageView close,
      @NonNull TextView subtitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView wgIcon) {
    this.rootView = rootView;
    this.addNow = addNow;
    this.arrow = arrow;
    this.close = close;
    this.subtitle = subtitle;
    this.title = title;
    this.wgIcon = wgIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached, and its root layout attributes
    // are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooltipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addNow;
      // findChildViewById returns the view as the declared MaterialButton type; if the id belongs
      // to a different widget class, a ClassCastException results instead of the missing-view
      // error.
      MaterialButton addNow = ViewBindings.findChildViewById(rootView, id);
      if (addNow == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The field wgIcon is looked up under the resource id wg_icon, so the underscore form is the
      // one a missing-view message shows.
      id = R.id.wg_icon;
      AppCompatImageView wgIcon = ViewBindings.findChildViewById(rootView, id);
      if (wgIcon == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must also be a ConstraintLayout for
      // the cast.
      return new DialogTooltipBinding((ConstraintLayout) rootView, addNow, arrow, close, subtitle,
          title, wgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
