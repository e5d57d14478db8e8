/*
 * Binds the usage_switch_layout layout, rooted at a ConstraintLayout, to its icon, lastUsedTime,
 * name and switchBtn views. The inflate overloads produce the root and call bind. bind resolves
 * the four views by id in that order and stops at the first absent one with a NullPointerException
 * that names it. The fields are final, so a binding holds the views found at bind time.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class UsageSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView lastUsedTime;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final SwitchCompat switchBtn;

  private UsageSwitchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView lastUsedTime,
      @NonNull AppCompatTextView name, @NonNull SwitchCompat switchBtn) {
    this.rootView = rootView;
    this.icon = icon;
    this.lastUsedTime = lastUsedTime;
    this.name = name;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields the layout root with layout params
    // taken from the parent. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.usage_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageSwitchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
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

      id = R.id.switchBtn;
      // The generic result is cast to SwitchCompat on assignment, so a view of another type under
      // switchBtn raises ClassCastException here rather than returning null.
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UsageSwitchLayoutBinding((ConstraintLayout) rootView, icon, lastUsedTime, name,
          switchBtn);
    }
    // Reached only by a break, so id holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
