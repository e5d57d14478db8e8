/*
 * Wraps the image_item layout, a FrameLayout root with an icon and an itemCount text, in a typed
 * object. bind finds both ids in turn and throws on the first one absent. The inflate overloads
 * create the tree and call bind.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

/**
 * Binding for image_item. Every view is required: bind throws before constructing if an id is
 * missing, so no field of a built instance is null.
 */
public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView itemCount;

  private ImageItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView itemCount) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemCount = itemCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for it
    // without adding it; addView below does the adding.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the error can name it.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      // Both children exist here; the cast fails with ClassCastException if the root is not a
      // FrameLayout.
      return new ImageItemBinding((FrameLayout) rootView, icon, itemCount);
    }
    // Example: icon found, itemCount absent: id is R.id.itemCount and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
