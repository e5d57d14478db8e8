/*
 * Holds typed references to the root and twenty-two child views of the fragment_battery_monitor
 * layout, so callers can read and update those views without repeated lookups. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind is where each
 * child is looked up by id and the private constructor is called, and it can also be called
 * directly on a root inflated elsewhere. Every field is final and set once, so an instance stays
 * tied to the single view tree it was built from.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import org.cylavo.clean.R;

/**
 * getRoot comes from the ViewBinding interface and gives back the root view that a fragment or
 * activity hands to the framework as its content. Every public field is non-null once an instance
 * exists, because bind refuses to construct one if any lookup fails.
 */
public final class FragmentBatteryMonitorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root it receives to that type before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView batteryLevel;

  @NonNull
  public final MaterialTextView batteryPower;

  @NonNull
  public final MaterialTextView batteryTemp;

  @NonNull
  public final MaterialTextView batteryVoltage;

  @NonNull
  public final AppCompatTextView currentCap;

  @NonNull
  public final ConstraintLayout degreesBox;

  @NonNull
  public final AppCompatTextView health;

  @NonNull
  public final AppCompatTextView lastCharge;

  @NonNull
  public final ConstraintLayout powerBox;

  @NonNull
  public final ConstraintLayout powerInfoBox;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialCardView statusBox;

  @NonNull
  public final ConstraintLayout tempBox;

  @NonNull
  public final ConstraintLayout topBox;

  @NonNull
  public final MaterialTextView tvBl;

  @NonNull
  public final MaterialTextView tvBs;

  @NonNull
  public final MaterialTextView tvDegrees;

  @NonNull
  public final MaterialTextView tvLevel;

  @NonNull
  public final MaterialTextView tvPower;

  @NonNull
  public final AppCompatTextView type;

  @NonNull
  public final ConstraintLayout voltBox;

  @NonNull
  public final ConstraintLayout voltageBox;

  /**
   * Private, so instances come only from bind after every child has been found. It only stores its
   * arguments and does no lookups or checks of its own.
   */
  private FragmentBatteryMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView batteryLevel, @NonNull MaterialTextView batteryPower,
      @NonNull MaterialTextView batteryTemp, @NonNull MaterialTextView batteryVoltage,
      @NonNull AppCompatTextView currentCap, @NonNull ConstraintLayout degreesBox,
      @NonNull AppCompatTextView health, @NonNull AppCompatTextView lastCharge,
      @NonNull ConstraintLayout powerBox, @NonNull ConstraintLayout powerInfoBox,
      @NonNull LinearProgressIndicator progressBar, @NonNull MaterialCardView statusBox,
      @NonNull ConstraintLayout tempBox, @NonNull ConstraintLayout topBox,
      @NonNull MaterialTextView tvBl, @NonNull MaterialTextView tvBs,
      @NonNull MaterialTextView tvDegrees, @NonNull MaterialTextView tvLevel,
      @NonNull MaterialTextView tvPower, @NonNull AppCompatTextView type,
      @NonNull ConstraintLayout voltBox, @NonNull ConstraintLayout voltageBox) {
    this.rootView = rootView;
    this.batteryLevel = batteryLevel;
    this.batteryPower = batteryPower;
    this.batteryTemp = batteryTemp;
    this.batteryVoltage = batteryVoltage;
    this.currentCap = currentCap;
    this.degreesBox = degreesBox;
    this.health = health;
    this.lastCharge = lastCharge;
    this.powerBox = powerBox;
    this.powerInfoBox = powerInfoBox;
    this.progressBar = progressBar;
    this.statusBox = statusBox;
    this.tempBox = tempBox;
    this.topBox = topBox;
    this.tvBl = tvBl;
    this.tvBs = tvBs;
    this.tvDegrees = tvDegrees;
    this.tvLevel = tvLevel;
    this.tvPower = tvPower;
    this.type = type;
    this.voltBox = voltBox;
    this.voltageBox = voltageBox;
  }

  /**
   * Returns the same layout object that was passed to bind, so views reached through the fields
   * are descendants of this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentBatteryMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attachToRoot false, so it is used only to build
    // layout params for the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_battery_monitor, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed. The return inside the block is reached only when all twenty-two
    // lookups succeed. For example, if batteryLevel and batteryPower are found but batteryTemp is
    // not, id equals R.id.batteryTemp at the break, the remaining nineteen lookups are skipped,
    // and the message names batteryTemp's resource.
    missingId: {
      id = R.id.batteryLevel;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches. The result is assigned to the declared type, so a view of another class under
      // that id fails with a ClassCastException rather than a null.
      MaterialTextView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.batteryPower;
      MaterialTextView batteryPower = ViewBindings.findChildViewById(rootView, id);
      if (batteryPower == null) {
        break missingId;
      }

      id = R.id.batteryTemp;
      MaterialTextView batteryTemp = ViewBindings.findChildViewById(rootView, id);
      if (batteryTemp == null) {
        break missingId;
      }

      id = R.id.batteryVoltage;
      MaterialTextView batteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (batteryVoltage == null) {
        break missingId;
      }

      id = R.id.currentCap;
      AppCompatTextView currentCap = ViewBindings.findChildViewById(rootView, id);
      if (currentCap == null) {
        break missingId;
      }

      id = R.id.degreesBox;
      ConstraintLayout degreesBox = ViewBindings.findChildViewById(rootView, id);
      if (degreesBox == null) {
        break missingId;
      }

      id = R.id.health;
      AppCompatTextView health = ViewBindings.findChildViewById(rootView, id);
      if (health == null) {
        break missingId;
      }

      id = R.id.lastCharge;
      AppCompatTextView lastCharge = ViewBindings.findChildViewById(rootView, id);
      if (lastCharge == null) {
        break missingId;
      }

      id = R.id.powerBox;
      ConstraintLayout powerBox = ViewBindings.findChildViewById(rootView, id);
      if (powerBox == null) {
        break missingId;
      }

      id = R.id.powerInfoBox;
      ConstraintLayout powerInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (powerInfoBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusBox;
      MaterialCardView statusBox = ViewBindings.findChildViewById(rootView, id);
      if (statusBox == null) {
        break missingId;
      }

      id = R.id.tempBox;
      ConstraintLayout tempBox = ViewBindings.findChildViewById(rootView, id);
      if (tempBox == null) {
        break missingId;
      }

      id = R.id.topBox;
      ConstraintLayout topBox = ViewBindings.findChildViewById(rootView, id);
      if (topBox == null) {
        break missingId;
      }

      // From here the resource ids use underscores (tv_bl, tv_bs and so on) while the fields use
      // camel case, so a search for the field name will not find the id in the layout resource.
      id = R.id.tv_bl;
      MaterialTextView tvBl = ViewBindings.findChildViewById(rootView, id);
      if (tvBl == null) {
        break missingId;
      }

      id = R.id.tv_bs;
      MaterialTextView tvBs = ViewBindings.findChildViewById(rootView, id);
      if (tvBs == null) {
        break missingId;
      }

      id = R.id.tv_degrees;
      MaterialTextView tvDegrees = ViewBindings.findChildViewById(rootView, id);
      if (tvDegrees == null) {
        break missingId;
      }

      id = R.id.tv_level;
      MaterialTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_power;
      MaterialTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      // Each lookup is independent of the others, so removing a view from the layout means
      // removing its block here, its field and its constructor parameter together.
      id = R.id.type;
      AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.voltBox;
      ConstraintLayout voltBox = ViewBindings.findChildViewById(rootView, id);
      if (voltBox == null) {
        break missingId;
      }

      id = R.id.voltageBox;
      ConstraintLayout voltageBox = ViewBindings.findChildViewById(rootView, id);
      if (voltageBox == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException, even after every child was found.
      return new FragmentBatteryMonitorBinding((ConstraintLayout) rootView, batteryLevel,
          batteryPower, batteryTemp, batteryVoltage, currentCap, degreesBox, health, lastCharge,
          powerBox, powerInfoBox, progressBar, statusBox, tempBox, topBox, tvBl, tvBs, tvDegrees,
          tvLevel, tvPower, type, voltBox, voltageBox);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
