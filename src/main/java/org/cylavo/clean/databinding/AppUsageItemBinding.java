/*
 * Holds typed references to the four child views of the app_usage_item layout, so callers skip
 * repeated id lookups. Either inflate overload creates the view tree and hands it to bind. bind
 * finds each child by id and throws a NullPointerException naming the first one that is absent.
 * Otherwise it wraps the views in a new instance whose fields never change afterwards, and getRoot
 * returns the ConstraintLayout at the top of the tree.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class AppUsageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView lastUsedTime;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView usageTime;

  private AppUsageItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView lastUsedTime, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView usageTime) {
    this.rootView = rootView;
    this.icon = icon;
    this.lastUsedTime = lastUsedTime;
    this.name = name;
    this.usageTime = usageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUsageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's own root layout attributes are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUsageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachment off lets the parent supply layout parameters, while
    // attachment is left to the explicit addView below; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.app_usage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUsageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lastUsedTime;
      AppCompatTextView lastUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (lastUsedTime == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.usageTime;
      AppCompatTextView usageTime = ViewBindings.findChildViewById(rootView, id);
      if (usageTime == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new AppUsageItemBinding((ConstraintLayout) rootView, icon, lastUsedTime, name,
          usageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
