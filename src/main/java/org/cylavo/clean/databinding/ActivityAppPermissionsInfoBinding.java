/*
 * Binds the fourteen child views of the activity_app_permissions_info layout to typed fields.
 * These include an icon and name, delete and detail buttons, the normPermBox card and the
 * sensPermRecycler list. Creation goes through inflate, which builds the tree and calls bind, or
 * through bind on an existing tree. bind resolves the views in the order the fields are declared
 * and stops at the first one it cannot find, throwing with that view's resource name; otherwise it
 * returns a binding whose fields are all non-null. The binding only stores references and does no
 * other work on the views.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.cylavo.clean.R;

public final class ActivityAppPermissionsInfoBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the supplied view to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIconImg;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialButton detail;

  @NonNull
  public final AppCompatImageView normIc;

  @NonNull
  public final MaterialCardView normPermBox;

  @NonNull
  public final AppCompatTextView normPermSize;

  @NonNull
  public final AppCompatTextView normPermText;

  @NonNull
  public final AppCompatTextView permissions;

  @NonNull
  public final AppCompatImageView sensPermIc;

  /**
   * The only RecyclerView in this binding; it is exposed here, but no adapter or layout manager is
   * attached to it.
   */
  @NonNull
  public final RecyclerView sensPermRecycler;

  @NonNull
  public final AppCompatTextView sensPermSize;

  @NonNull
  public final AppCompatTextView sensPermText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: bind is the sole caller, and it passes only views it has already found, in this exact
   * parameter order.
   */
  private ActivityAppPermissionsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIconImg, @NonNull AppCompatTextView appName,
      @NonNull MaterialButton delete, @NonNull MaterialButton detail,
      @NonNull AppCompatImageView normIc, @NonNull MaterialCardView normPermBox,
      @NonNull AppCompatTextView normPermSize, @NonNull AppCompatTextView normPermText,
      @NonNull AppCompatTextView permissions, @NonNull AppCompatImageView sensPermIc,
      @NonNull RecyclerView sensPermRecycler, @NonNull AppCompatTextView sensPermSize,
      @NonNull AppCompatTextView sensPermText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appName = appName;
    this.delete = delete;
    this.detail = detail;
    this.normIc = normIc;
    this.normPermBox = normPermBox;
    this.normPermSize = normPermSize;
    this.normPermText = normPermText;
    this.permissions = permissions;
    this.sensPermIc = sensPermIc;
    this.sensPermRecycler = sensPermRecycler;
    this.sensPermSize = sensPermSize;
    this.sensPermText = sensPermText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, delegating to the three-argument overload.
   */
  @NonNull
  public static ActivityAppPermissionsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPermissionsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is returned so that bind gets the layout's own
    // top view, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_app_permissions_info, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppPermissionsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Exiting this label skips construction, leaves id at the view that failed, and jumps to the
    // error lines after the block.
    missingId: {
      id = R.id.appIconImg;
      AppCompatImageView appIconImg = ViewBindings.findChildViewById(rootView, R.id.appIconImg);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.appName;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, R.id.appName);
      if (appName == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        break missingId;
      }

      id = R.id.detail;
      MaterialButton detail = ViewBindings.findChildViewById(rootView, R.id.detail);
      if (detail == null) {
        break missingId;
      }

      id = R.id.normIc;
      AppCompatImageView normIc = ViewBindings.findChildViewById(rootView, R.id.normIc);
      if (normIc == null) {
        break missingId;
      }

      id = R.id.normPermBox;
      MaterialCardView normPermBox = ViewBindings.findChildViewById(rootView, R.id.normPermBox);
      if (normPermBox == null) {
        break missingId;
      }

      id = R.id.normPermSize;
      AppCompatTextView normPermSize = ViewBindings.findChildViewById(rootView, R.id.normPermSize);
      if (normPermSize == null) {
        break missingId;
      }

      id = R.id.normPermText;
      AppCompatTextView normPermText = ViewBindings.findChildViewById(rootView, R.id.normPermText);
      if (normPermText == null) {
        break missingId;
      }

      id = R.id.permissions;
      AppCompatTextView permissions = ViewBindings.findChildViewById(rootView, R.id.permissions);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.sensPermIc;
      AppCompatImageView sensPermIc = ViewBindings.findChildViewById(rootView, R.id.sensPermIc);
      if (sensPermIc == null) {
        break missingId;
      }

      // Example: if the first ten lookups succeed and sensPermRecycler is absent, id becomes
      // R.id.sensPermRecycler, and sensPermSize, sensPermText and toolbar are never looked up.
      id = R.id.sensPermRecycler;
      RecyclerView sensPermRecycler = ViewBindings.findChildViewById(rootView, R.id.sensPermRecycler);
      if (sensPermRecycler == null) {
        break missingId;
      }

      id = R.id.sensPermSize;
      AppCompatTextView sensPermSize = ViewBindings.findChildViewById(rootView, R.id.sensPermSize);
      if (sensPermSize == null) {
        break missingId;
      }

      id = R.id.sensPermText;
      AppCompatTextView sensPermText = ViewBindings.findChildViewById(rootView, R.id.sensPermText);
      if (sensPermText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException in the cast.
      return new ActivityAppPermissionsInfoBinding((ConstraintLayout) rootView, appIconImg, appName,
          delete, detail, normIc, normPermBox, normPermSize, normPermText, permissions, sensPermIc,
          sensPermRecycler, sensPermSize, sensPermText, toolbar);
    }
    // getResourceName yields the package:id/name form, so the message names the missing view
    // instead of printing its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
