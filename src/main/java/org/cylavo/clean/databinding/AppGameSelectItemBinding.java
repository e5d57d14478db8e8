/*
 * Binds the app_game_select_item layout, a LinearLayout root holding a button, an icon and a name
 * text. bind searches for the three ids in order and builds the object only when all are present.
 * The inflate overloads create the tree first and then delegate to it.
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

import com.google.android.material.button.MaterialButton;

import org.cylavo.clean.R;

/**
 * Binding for app_game_select_item. Every view is required: bind throws before constructing if an
 * id is missing, so no field of a built instance is null.
 */
public final class AppGameSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  private AppGameSelectItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton add,
      @NonNull AppCompatImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.add = add;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGameSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppGameSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_game_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGameSelectItemBinding bind(@NonNull View rootView) {
    // Overwritten before each search; after a break it is the id of the child that was not found.
    int id;
    missingId: {
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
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

      // The cast to LinearLayout happens only after all three lookups pass, so a wrong root type
      // fails with ClassCastException.
      return new AppGameSelectItemBinding((LinearLayout) rootView, add, icon, name);
    }
    // Example: add and icon found, name absent: id is R.id.name and the message carries that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
