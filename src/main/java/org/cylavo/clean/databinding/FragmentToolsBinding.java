/*
 * Inflates or wraps the tools layout and exposes its ScrollView root plus fifteen child views:
 * text items, a crown image, a card and a material button. The inflate overloads build the view
 * tree and delegate to bind. bind fetches each child by ID in declaration order. It returns a
 * holder only if all fifteen are present and otherwise throws a NullPointerException naming the
 * first absent ID. Each field refers to a view inside the root's tree, so the holder is only as
 * valid as that tree.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.cylavo.clean.R;

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView batteryInfoBtn;

  @NonNull
  public final AppCompatTextView batteryMonitorBtn;

  @NonNull
  public final AppCompatTextView boostBtn;

  /**
   * The only image view among the children, unlike the text views around it.
   */
  @NonNull
  public final AppCompatImageView crown;

  @NonNull
  public final AppCompatTextView deepCleanBtn;

  @NonNull
  public final AppCompatTextView duplicateFileCleanBtn;

  @NonNull
  public final AppCompatTextView gameBoostBtn;

  @NonNull
  public final AppCompatTextView imageCleanBtn;

  @NonNull
  public final AppCompatTextView junkCleanBtn;

  @NonNull
  public final AppCompatTextView largeFileCleanBtn;

  @NonNull
  public final AppCompatTextView sensitiveAppsBtn;

  @NonNull
  public final AppCompatTextView uninstallAppsBtn;

  /**
   * A MaterialCardView that contains or sits beside upgradeToPremBtn; both are bound separately.
   */
  @NonNull
  public final MaterialCardView upgradePremBox;

  @NonNull
  public final MaterialButton upgradeToPremBtn;

  @NonNull
  public final AppCompatTextView usageTimeBtn;

  /**
   * Private: the only path to an instance is bind, which passes views it has already checked for
   * null.
   */
  private FragmentToolsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView batteryInfoBtn, @NonNull AppCompatTextView batteryMonitorBtn,
      @NonNull AppCompatTextView boostBtn, @NonNull AppCompatImageView crown,
      @NonNull AppCompatTextView deepCleanBtn, @NonNull AppCompatTextView duplicateFileCleanBtn,
      @NonNull AppCompatTextView gameBoostBtn, @NonNull AppCompatTextView imageCleanBtn,
      @NonNull AppCompatTextView junkCleanBtn, @NonNull AppCompatTextView largeFileCleanBtn,
      @NonNull AppCompatTextView sensitiveAppsBtn, @NonNull AppCompatTextView uninstallAppsBtn,
      @NonNull MaterialCardView upgradePremBox, @NonNull MaterialButton upgradeToPremBtn,
      @NonNull AppCompatTextView usageTimeBtn) {
    this.rootView = rootView;
    this.batteryInfoBtn = batteryInfoBtn;
    this.batteryMonitorBtn = batteryMonitorBtn;
    this.boostBtn = boostBtn;
    this.crown = crown;
    this.deepCleanBtn = deepCleanBtn;
    this.duplicateFileCleanBtn = duplicateFileCleanBtn;
    this.gameBoostBtn = gameBoostBtn;
    this.imageCleanBtn = imageCleanBtn;
    this.junkCleanBtn = junkCleanBtn;
    this.largeFileCleanBtn = largeFileCleanBtn;
    this.sensitiveAppsBtn = sensitiveAppsBtn;
    this.uninstallAppsBtn = uninstallAppsBtn;
    this.upgradePremBox = upgradePremBox;
    this.upgradeToPremBtn = upgradeToPremBtn;
    this.usageTimeBtn = usageTimeBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither sets layout parameters from a container nor attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated ScrollView rather than the parent, and
    // addView does the attaching when requested. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run in this order, and the first null breaks out with id naming that
    // view. For example, if usageTimeBtn is absent, the fourteen lookups before it succeed and the
    // message names usageTimeBtn.
    missingId: {
      id = R.id.batteryInfoBtn;
      // findChildViewById is generic, so the declared local type is the cast target; a view of
      // another type under this ID throws ClassCastException here rather than returning null.
      AppCompatTextView batteryInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (batteryInfoBtn == null) {
        break missingId;
      }

      id = R.id.batteryMonitorBtn;
      AppCompatTextView batteryMonitorBtn = ViewBindings.findChildViewById(rootView, id);
      if (batteryMonitorBtn == null) {
        break missingId;
      }

      id = R.id.boostBtn;
      AppCompatTextView boostBtn = ViewBindings.findChildViewById(rootView, id);
      if (boostBtn == null) {
        break missingId;
      }

      id = R.id.crown;
      // Declared as AppCompatImageView; if a text view has this ID, the assignment fails with
      // ClassCastException.
      AppCompatImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.deepCleanBtn;
      AppCompatTextView deepCleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (deepCleanBtn == null) {
        break missingId;
      }

      id = R.id.duplicateFileCleanBtn;
      AppCompatTextView duplicateFileCleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (duplicateFileCleanBtn == null) {
        break missingId;
      }

      id = R.id.gameBoostBtn;
      AppCompatTextView gameBoostBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameBoostBtn == null) {
        break missingId;
      }

      id = R.id.imageCleanBtn;
      AppCompatTextView imageCleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageCleanBtn == null) {
        break missingId;
      }

      id = R.id.junkCleanBtn;
      AppCompatTextView junkCleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (junkCleanBtn == null) {
        break missingId;
      }

      id = R.id.largeFileCleanBtn;
      AppCompatTextView largeFileCleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (largeFileCleanBtn == null) {
        break missingId;
      }

      id = R.id.sensitiveAppsBtn;
      AppCompatTextView sensitiveAppsBtn = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveAppsBtn == null) {
        break missingId;
      }

      id = R.id.uninstallAppsBtn;
      AppCompatTextView uninstallAppsBtn = ViewBindings.findChildViewById(rootView, id);
      if (uninstallAppsBtn == null) {
        break missingId;
      }

      id = R.id.upgradePremBox;
      // Typed as MaterialCardView and MaterialButton for the next lookup, so those views must be
      // of those classes or subclasses.
      MaterialCardView upgradePremBox = ViewBindings.findChildViewById(rootView, id);
      if (upgradePremBox == null) {
        break missingId;
      }

      id = R.id.upgradeToPremBtn;
      MaterialButton upgradeToPremBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPremBtn == null) {
        break missingId;
      }

      id = R.id.usageTimeBtn;
      AppCompatTextView usageTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (usageTimeBtn == null) {
        break missingId;
      }

      // Runs only when no lookup broke out, so every argument is non-null. The cast fails if the
      // root is not a ScrollView.
      return new FragmentToolsBinding((ScrollView) rootView, batteryInfoBtn, batteryMonitorBtn,
          boostBtn, crown, deepCleanBtn, duplicateFileCleanBtn, gameBoostBtn, imageCleanBtn,
          junkCleanBtn, largeFileCleanBtn, sensitiveAppsBtn, uninstallAppsBtn, upgradePremBox,
          upgradeToPremBtn, usageTimeBtn);
    }
    // Reached only through a break. id then holds the resource that was not found, and
    // getResourceName turns it into package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
