/*
 * Binds the uninstall_notification layout, a LinearLayout root holding a single clean text view.
 * inflate creates the root and passes it to bind. With only one required view, bind checks it
 * inline instead of using a labelled block.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class UninstallNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clean;

  private UninstallNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView clean) {
    this.rootView = rootView;
    this.clean = clean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UninstallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UninstallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must not be null when attachToParent is true; otherwise it only supplies layout
    // params and may be null.
    View root = inflater.inflate(R.layout.uninstall_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UninstallNotificationBinding bind(@NonNull View rootView) {
    int id = R.id.clean;
    TextView clean = ViewBindings.findChildViewById(rootView, id);
    // A missing clean view is reported by its full resource name, in the form package:id/clean,
    // rather than by its number.
    if (clean == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new UninstallNotificationBinding((LinearLayout) rootView, clean);
  }
}
