/*
 * Binds the install_app layout, a LinearLayout root with a CheckBox, an icon and three text views:
 * date, name and size. Both inflate overloads build the tree and pass the root to bind. bind
 * searches the five ids in a fixed order and constructs the object only after all of them are
 * found.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

/**
 * Binding for install_app. Every view is required: bind throws before constructing if an id is
 * missing, so no field of a built instance is null.
 */
public final class InstallAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private InstallAppBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull TextView date, @NonNull AppCompatImageView icon, @NonNull TextView name,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.check = check;
    this.date = date;
    this.icon = icon;
    this.name = name;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added here, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.install_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallAppBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block and skips straight to the throw.
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // succeeded.
      return new InstallAppBinding((LinearLayout) rootView, check, date, icon, name, size);
    }
    // Example: check, date and icon found, name absent: id holds R.id.name, size is never
    // searched, and name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
