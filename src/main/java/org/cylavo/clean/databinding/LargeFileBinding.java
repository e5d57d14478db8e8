/*
 * Wraps the large_file layout in an object with a CheckBox, an icon and three text views, name,
 * path and size, under a LinearLayout root. bind searches those five ids in order and builds the
 * object only if every one is present. The inflate overloads create the view tree and then
 * delegate to bind.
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
 * Binding for large_file. Every view is required: bind throws before constructing if an id is
 * missing, so no field of a built instance is null.
 */
public final class LargeFileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this same view on each call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView path;

  @NonNull
  public final TextView size;

  private LargeFileBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull AppCompatImageView icon, @NonNull TextView name, @NonNull TextView path,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.check = check;
    this.icon = icon;
    this.name = name;
    this.path = path;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so no layout params come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.large_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeFileBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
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

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Reached only when all five views exist; a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new LargeFileBinding((LinearLayout) rootView, check, icon, name, path, size);
    }
    // Example: if path is absent, id is R.id.path and size is never looked up. getResourceName
    // then turns that id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
