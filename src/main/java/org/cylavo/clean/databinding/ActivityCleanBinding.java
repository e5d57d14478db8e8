/*
 * Inflates activity_clean and binds fifteen views under a ConstraintLayout root: five CheckBox and
 * ProgressBar pairs sharing a prefix, a MaterialButton, three TextViews and a toolbar. Either
 * inflate overload inflates detached, attaches on request and passes the root to bind. bind
 * searches the root's children for each id in alphabetical field order, stops at the first one
 * missing and throws, and only when all fifteen are present calls the private constructor.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.cylavo.clean.R;

/**
 * Binding for activity_clean. Every view is required: bind throws before constructing if an id is
 * missing, so no field of a built instance is null.
 */
public final class ActivityCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each CheckBox here has a ProgressBar with the same prefix (adsSpam, apks, appCache, sysCache,
   * uninstallRed); the two halves of a pair are looked up separately, so a layout missing either
   * one fails bind.
   */
  @NonNull
  public final CheckBox adsSpamCheckBox;

  @NonNull
  public final ProgressBar adsSpamProgress;

  @NonNull
  public final CheckBox apksCheckBox;

  @NonNull
  public final ProgressBar apksProgress;

  @NonNull
  public final CheckBox appCacheCheckBox;

  @NonNull
  public final ProgressBar appCacheProgress;

  @NonNull
  public final MaterialButton optbutton;

  @NonNull
  public final TextView scanPath;

  @NonNull
  public final TextView sizeType;

  @NonNull
  public final CheckBox sysCacheCheckBox;

  @NonNull
  public final ProgressBar sysCacheProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalSize;

  @NonNull
  public final CheckBox uninstallRedCheckBox;

  @NonNull
  public final ProgressBar uninstallRedProgress;

  /**
   * Parameter order matches the field order and bind's lookup order; since many parameters share a
   * type, swapping two CheckBox or ProgressBar arguments would still compile and bind the wrong
   * views.
   */
  private ActivityCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox adsSpamCheckBox, @NonNull ProgressBar adsSpamProgress,
      @NonNull CheckBox apksCheckBox, @NonNull ProgressBar apksProgress,
      @NonNull CheckBox appCacheCheckBox, @NonNull ProgressBar appCacheProgress,
      @NonNull MaterialButton optbutton, @NonNull TextView scanPath, @NonNull TextView sizeType,
      @NonNull CheckBox sysCacheCheckBox, @NonNull ProgressBar sysCacheProgress,
      @NonNull Toolbar toolbar, @NonNull TextView totalSize, @NonNull CheckBox uninstallRedCheckBox,
      @NonNull ProgressBar uninstallRedProgress) {
    this.rootView = rootView;
    this.adsSpamCheckBox = adsSpamCheckBox;
    this.adsSpamProgress = adsSpamProgress;
    this.apksCheckBox = apksCheckBox;
    this.apksProgress = apksProgress;
    this.appCacheCheckBox = appCacheCheckBox;
    this.appCacheProgress = appCacheProgress;
    this.optbutton = optbutton;
    this.scanPath = scanPath;
    this.sizeType = sizeType;
    this.sysCacheCheckBox = sysCacheCheckBox;
    this.sysCacheProgress = sysCacheProgress;
    this.toolbar = toolbar;
    this.totalSize = totalSize;
    this.uninstallRedCheckBox = uninstallRedCheckBox;
    this.uninstallRedProgress = uninstallRedProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; parent, when given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_clean, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fifteen lookups first assigns id, so a break carries the first missing id out of
    // the block; e.g. if optbutton and every earlier view are present but scanPath is absent, the
    // thrown message names scanPath and sizeType onward are never searched.
    missingId: {
      id = R.id.adsSpamCheckBox;
      CheckBox adsSpamCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (adsSpamCheckBox == null) {
        break missingId;
      }

      id = R.id.adsSpamProgress;
      ProgressBar adsSpamProgress = ViewBindings.findChildViewById(rootView, id);
      if (adsSpamProgress == null) {
        break missingId;
      }

      id = R.id.apksCheckBox;
      CheckBox apksCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (apksCheckBox == null) {
        break missingId;
      }

      id = R.id.apksProgress;
      ProgressBar apksProgress = ViewBindings.findChildViewById(rootView, id);
      if (apksProgress == null) {
        break missingId;
      }

      id = R.id.appCacheCheckBox;
      CheckBox appCacheCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (appCacheCheckBox == null) {
        break missingId;
      }

      id = R.id.appCacheProgress;
      ProgressBar appCacheProgress = ViewBindings.findChildViewById(rootView, id);
      if (appCacheProgress == null) {
        break missingId;
      }

      id = R.id.optbutton;
      // findChildViewById is generic, so if the view with this id is not a MaterialButton the
      // assignment throws ClassCastException instead of breaking to missingId; the same holds for
      // every typed lookup here.
      MaterialButton optbutton = ViewBindings.findChildViewById(rootView, id);
      if (optbutton == null) {
        break missingId;
      }

      id = R.id.scanPath;
      TextView scanPath = ViewBindings.findChildViewById(rootView, id);
      if (scanPath == null) {
        break missingId;
      }

      id = R.id.sizeType;
      TextView sizeType = ViewBindings.findChildViewById(rootView, id);
      if (sizeType == null) {
        break missingId;
      }

      id = R.id.sysCacheCheckBox;
      CheckBox sysCacheCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sysCacheCheckBox == null) {
        break missingId;
      }

      id = R.id.sysCacheProgress;
      ProgressBar sysCacheProgress = ViewBindings.findChildViewById(rootView, id);
      if (sysCacheProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalSize;
      TextView totalSize = ViewBindings.findChildViewById(rootView, id);
      if (totalSize == null) {
        break missingId;
      }

      id = R.id.uninstallRedCheckBox;
      CheckBox uninstallRedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (uninstallRedCheckBox == null) {
        break missingId;
      }

      id = R.id.uninstallRedProgress;
      ProgressBar uninstallRedProgress = ViewBindings.findChildViewById(rootView, id);
      if (uninstallRedProgress == null) {
        break missingId;
      }

      // The root cast happens last, after all fifteen lookups; a non-ConstraintLayout root throws
      // ClassCastException.
      return new ActivityCleanBinding((ConstraintLayout) rootView, adsSpamCheckBox, adsSpamProgress,
          apksCheckBox, apksProgress, appCacheCheckBox, appCacheProgress, optbutton, scanPath,
          sizeType, sysCacheCheckBox, sysCacheProgress, toolbar, totalSize, uninstallRedCheckBox,
          uninstallRedProgress);
    }
    // The numeric id is resolved to its resource name so the exception reports which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
