/*
 * Binds the permission_item layout to typed references, so callers reach its five child views
 * without lookups. Either inflate overload produces the root view and hands it to bind. bind finds
 * each child by id in a fixed order and builds the binding, failing on the first id it cannot
 * find. getRoot then returns the CardView that the layout starts with.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class PermissionItemBinding implements ViewBinding {
  /**
   * Kept as a CardView so getRoot can return it without a cast; bind supplies it by casting the
   * inflated root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView checkEnabled;

  @NonNull
  public final AppCompatTextView enableNowBtn;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView text;

  private PermissionItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView checkEnabled, @NonNull AppCompatTextView enableNowBtn,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.checkEnabled = checkEnabled;
    this.enableNowBtn = enableNowBtn;
    this.icon = icon;
    this.name = name;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root from it, and false
    // makes inflate return the inflated root itself rather than the parent. The root is then added
    // by hand only when asked, so parent must not be null when attachToParent is true, since it is
    // dereferenced.
    View root = inflater.inflate(R.layout.permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each lookup searches the root's children and their descendants, not the root itself. For
    // example, if checkEnabled and enableNowBtn are found but icon is not, id holds R.id.icon when
    // the block is left.
    missingId: {
      id = R.id.checkEnabled;
      AppCompatImageView checkEnabled = ViewBindings.findChildViewById(rootView, id);
      if (checkEnabled == null) {
        break missingId;
      }

      id = R.id.enableNowBtn;
      AppCompatTextView enableNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableNowBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, so bind fits only views
      // whose root is a CardView.
      return new PermissionItemBinding((CardView) rootView, checkEnabled, enableNowBtn, icon, name,
          text);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this line
    // is reached only after a break, so id is always set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
