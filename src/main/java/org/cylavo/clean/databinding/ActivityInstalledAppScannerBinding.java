/*
 * Binds the activity_installed_app_scanner layout to typed fields. inflate builds the view tree
 * from the layout resource, attaches it to a parent only when asked, and passes the root to bind.
 * bind looks up seven child views by ID and hands them to the private constructor. Because bind
 * throws before construction if any lookup fails, every public field of an existing instance
 * refers to a found view. The root is returned by getRoot and must be a ConstraintLayout, since
 * bind casts it without a type check.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class ActivityInstalledAppScannerBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and returned by getRoot as the top of the bound tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIconImg;

  @NonNull
  public final ConstraintLayout chipBox;

  @NonNull
  public final AppCompatImageView progressImg;

  @NonNull
  public final AppCompatImageView radarScannerImg;

  @NonNull
  public final AppCompatImageView scanImg;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind or inflate, which pass a found view for every
   * argument.
   */
  private ActivityInstalledAppScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIconImg, @NonNull ConstraintLayout chipBox,
      @NonNull AppCompatImageView progressImg, @NonNull AppCompatImageView radarScannerImg,
      @NonNull AppCompatImageView scanImg, @NonNull TextView scanText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.chipBox = chipBox;
    this.progressImg = progressImg;
    this.radarScannerImg = radarScannerImg;
    this.scanImg = scanImg;
    this.scanText = scanText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstalledAppScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater generates no layout params for the root, and nothing is
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstalledAppScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent while deferring attachment, which happens below only when attachToParent is true and
    // so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_installed_app_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstalledAppScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.appIconImg;
      // findChildViewById searches the descendants of rootView, so a null result means no view in
      // the tree carries this ID.
      AppCompatImageView appIconImg = ViewBindings.findChildViewById(rootView, id);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.chipBox;
      ConstraintLayout chipBox = ViewBindings.findChildViewById(rootView, id);
      if (chipBox == null) {
        break missingId;
      }

      id = R.id.progressImg;
      AppCompatImageView progressImg = ViewBindings.findChildViewById(rootView, id);
      if (progressImg == null) {
        break missingId;
      }

      id = R.id.radarScannerImg;
      AppCompatImageView radarScannerImg = ViewBindings.findChildViewById(rootView, id);
      if (radarScannerImg == null) {
        break missingId;
      }

      id = R.id.scanImg;
      AppCompatImageView scanImg = ViewBindings.findChildViewById(rootView, id);
      if (scanImg == null) {
        break missingId;
      }

      id = R.id.scanText;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given the root of a different layout.
      return new ActivityInstalledAppScannerBinding((ConstraintLayout) rootView, appIconImg,
          chipBox, progressImg, radarScannerImg, scanImg, scanText, toolbar);
    }
    // id still holds the last ID assigned before the break: if the first five lookups succeed and
    // scanText is absent, id is R.id.scanText and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
