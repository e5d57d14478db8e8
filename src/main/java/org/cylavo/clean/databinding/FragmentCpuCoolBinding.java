/*
 * Holds typed references to the root and fourteen child views of the fragment_cpu_cool layout:
 * seven image views, five FrameLayouts and two TextViews. The inflate overloads inflate that
 * layout and hand the root to bind. bind finds every child by id, stops at the first one that is
 * absent, and otherwise passes all of them to the private constructor in the same order as the
 * fields.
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

public final class FragmentCpuCoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIconImg;

  @NonNull
  public final TextView appKillCount;

  /**
   * btnBox and cleanBtn are both plain FrameLayouts, so any click or state handling for them is
   * set up by the code that holds this binding, not here.
   */
  @NonNull
  public final FrameLayout btnBox;

  @NonNull
  public final FrameLayout cleanBtn;

  /**
   * The three pulseLine fields are FrameLayouts, not image views, so their type in the layout must
   * stay FrameLayout or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout pulseLine1;

  @NonNull
  public final FrameLayout pulseLine2;

  @NonNull
  public final FrameLayout pulseLine3;

  /**
   * The six snowflake fields are separate image views, each with its own id, and bind requires all
   * six to be present.
   */
  @NonNull
  public final AppCompatImageView snowflake1;

  @NonNull
  public final AppCompatImageView snowflake2;

  @NonNull
  public final AppCompatImageView snowflake3;

  @NonNull
  public final AppCompatImageView snowflake4;

  @NonNull
  public final AppCompatImageView snowflake5;

  @NonNull
  public final AppCompatImageView snowflake6;

  @NonNull
  public final TextView usedStorageText;

  /**
   * Stores each found view; bind has already checked all of them for null, so no check is repeated
   * here.
   */
  private FragmentCpuCoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIconImg, @NonNull TextView appKillCount,
      @NonNull FrameLayout btnBox, @NonNull FrameLayout cleanBtn, @NonNull FrameLayout pulseLine1,
      @NonNull FrameLayout pulseLine2, @NonNull FrameLayout pulseLine3,
      @NonNull AppCompatImageView snowflake1, @NonNull AppCompatImageView snowflake2,
      @NonNull AppCompatImageView snowflake3, @NonNull AppCompatImageView snowflake4,
      @NonNull AppCompatImageView snowflake5, @NonNull AppCompatImageView snowflake6,
      @NonNull TextView usedStorageText) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appKillCount = appKillCount;
    this.btnBox = btnBox;
    this.cleanBtn = cleanBtn;
    this.pulseLine1 = pulseLine1;
    this.pulseLine2 = pulseLine2;
    this.pulseLine3 = pulseLine3;
    this.snowflake1 = snowflake1;
    this.snowflake2 = snowflake2;
    this.snowflake3 = snowflake3;
    this.snowflake4 = snowflake4;
    this.snowflake5 = snowflake5;
    this.snowflake6 = snowflake6;
    this.usedStorageText = usedStorageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpuCoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpuCoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_cpu_cool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpuCoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so after a break, id names the child that failed. If
    // snowflake4 is missing, appIconImg through snowflake3 have been found, id equals
    // R.id.snowflake4, and snowflake5, snowflake6 and usedStorageText are never looked up.
    missingId: {
      id = R.id.appIconImg;
      // findChildViewById searches the views below rootView and returns null when the id is not
      // found. A view of a different class under that id fails on assignment instead.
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

      id = R.id.snowflake1;
      AppCompatImageView snowflake1 = ViewBindings.findChildViewById(rootView, id);
      if (snowflake1 == null) {
        break missingId;
      }

      id = R.id.snowflake2;
      AppCompatImageView snowflake2 = ViewBindings.findChildViewById(rootView, id);
      if (snowflake2 == null) {
        break missingId;
      }

      id = R.id.snowflake3;
      AppCompatImageView snowflake3 = ViewBindings.findChildViewById(rootView, id);
      if (snowflake3 == null) {
        break missingId;
      }

      id = R.id.snowflake4;
      AppCompatImageView snowflake4 = ViewBindings.findChildViewById(rootView, id);
      if (snowflake4 == null) {
        break missingId;
      }

      id = R.id.snowflake5;
      AppCompatImageView snowflake5 = ViewBindings.findChildViewById(rootView, id);
      if (snowflake5 == null) {
        break missingId;
      }

      id = R.id.snowflake6;
      AppCompatImageView snowflake6 = ViewBindings.findChildViewById(rootView, id);
      if (snowflake6 == null) {
        break missingId;
      }

      id = R.id.usedStorageText;
      TextView usedStorageText = ViewBindings.findChildViewById(rootView, id);
      if (usedStorageText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentCpuCoolBinding((ConstraintLayout) rootView, appIconImg, appKillCount,
          btnBox, cleanBtn, pulseLine1, pulseLine2, pulseLine3, snowflake1, snowflake2, snowflake3,
          snowflake4, snowflake5, snowflake6, usedStorageText);
    }
    // Turns the failed numeric id into its resource name, so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
