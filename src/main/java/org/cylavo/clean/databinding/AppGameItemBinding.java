/*
 * Wraps the app_game_item layout, whose root is a FrameLayout, in an object exposing four typed
 * children. The inflate overloads build the tree and pass its root to bind. bind searches each id
 * in turn and constructs the object only when all four are found.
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
 * Binding for app_game_item. Every view is required: bind throws before constructing if an id is
 * missing, so no field of a built instance is null.
 */
public final class AppGameItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final FrameLayout checkContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  private AppGameItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView check,
      @NonNull FrameLayout checkContainer, @NonNull AppCompatImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.check = check;
    this.checkContainer = checkContainer;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the manual addView
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.app_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // check is searched before checkContainer, so when both are absent the message names check
      // and the remaining ids are never looked up.
      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkContainer;
      FrameLayout checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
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

      // Reached only when every lookup succeeded; a root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-view error.
      return new AppGameItemBinding((FrameLayout) rootView, check, checkContainer, icon, name);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
