/*
 * Binds the views of the activity_about_battery layout to typed fields, so an activity can reach
 * them without repeated lookups. Callers either inflate the layout, which builds the view tree and
 * passes its root to bind, or call bind directly on a tree they already have. bind looks up all
 * fourteen child views in a fixed order and fails on the first one that is absent, so a returned
 * binding holds a non-null reference in every field. The binding only stores references and
 * attaches nothing unless attachToParent asks it to.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.cylavo.clean.R;

public final class ActivityAboutBatteryBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the cast in bind means it must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView H;

  @NonNull
  public final TextView available;

  @NonNull
  public final LinearProgressIndicator availableProgressBar;

  @NonNull
  public final AppCompatTextView currentCap;

  @NonNull
  public final AppCompatTextView health;

  @NonNull
  public final TextView hh;

  @NonNull
  public final CardView infoBox;

  @NonNull
  public final TextView min;

  @NonNull
  public final MaterialButton optimize;

  @NonNull
  public final AppCompatTextView temperature;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView totalCap;

  @NonNull
  public final AppCompatTextView type;

  @NonNull
  public final AppCompatTextView voltage;

  /**
   * Private so instances come only from bind, which has already checked every view for null.
   */
  private ActivityAboutBatteryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView H,
      @NonNull TextView available, @NonNull LinearProgressIndicator availableProgressBar,
      @NonNull AppCompatTextView currentCap, @NonNull AppCompatTextView health,
      @NonNull TextView hh, @NonNull CardView infoBox, @NonNull TextView min,
      @NonNull MaterialButton optimize, @NonNull AppCompatTextView temperature,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView totalCap,
      @NonNull AppCompatTextView type, @NonNull AppCompatTextView voltage) {
    this.rootView = rootView;
    this.H = H;
    this.available = available;
    this.availableProgressBar = availableProgressBar;
    this.currentCap = currentCap;
    this.health = health;
    this.hh = hh;
    this.infoBox = infoBox;
    this.min = min;
    this.optimize = optimize;
    this.temperature = temperature;
    this.toolbar = toolbar;
    this.totalCap = totalCap;
    this.type = type;
    this.voltage = voltage;
  }

  /**
   * Returns the same root view that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent LayoutInflater drops the root
   * element's layout parameters.
   */
  @NonNull
  public static ActivityAboutBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value and lets the parent supply layout
    // parameters; attaching is done explicitly below instead.
    View root = inflater.inflate(R.layout.activity_about_battery, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBatteryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id still naming the lookup that failed.
    missingId: {
      id = R.id._h;
      TextView H = ViewBindings.findChildViewById(rootView, R.id._h);
      if (H == null) {
        break missingId;
      }

      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, R.id.available);
      if (available == null) {
        break missingId;
      }

      id = R.id.availableProgressBar;
      LinearProgressIndicator availableProgressBar = ViewBindings.findChildViewById(rootView, R.id.availableProgressBar);
      if (availableProgressBar == null) {
        break missingId;
      }

      id = R.id.currentCap;
      AppCompatTextView currentCap = ViewBindings.findChildViewById(rootView, R.id.currentCap);
      if (currentCap == null) {
        break missingId;
      }

      id = R.id.health;
      AppCompatTextView health = ViewBindings.findChildViewById(rootView, R.id.health);
      if (health == null) {
        break missingId;
      }

      id = R.id.hh;
      TextView hh = ViewBindings.findChildViewById(rootView, R.id.hh);
      if (hh == null) {
        break missingId;
      }

      id = R.id.infoBox;
      CardView infoBox = ViewBindings.findChildViewById(rootView, R.id.infoBox);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, R.id.min);
      if (min == null) {
        break missingId;
      }

      id = R.id.optimize;
      MaterialButton optimize = ViewBindings.findChildViewById(rootView, R.id.optimize);
      if (optimize == null) {
        break missingId;
      }

      id = R.id.temperature;
      AppCompatTextView temperature = ViewBindings.findChildViewById(rootView, R.id.temperature);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalCap;
      AppCompatTextView totalCap = ViewBindings.findChildViewById(rootView, R.id.totalCap);
      if (totalCap == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatTextView type = ViewBindings.findChildViewById(rootView, R.id.type);
      if (type == null) {
        break missingId;
      }

      id = R.id.voltage;
      AppCompatTextView voltage = ViewBindings.findChildViewById(rootView, R.id.voltage);
      if (voltage == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAboutBatteryBinding((ConstraintLayout) rootView, H, available,
          availableProgressBar, currentCap, health, hh, infoBox, min, optimize, temperature,
          toolbar, totalCap, type, voltage);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, if every
    // lookup before availableProgressBar succeeds and that one fails, id still holds
    // R.id.availableProgressBar. The message then ends with a name of the form
    // package:id/availableProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception that names it, rather than as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
