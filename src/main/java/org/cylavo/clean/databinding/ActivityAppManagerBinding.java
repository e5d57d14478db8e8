/*
 * Binds the activity_app_manager layout's five child views, among them a RecyclerView, a progress
 * indicator and an uninstall button, to typed fields. inflate turns the layout into a view tree
 * without attaching it, optionally adds it to a parent, and then hands the root to bind. bind
 * resolves each view in declaration order and throws if one is missing. A binding therefore exists
 * only when all five views were found.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.cylavo.clean.R;

public final class ActivityAppManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptyTextBox;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton uninstall;

  /**
   * Reached only through bind, so every argument has already passed its null check.
   */
  private ActivityAppManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptyTextBox,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recycler,
      @NonNull Toolbar toolbar, @NonNull MaterialButton uninstall) {
    this.rootView = rootView;
    this.emptyTextBox = emptyTextBox;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.uninstall = uninstall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root; attachToParent then decides separately
    // whether to add it, and requires a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For instance, if emptyTextBox and progressBar resolve but recycler does not, id is left at
    // R.id.recycler and the later lookups for toolbar and uninstall never run.
    missingId: {
      id = R.id.emptyTextBox;
      LinearLayoutCompat emptyTextBox = ViewBindings.findChildViewById(rootView, R.id.emptyTextBox);
      if (emptyTextBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uninstall;
      MaterialButton uninstall = ViewBindings.findChildViewById(rootView, R.id.uninstall);
      if (uninstall == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityAppManagerBinding((ConstraintLayout) rootView, emptyTextBox, progressBar,
          recycler, toolbar, uninstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
