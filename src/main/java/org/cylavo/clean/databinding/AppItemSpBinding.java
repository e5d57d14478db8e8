/*
 * Binds the app_item_sp layout, giving typed access to an icon and two text views, name and
 * permissions, under a LinearLayout root. inflate builds the tree and hands the root to bind. bind
 * checks the ids in order and builds the object only if all three exist.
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
 * Binding for app_item_sp. Every view is required: bind throws before constructing if an id is
 * missing, so no field of a built instance is null.
 */
public final class AppItemSpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView permissions;

  /**
   * Private; only bind calls it, after every child has been found.
   */
  private AppItemSpBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView name, @NonNull TextView permissions) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.permissions = permissions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params; attaching, when asked for, is
    // the addView below.
    View root = inflater.inflate(R.layout.app_item_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemSpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order icon, name, permissions decides which id is reported when several are
      // absent.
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

      id = R.id.permissions;
      TextView permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      return new AppItemSpBinding((LinearLayout) rootView, icon, name, permissions);
    }
    // Example: icon and name found but permissions absent leaves id at R.id.permissions, whose
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
