/*
 * Binds the activity_widget_choice layout: two buttons, a toolbar and two included views, each of
 * the latter wrapped in its own binding object. inflate builds the view tree and hands the root to
 * bind. bind searches every id in a fixed order, builds the nested bindings as it goes, and
 * constructs this object only after every lookup has passed.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.cylavo.clean.R;

/**
 * Binding for activity_widget_choice. Every view is required: bind throws before constructing if
 * an id is missing, so no field of a built instance is null.
 */
public final class ActivityWidgetChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToHome4x1;

  @NonNull
  public final MaterialButton addToHome4x2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Built from the view under R.id.widget4x1 by Widget4x1Binding.bind, during this class's bind.
   */
  @NonNull
  public final Widget4x1Binding widget4x1;

  @NonNull
  public final Widget4x2Binding widget4x2;

  private ActivityWidgetChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addToHome4x1, @NonNull MaterialButton addToHome4x2,
      @NonNull Toolbar toolbar, @NonNull Widget4x1Binding widget4x1,
      @NonNull Widget4x2Binding widget4x2) {
    this.rootView = rootView;
    this.addToHome4x1 = addToHome4x1;
    this.addToHome4x2 = addToHome4x2;
    this.toolbar = toolbar;
    this.widget4x1 = widget4x1;
    this.widget4x2 = widget4x2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_widget_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addToHome4x1;
      MaterialButton addToHome4x1 = ViewBindings.findChildViewById(rootView, id);
      if (addToHome4x1 == null) {
        break missingId;
      }

      id = R.id.addToHome4x2;
      MaterialButton addToHome4x2 = ViewBindings.findChildViewById(rootView, id);
      if (addToHome4x2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.widget4x1;
      // Found as a plain View because only the nested binding works with its concrete type.
      View widget4x1 = ViewBindings.findChildViewById(rootView, id);
      if (widget4x1 == null) {
        break missingId;
      }
      // Runs before widget4x2 is searched, so an exception thrown by the nested bind propagates
      // from here and widget4x2 is never looked up.
      Widget4x1Binding binding_widget4x1 = Widget4x1Binding.bind(widget4x1);

      id = R.id.widget4x2;
      View widget4x2 = ViewBindings.findChildViewById(rootView, id);
      if (widget4x2 == null) {
        break missingId;
      }
      Widget4x2Binding binding_widget4x2 = Widget4x2Binding.bind(widget4x2);

      return new ActivityWidgetChoiceBinding((ConstraintLayout) rootView, addToHome4x1,
          addToHome4x2, toolbar, binding_widget4x1, binding_widget4x2);
    }
    // Example: if the buttons and toolbar resolve but widget4x1 does not, id holds R.id.widget4x1
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
