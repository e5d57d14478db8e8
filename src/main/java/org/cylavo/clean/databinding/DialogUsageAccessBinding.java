/*
 * Binds the dialog_usage_access layout, whose ConstraintLayout root holds a frame, a close image,
 * a continue button, two texts and an included sub-layout. Inflate builds the tree and calls bind,
 * which looks up each child by id and throws a NullPointerException naming the first missing one.
 * bind hands the included view to UsageSwitchLayoutBinding.bind, so the sub-layout is exposed as
 * its own binding. The resulting fields are final and reflect the views found at bind time.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.cylavo.clean.R;

public final class DialogUsageAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appPlate;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached
   * through its fields.
   */
  @NonNull
  public final UsageSwitchLayoutBinding usageAppLayout;

  private DialogUsageAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appPlate, @NonNull AppCompatImageView close,
      @NonNull MaterialButton continueBtn, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title, @NonNull UsageSwitchLayoutBinding usageAppLayout) {
    this.rootView = rootView;
    this.appPlate = appPlate;
    this.close = close;
    this.continueBtn = continueBtn;
    this.subTitle = subTitle;
    this.title = title;
    this.usageAppLayout = usageAppLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsageAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsageAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; adding to the parent is the
    // explicit addView step, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_usage_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsageAccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appPlate;
      FrameLayout appPlate = ViewBindings.findChildViewById(rootView, id);
      if (appPlate == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.usageAppLayout;
      // Found as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind call below.
      View usageAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageAppLayout == null) {
        break missingId;
      }
      // Runs only after all six direct lookups succeed, and its result, not the raw view, is what
      // the constructor receives.
      UsageSwitchLayoutBinding binding_usageAppLayout = UsageSwitchLayoutBinding.bind(usageAppLayout);

      return new DialogUsageAccessBinding((ConstraintLayout) rootView, appPlate, close, continueBtn,
          subTitle, title, binding_usageAppLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
