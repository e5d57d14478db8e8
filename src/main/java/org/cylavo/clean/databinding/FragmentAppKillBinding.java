/*
 * Wraps a fragment_app_kill layout tree and exposes its sixteen required children, including the
 * numbered glare and pulseLine groups, as final fields on one object. Callers inflate the layout
 * through either inflate overload, or pass an existing tree to bind; both paths build the binding
 * in bind. bind looks the children up one at a time in field order and constructs the binding only
 * when all sixteen are present. The first absent child stops the scan with an exception naming its
 * id, and the root must be a ConstraintLayout for the final cast to succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class FragmentAppKillBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIconImg;

  @NonNull
  public final TextView appKillCount;

  @NonNull
  public final FrameLayout btnBox;

  @NonNull
  public final FrameLayout cleanBtn;

  /**
   * glare1 through glare8 are separate fields, not an array, so code that treats them as a group
   * must reference each name.
   */
  @NonNull
  public final FrameLayout glare1;

  @NonNull
  public final FrameLayout glare2;

  @NonNull
  public final FrameLayout glare3;

  @NonNull
  public final FrameLayout glare4;

  @NonNull
  public final FrameLayout glare5;

  @NonNull
  public final FrameLayout glare6;

  @NonNull
  public final FrameLayout glare7;

  @NonNull
  public final FrameLayout glare8;

  /**
   * pulseLine1 through pulseLine3 follow the same pattern: three individually named FrameLayout
   * fields, each required by bind.
   */
  @NonNull
  public final FrameLayout pulseLine1;

  @NonNull
  public final FrameLayout pulseLine2;

  @NonNull
  public final FrameLayout pulseLine3;

  @NonNull
  public final TextView usedStorageText;

  /**
   * Arguments must follow bind's order exactly; many share the type FrameLayout, so swapping two
   * of them would still compile but assign views to the wrong fields.
   */
  private FragmentAppKillBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIconImg, @NonNull TextView appKillCount,
      @NonNull FrameLayout btnBox, @NonNull FrameLayout cleanBtn, @NonNull FrameLayout glare1,
      @NonNull FrameLayout glare2, @NonNull FrameLayout glare3, @NonNull FrameLayout glare4,
      @NonNull FrameLayout glare5, @NonNull FrameLayout glare6, @NonNull FrameLayout glare7,
      @NonNull FrameLayout glare8, @NonNull FrameLayout pulseLine1, @NonNull FrameLayout pulseLine2,
      @NonNull FrameLayout pulseLine3, @NonNull TextView usedStorageText) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appKillCount = appKillCount;
    this.btnBox = btnBox;
    this.cleanBtn = cleanBtn;
    this.glare1 = glare1;
    this.glare2 = glare2;
    this.glare3 = glare3;
    this.glare4 = glare4;
    this.glare5 = glare5;
    this.glare6 = glare6;
    this.glare7 = glare7;
    this.glare8 = glare8;
    this.pulseLine1 = pulseLine1;
    this.pulseLine2 = pulseLine2;
    this.pulseLine3 = pulseLine3;
    this.usedStorageText = usedStorageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppKillBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding; getRoot must be added to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; because the attach flag passed to the inflater
    // is false, the returned view is the layout root that bind can cast. With attachToParent true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_app_kill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null, so a successful call always yields a
   * binding with every field set.
   */
  @NonNull
  public static FragmentAppKillBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.appIconImg;
      AppCompatImageView appIconImg = ViewBindings.findChildViewById(rootView, id);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.appKillCount;
      TextView appKillCount = ViewBindings.findChildViewById(rootView, id);
      if (appKillCount == null) {
        break missingId;
      }

      id = R.id.btnBox;
      FrameLayout btnBox = ViewBindings.findChildViewById(rootView, id);
      if (btnBox == null) {
        break missingId;
      }

      id = R.id.cleanBtn;
      FrameLayout cleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanBtn == null) {
        break missingId;
      }

      // Each glare lookup is checked separately; if, say, glare3 and glare6 are both absent, only
      // glare3 is reported, because the scan stops at the first break.
      id = R.id.glare1;
      FrameLayout glare1 = ViewBindings.findChildViewById(rootView, id);
      if (glare1 == null) {
        break missingId;
      }

      id = R.id.glare2;
      FrameLayout glare2 = ViewBindings.findChildViewById(rootView, id);
      if (glare2 == null) {
        break missingId;
      }

      id = R.id.glare3;
      FrameLayout glare3 = ViewBindings.findChildViewById(rootView, id);
      if (glare3 == null) {
        break missingId;
      }

      id = R.id.glare4;
      FrameLayout glare4 = ViewBindings.findChildViewById(rootView, id);
      if (glare4 == null) {
        break missingId;
      }

      id = R.id.glare5;
      FrameLayout glare5 = ViewBindings.findChildViewById(rootView, id);
      if (glare5 == null) {
        break missingId;
      }

      id = R.id.glare6;
      FrameLayout glare6 = ViewBindings.findChildViewById(rootView, id);
      if (glare6 == null) {
        break missingId;
      }

      id = R.id.glare7;
      FrameLayout glare7 = ViewBindings.findChildViewById(rootView, id);
      if (glare7 == null) {
        break missingId;
      }

      id = R.id.glare8;
      FrameLayout glare8 = ViewBindings.findChildViewById(rootView, id);
      if (glare8 == null) {
        break missingId;
      }

      // The pulseLine group is checked after all eight glare views, so a missing glare id is
      // reported ahead of any missing pulseLine id.
      id = R.id.pulseLine1;
      FrameLayout pulseLine1 = ViewBindings.findChildViewById(rootView, id);
      if (pulseLine1 == null) {
        break missingId;
      }

      id = R.id.pulseLine2;
      FrameLayout pulseLine2 = ViewBindings.findChildViewById(rootView, id);
      if (pulseLine2 == null) {
        break missingId;
      }

      id = R.id.pulseLine3;
      FrameLayout pulseLine3 = ViewBindings.findChildViewById(rootView, id);
      if (pulseLine3 == null) {
        break missingId;
      }

      id = R.id.usedStorageText;
      TextView usedStorageText = ViewBindings.findChildViewById(rootView, id);
      if (usedStorageText == null) {
        break missingId;
      }

      // The cast happens only after all sixteen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view message.
      return new FragmentAppKillBinding((ConstraintLayout) rootView, appIconImg, appKillCount,
          btnBox, cleanBtn, glare1, glare2, glare3, glare4, glare5, glare6, glare7, glare8,
          pulseLine1, pulseLine2, pulseLine3, usedStorageText);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that child's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
