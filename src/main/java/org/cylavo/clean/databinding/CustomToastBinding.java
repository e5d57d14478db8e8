/*
 * Binds the custom_toast layout: an ImageView and a message TextView inside a LinearLayout root,
 * which is also exposed as the field mylayout. Inflate builds the tree and calls bind, which looks
 * up the two children. bind throws a NullPointerException naming the first missing one, and
 * otherwise returns an instance whose fields stay fixed.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout mylayout;

  private CustomToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageview,
      @NonNull TextView message, @NonNull LinearLayout mylayout) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.message = message;
    this.mylayout = mylayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to build layout parameters from and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // mylayout needs no lookup because it is the root view cast to LinearLayout, so mylayout and
      // getRoot are the same object; a non-LinearLayout root throws ClassCastException here.
      LinearLayout mylayout = (LinearLayout) rootView;

      return new CustomToastBinding((LinearLayout) rootView, imageview, message, mylayout);
    }
    // id still holds the value set just before the failing lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
