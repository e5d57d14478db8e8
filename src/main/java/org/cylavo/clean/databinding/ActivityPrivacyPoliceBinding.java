/*
 * Inflates activity_privacy_police and binds five views under a ConstraintLayout root: a CheckBox,
 * a TextView, a MaterialButton and two FrameLayouts, with no toolbar. Each inflate overload
 * inflates detached, attaches on request and passes the root to bind, which searches its children
 * for acceptCheckBox, acceptText, btnStart, glareFrame and pulseFrame in that order and calls the
 * private constructor only when all five are found.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.cylavo.clean.R;

/**
 * Binding for activity_privacy_police. Every view is required: bind throws before constructing if
 * an id is missing, so no field of a built instance is null.
 */
public final class ActivityPrivacyPoliceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox acceptCheckBox;

  @NonNull
  public final TextView acceptText;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final FrameLayout glareFrame;

  @NonNull
  public final FrameLayout pulseFrame;

  /**
   * glareFrame and pulseFrame are adjacent FrameLayout parameters, so swapping them would compile
   * yet bind each field to the other view; argument order must follow bind's lookups.
   */
  private ActivityPrivacyPoliceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox acceptCheckBox, @NonNull TextView acceptText,
      @NonNull MaterialButton btnStart, @NonNull FrameLayout glareFrame,
      @NonNull FrameLayout pulseFrame) {
    this.rootView = rootView;
    this.acceptCheckBox = acceptCheckBox;
    this.acceptText = acceptText;
    this.btnStart = btnStart;
    this.glareFrame = glareFrame;
    this.pulseFrame = pulseFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPoliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_privacy_police, parent, false);
    // This branch needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPoliceBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched when a break happens, so the message names the first missing
    // view; e.g. with acceptCheckBox and acceptText present but btnStart absent, the error names
    // btnStart and neither frame is searched.
    missingId: {
      id = R.id.acceptCheckBox;
      CheckBox acceptCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckBox == null) {
        break missingId;
      }

      id = R.id.acceptText;
      TextView acceptText = ViewBindings.findChildViewById(rootView, id);
      if (acceptText == null) {
        break missingId;
      }

      id = R.id.btnStart;
      // A view under this id that is not a MaterialButton makes the generic lookup's assignment
      // throw ClassCastException instead of breaking to missingId.
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.glareFrame;
      FrameLayout glareFrame = ViewBindings.findChildViewById(rootView, id);
      if (glareFrame == null) {
        break missingId;
      }

      id = R.id.pulseFrame;
      FrameLayout pulseFrame = ViewBindings.findChildViewById(rootView, id);
      if (pulseFrame == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all five lookups; any other root type throws
      // ClassCastException here.
      return new ActivityPrivacyPoliceBinding((ConstraintLayout) rootView, acceptCheckBox,
          acceptText, btnStart, glareFrame, pulseFrame);
    }
    // getResourceName turns the failing id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
