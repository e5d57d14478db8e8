/*
 * Binds twenty-one required descendant views of a ConstraintLayout-rooted layout to typed final
 * fields: image views, card views, FrameLayouts, TextViews and one GridLayout. Either inflate
 * overload inflates the layout detached, optionally adds it to a parent, and hands the root to
 * bind. bind looks up each ID in field order, leaves through a labelled break at the first one not
 * found, and throws with that ID's resource name. Only when all are found does it call the private
 * constructor. The binding keeps no state besides these references.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields Ic1 to Ic4 begin with a capital letter, while the IDs they are bound from are _ic1 to
   * _ic4. The lookups in bind depend on those IDs, not on the field names.
   */
  @NonNull
  public final AppCompatImageView Ic1;

  @NonNull
  public final AppCompatImageView Ic2;

  @NonNull
  public final AppCompatImageView Ic3;

  @NonNull
  public final AppCompatImageView Ic4;

  @NonNull
  public final CardView boost;

  /**
   * btnBox, cleanBtn, cleanBtnBg, cleanBtnBgGradient and both pulse lines all share the
   * FrameLayout type, so swapping any two of them in an argument list would still compile.
   */
  @NonNull
  public final FrameLayout btnBox;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final FrameLayout cleanBtn;

  @NonNull
  public final FrameLayout cleanBtnBg;

  @NonNull
  public final FrameLayout cleanBtnBgGradient;

  @NonNull
  public final CardView cooler;

  @NonNull
  public final CardView junkClean;

  @NonNull
  public final TextView memoryUsed;

  @NonNull
  public final CardView powerSave;

  @NonNull
  public final FrameLayout pulseLine1;

  @NonNull
  public final FrameLayout pulseLine2;

  @NonNull
  public final TextView tempUsed;

  @NonNull
  public final GridLayout toolGreed;

  @NonNull
  public final TextView usedStorageText;

  @NonNull
  public final AppCompatImageView warningPointJC;

  @NonNull
  public final AppCompatImageView warningPointPS;

  /**
   * Parameter order must match the argument order in the call at the end of bind. Many
   * neighbouring parameters share a type, so a mismatch would silently bind a field to the wrong
   * view.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView Ic1, @NonNull AppCompatImageView Ic2,
      @NonNull AppCompatImageView Ic3, @NonNull AppCompatImageView Ic4, @NonNull CardView boost,
      @NonNull FrameLayout btnBox, @NonNull AppCompatImageView chevron,
      @NonNull FrameLayout cleanBtn, @NonNull FrameLayout cleanBtnBg,
      @NonNull FrameLayout cleanBtnBgGradient, @NonNull CardView cooler,
      @NonNull CardView junkClean, @NonNull TextView memoryUsed, @NonNull CardView powerSave,
      @NonNull FrameLayout pulseLine1, @NonNull FrameLayout pulseLine2, @NonNull TextView tempUsed,
      @NonNull GridLayout toolGreed, @NonNull TextView usedStorageText,
      @NonNull AppCompatImageView warningPointJC, @NonNull AppCompatImageView warningPointPS) {
    this.rootView = rootView;
    this.Ic1 = Ic1;
    this.Ic2 = Ic2;
    this.Ic3 = Ic3;
    this.Ic4 = Ic4;
    this.boost = boost;
    this.btnBox = btnBox;
    this.chevron = chevron;
    this.cleanBtn = cleanBtn;
    this.cleanBtnBg = cleanBtnBg;
    this.cleanBtnBgGradient = cleanBtnBgGradient;
    this.cooler = cooler;
    this.junkClean = junkClean;
    this.memoryUsed = memoryUsed;
    this.powerSave = powerSave;
    this.pulseLine1 = pulseLine1;
    this.pulseLine2 = pulseLine2;
    this.tempUsed = tempUsed;
    this.toolGreed = toolGreed;
    this.usedStorageText = usedStorageText;
    this.warningPointJC = warningPointJC;
    this.warningPointPS = warningPointPS;
  }

  /**
   * Returns the outer ConstraintLayout that was passed to bind, not any of the child layouts.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are generated for the root, so its layout_ attributes
    // from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view even when a parent is
    // given. addView below then attaches it, and it throws if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twenty-one lookups run in field order, and each sets id first, so a break always leaves id
    // on the view that was missing. For example, if pulseLine2 and tempUsed are both absent, the
    // sixteenth lookup breaks and only pulseLine2 is reported.
    missingId: {
      // Unlike the field Ic1, this ID has a leading underscore and is lower case; the same holds
      // for the next three lookups.
      id = R.id._ic1;
      // The generic result is cast to AppCompatImageView on assignment, so a view with this ID but
      // another class throws ClassCastException instead of reaching the missing-ID path.
      AppCompatImageView Ic1 = ViewBindings.findChildViewById(rootView, id);
      if (Ic1 == null) {
        break missingId;
      }

      id = R.id._ic2;
      AppCompatImageView Ic2 = ViewBindings.findChildViewById(rootView, id);
      if (Ic2 == null) {
        break missingId;
      }

      id = R.id._ic3;
      AppCompatImageView Ic3 = ViewBindings.findChildViewById(rootView, id);
      if (Ic3 == null) {
        break missingId;
      }

      id = R.id._ic4;
      AppCompatImageView Ic4 = ViewBindings.findChildViewById(rootView, id);
      if (Ic4 == null) {
        break missingId;
      }

      id = R.id.boost;
      CardView boost = ViewBindings.findChildViewById(rootView, id);
      if (boost == null) {
        break missingId;
      }

      id = R.id.btnBox;
      FrameLayout btnBox = ViewBindings.findChildViewById(rootView, id);
      if (btnBox == null) {
        break missingId;
      }

      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.cleanBtn;
      FrameLayout cleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.cleanBtnBg;
      FrameLayout cleanBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (cleanBtnBg == null) {
        break missingId;
      }

      id = R.id.cleanBtnBgGradient;
      FrameLayout cleanBtnBgGradient = ViewBindings.findChildViewById(rootView, id);
      if (cleanBtnBgGradient == null) {
        break missingId;
      }

      id = R.id.cooler;
      CardView cooler = ViewBindings.findChildViewById(rootView, id);
      if (cooler == null) {
        break missingId;
      }

      id = R.id.junkClean;
      CardView junkClean = ViewBindings.findChildViewById(rootView, id);
      if (junkClean == null) {
        break missingId;
      }

      id = R.id.memoryUsed;
      TextView memoryUsed = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsed == null) {
        break missingId;
      }

      id = R.id.powerSave;
      CardView powerSave = ViewBindings.findChildViewById(rootView, id);
      if (powerSave == null) {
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

      id = R.id.tempUsed;
      TextView tempUsed = ViewBindings.findChildViewById(rootView, id);
      if (tempUsed == null) {
        break missingId;
      }

      id = R.id.toolGreed;
      GridLayout toolGreed = ViewBindings.findChildViewById(rootView, id);
      if (toolGreed == null) {
        break missingId;
      }

      id = R.id.usedStorageText;
      TextView usedStorageText = ViewBindings.findChildViewById(rootView, id);
      if (usedStorageText == null) {
        break missingId;
      }

      id = R.id.warningPointJC;
      AppCompatImageView warningPointJC = ViewBindings.findChildViewById(rootView, id);
      if (warningPointJC == null) {
        break missingId;
      }

      id = R.id.warningPointPS;
      AppCompatImageView warningPointPS = ViewBindings.findChildViewById(rootView, id);
      if (warningPointPS == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The cast of rootView still throws if bind was
      // given a view that is not a ConstraintLayout.
      return new FragmentMainBinding((ConstraintLayout) rootView, Ic1, Ic2, Ic3, Ic4, boost,
          btnBox, chevron, cleanBtn, cleanBtnBg, cleanBtnBgGradient, cooler, junkClean, memoryUsed,
          powerSave, pulseLine1, pulseLine2, tempUsed, toolGreed, usedStorageText, warningPointJC,
          warningPointPS);
    }
    // getResourceName yields the full package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers must catch NullPointerException to detect a layout that lacks one of the twenty-one
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
