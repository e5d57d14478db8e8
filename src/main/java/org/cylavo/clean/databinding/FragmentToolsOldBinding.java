/*
 * Inflates or wraps the older tools layout. Its ScrollView root holds a FrameLayout boostBtn and
 * ten TextView children, kept as final fields. inflate and bind follow the same path as the other
 * layout holders. Children are fetched by ID in a fixed order. The first one missing stops the
 * lookup and raises a NullPointerException with its resource name.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class FragmentToolsOldBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView batteryInfoBtn;

  /**
   * Unlike the other children here, this is a FrameLayout, so a text view under this ID makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final FrameLayout boostBtn;

  @NonNull
  public final TextView duplicateFileCleanBtn;

  @NonNull
  public final TextView junkCleanBtn;

  @NonNull
  public final TextView largeFileCleanBtn;

  /**
   * memoryUsed and tempUsed are plain TextViews held the same way as the button-like items; this
   * class sets no text on them.
   */
  @NonNull
  public final TextView memoryUsed;

  @NonNull
  public final TextView phoneCoolerBtn;

  @NonNull
  public final TextView powerSaverBtn;

  @NonNull
  public final TextView sensitiveAppsBtn;

  @NonNull
  public final TextView tempUsed;

  @NonNull
  public final TextView uninstallAppsBtn;

  /**
   * Private; bind is the only caller and supplies eleven non-null child views.
   */
  private FragmentToolsOldBinding(@NonNull ScrollView rootView,
      @NonNull TextView batteryInfoBtn, @NonNull FrameLayout boostBtn,
      @NonNull TextView duplicateFileCleanBtn, @NonNull TextView junkCleanBtn,
      @NonNull TextView largeFileCleanBtn, @NonNull TextView memoryUsed,
      @NonNull TextView phoneCoolerBtn, @NonNull TextView powerSaverBtn,
      @NonNull TextView sensitiveAppsBtn, @NonNull TextView tempUsed,
      @NonNull TextView uninstallAppsBtn) {
    this.rootView = rootView;
    this.batteryInfoBtn = batteryInfoBtn;
    this.boostBtn = boostBtn;
    this.duplicateFileCleanBtn = duplicateFileCleanBtn;
    this.junkCleanBtn = junkCleanBtn;
    this.largeFileCleanBtn = largeFileCleanBtn;
    this.memoryUsed = memoryUsed;
    this.phoneCoolerBtn = phoneCoolerBtn;
    this.powerSaverBtn = powerSaverBtn;
    this.sensitiveAppsBtn = sensitiveAppsBtn;
    this.tempUsed = tempUsed;
    this.uninstallAppsBtn = uninstallAppsBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, the inflater returns this root and not the parent; attaching, if
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tools_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsOldBinding bind(@NonNull View rootView) {
    int id;
    // Resource IDs are shared across layouts in a package, so bind checks only that views with
    // these IDs exist under the root with compatible types. It does not check which layout file
    // was inflated. The first failed lookup breaks out with id set to that view's ID.
    missingId: {
      id = R.id.batteryInfoBtn;
      TextView batteryInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (batteryInfoBtn == null) {
        break missingId;
      }

      id = R.id.boostBtn;
      // The declared FrameLayout type is the cast target of the generic lookup, so a mismatched
      // view class fails here rather than at use.
      FrameLayout boostBtn = ViewBindings.findChildViewById(rootView, id);
      if (boostBtn == null) {
        break missingId;
      }

      id = R.id.duplicateFileCleanBtn;
      TextView duplicateFileCleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (duplicateFileCleanBtn == null) {
        break missingId;
      }

      id = R.id.junkCleanBtn;
      TextView junkCleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (junkCleanBtn == null) {
        break missingId;
      }

      id = R.id.largeFileCleanBtn;
      TextView largeFileCleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (largeFileCleanBtn == null) {
        break missingId;
      }

      id = R.id.memoryUsed;
      TextView memoryUsed = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsed == null) {
        break missingId;
      }

      id = R.id.phoneCoolerBtn;
      TextView phoneCoolerBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneCoolerBtn == null) {
        break missingId;
      }

      id = R.id.powerSaverBtn;
      TextView powerSaverBtn = ViewBindings.findChildViewById(rootView, id);
      if (powerSaverBtn == null) {
        break missingId;
      }

      id = R.id.sensitiveAppsBtn;
      TextView sensitiveAppsBtn = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveAppsBtn == null) {
        break missingId;
      }

      // If every lookup except tempUsed succeeds, id is R.id.tempUsed when the block is left, and
      // the thrown message names tempUsed.
      id = R.id.tempUsed;
      TextView tempUsed = ViewBindings.findChildViewById(rootView, id);
      if (tempUsed == null) {
        break missingId;
      }

      id = R.id.uninstallAppsBtn;
      TextView uninstallAppsBtn = ViewBindings.findChildViewById(rootView, id);
      if (uninstallAppsBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast throws ClassCastException if
      // the root is not a ScrollView.
      return new FragmentToolsOldBinding((ScrollView) rootView, batteryInfoBtn, boostBtn,
          duplicateFileCleanBtn, junkCleanBtn, largeFileCleanBtn, memoryUsed, phoneCoolerBtn,
          powerSaverBtn, sensitiveAppsBtn, tempUsed, uninstallAppsBtn);
    }
    // The message is built from the ID left in id, giving the full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
