/*
 * Wraps a duplicate_file layout tree and exposes its seven required child views as final fields,
 * so callers reach them without repeated lookups. Both inflate overloads end in bind, which also
 * accepts a tree inflated elsewhere. bind resolves every child in a fixed order and builds the
 * instance only when all are found; otherwise it throws, naming the first missing id. The root
 * view must be a ConstraintLayout, because bind casts it.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class DuplicateFileBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which is typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomPlace;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatTextView size;

  private DuplicateFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomPlace, @NonNull CheckBox check, @NonNull AppCompatTextView date,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView name,
      @NonNull AppCompatImageView play, @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.bottomPlace = bottomPlace;
    this.check = check;
    this.date = date;
    this.icon = icon;
    this.name = name;
    this.play = play;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuplicateFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from until the
    // root is later added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuplicateFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that match it; attaching
    // happens in the next step, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.duplicate_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuplicateFileBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomPlace;
      // findChildViewById searches the children of rootView, not rootView itself.
      FrameLayout bottomPlace = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlace == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new DuplicateFileBinding((ConstraintLayout) rootView, bottomPlace, check, date, icon,
          name, play, size);
    }
    // Reached only through a break, so id holds the first missing child's id; getResourceName
    // turns it into a package:type/entry name. For example, a layout lacking both check and date
    // reports check, since check is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
