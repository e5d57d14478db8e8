/*
 * Maps the activity_finished layout onto one immutable object holding typed references to 29
 * required child views, one of which is itself wrapped in a NativeAdsBinding. Both inflate
 * overloads produce the view tree and hand it to bind, which is the only path into the private
 * constructor. bind checks the ids one after another in a fixed sequence. The first null result
 * stops the sequence and turns into a NullPointerException naming that id, so a returned instance
 * never holds a view that was not found.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.BaseRatingBar;

import org.cylavo.clean.R;

public final class ActivityFinishedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These five capitalised fields come from ids that start with an underscore, such as
   * R.id._appManagerIc. The field drops the underscore and capitalises, while the constructor
   * parameters keep the underscore.
   */
  @NonNull
  public final AppCompatImageView AppManagerIc;

  @NonNull
  public final AppCompatImageView BatteryIc;

  @NonNull
  public final AppCompatImageView LargeFileIc;

  @NonNull
  public final AppCompatImageView RocketIc;

  @NonNull
  public final AppCompatImageView TrashIc;

  /**
   * Like every view field here, it is set once by the private constructor and never reassigned, so
   * it keeps pointing at the same view for the life of this binding.
   */
  @NonNull
  public final MaterialButton appManagerBtn;

  @NonNull
  public final TextView appManagerTV;

  @NonNull
  public final TextView batteryConsumeAppsTV;

  @NonNull
  public final MaterialButton batteryScanBtn;

  @NonNull
  public final MaterialButton boostBtn;

  @NonNull
  public final CardView boostCard;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final FrameLayout checkBackground;

  @NonNull
  public final FrameLayout checkInvMask;

  @NonNull
  public final MaterialButton cleanBtn;

  @NonNull
  public final CardView cleanCard;

  @NonNull
  public final AppCompatImageView closeRateItem;

  @NonNull
  public final MaterialButton largeFileScanBtn;

  @NonNull
  public final TextView largeFileTV;

  @NonNull
  public final TextView memoryUsedTV;

  /**
   * A nested binding rather than a view: bind finds the nativeAd child as a plain View and passes
   * it to NativeAdsBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final NativeAdsBinding nativeAd;

  @NonNull
  public final LinearLayoutCompat optItemsContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CardView rateBox;

  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayoutCompat topBox;

  /**
   * Parameter order must match the argument list in bind. Many neighbours share a type, for
   * instance the five AppCompatImageView values at the start, so swapping two would still compile
   * but point fields at the wrong views.
   */
  private ActivityFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView _appManagerIc, @NonNull AppCompatImageView _batteryIc,
      @NonNull AppCompatImageView _largeFileIc, @NonNull AppCompatImageView _rocketIc,
      @NonNull AppCompatImageView _trashIc, @NonNull MaterialButton appManagerBtn,
      @NonNull TextView appManagerTV, @NonNull TextView batteryConsumeAppsTV,
      @NonNull MaterialButton batteryScanBtn, @NonNull MaterialButton boostBtn,
      @NonNull CardView boostCard, @NonNull AppCompatImageView check,
      @NonNull FrameLayout checkBackground, @NonNull FrameLayout checkInvMask,
      @NonNull MaterialButton cleanBtn, @NonNull CardView cleanCard,
      @NonNull AppCompatImageView closeRateItem, @NonNull MaterialButton largeFileScanBtn,
      @NonNull TextView largeFileTV, @NonNull TextView memoryUsedTV, @NonNull NativeAdsBinding nativeAd,
      @NonNull LinearLayoutCompat optItemsContainer, @NonNull ProgressBar progress,
      @NonNull CardView rateBox, @NonNull BaseRatingBar ratingBar, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull LinearLayoutCompat topBox) {
    this.rootView = rootView;
    this.AppManagerIc = _appManagerIc;
    this.BatteryIc = _batteryIc;
    this.LargeFileIc = _largeFileIc;
    this.RocketIc = _rocketIc;
    this.TrashIc = _trashIc;
    this.appManagerBtn = appManagerBtn;
    this.appManagerTV = appManagerTV;
    this.batteryConsumeAppsTV = batteryConsumeAppsTV;
    this.batteryScanBtn = batteryScanBtn;
    this.boostBtn = boostBtn;
    this.boostCard = boostCard;
    this.check = check;
    this.checkBackground = checkBackground;
    this.checkInvMask = checkInvMask;
    this.cleanBtn = cleanBtn;
    this.cleanCard = cleanCard;
    this.closeRateItem = closeRateItem;
    this.largeFileScanBtn = largeFileScanBtn;
    this.largeFileTV = largeFileTV;
    this.memoryUsedTV = memoryUsedTV;
    this.nativeAd = nativeAd;
    this.optItemsContainer = optItemsContainer;
    this.progress = progress;
    this.rateBox = rateBox;
    this.ratingBar = ratingBar;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.topBox = topBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers that need the layout
    // type do not have to cast.
    return rootView;
  }

  @NonNull
  public static ActivityFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so root layout attributes from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attach is always false at this call. This lets the inflater build
    // matching layout params without adding the view; adding happens next, and only on request.
    View root = inflater.inflate(R.layout.activity_finished, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on its own with a tree that was inflated without the inflate helpers. The root
   * must be a ConstraintLayout containing every required id, otherwise this throws.
   */
  @NonNull
  public static ActivityFinishedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every break jumps past the return to the code after the block, so the constructor is reached
    // only when no lookup came back null.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported; if boostCard and toolbar were both absent, the message would name boostCard.
      id = R.id._appManagerIc;
      AppCompatImageView _appManagerIc = ViewBindings.findChildViewById(rootView, id);
      if (_appManagerIc == null) {
        break missingId;
      }

      id = R.id._batteryIc;
      AppCompatImageView _batteryIc = ViewBindings.findChildViewById(rootView, id);
      if (_batteryIc == null) {
        break missingId;
      }

      id = R.id._largeFileIc;
      AppCompatImageView _largeFileIc = ViewBindings.findChildViewById(rootView, id);
      if (_largeFileIc == null) {
        break missingId;
      }

      id = R.id._rocketIc;
      AppCompatImageView _rocketIc = ViewBindings.findChildViewById(rootView, id);
      if (_rocketIc == null) {
        break missingId;
      }

      id = R.id._trashIc;
      AppCompatImageView _trashIc = ViewBindings.findChildViewById(rootView, id);
      if (_trashIc == null) {
        break missingId;
      }

      id = R.id.appManagerBtn;
      MaterialButton appManagerBtn = ViewBindings.findChildViewById(rootView, id);
      if (appManagerBtn == null) {
        break missingId;
      }

      id = R.id.appManagerTV;
      TextView appManagerTV = ViewBindings.findChildViewById(rootView, id);
      if (appManagerTV == null) {
        break missingId;
      }

      id = R.id.batteryConsumeAppsTV;
      TextView batteryConsumeAppsTV = ViewBindings.findChildViewById(rootView, id);
      if (batteryConsumeAppsTV == null) {
        break missingId;
      }

      id = R.id.batteryScanBtn;
      MaterialButton batteryScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (batteryScanBtn == null) {
        break missingId;
      }

      id = R.id.boostBtn;
      MaterialButton boostBtn = ViewBindings.findChildViewById(rootView, id);
      if (boostBtn == null) {
        break missingId;
      }

      id = R.id.boostCard;
      CardView boostCard = ViewBindings.findChildViewById(rootView, id);
      if (boostCard == null) {
        break missingId;
      }

      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkBackground;
      FrameLayout checkBackground = ViewBindings.findChildViewById(rootView, id);
      if (checkBackground == null) {
        break missingId;
      }

      id = R.id.checkInvMask;
      FrameLayout checkInvMask = ViewBindings.findChildViewById(rootView, id);
      if (checkInvMask == null) {
        break missingId;
      }

      id = R.id.cleanBtn;
      MaterialButton cleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.cleanCard;
      CardView cleanCard = ViewBindings.findChildViewById(rootView, id);
      if (cleanCard == null) {
        break missingId;
      }

      id = R.id.closeRateItem;
      AppCompatImageView closeRateItem = ViewBindings.findChildViewById(rootView, id);
      if (closeRateItem == null) {
        break missingId;
      }

      id = R.id.largeFileScanBtn;
      MaterialButton largeFileScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (largeFileScanBtn == null) {
        break missingId;
      }

      id = R.id.largeFileTV;
      TextView largeFileTV = ViewBindings.findChildViewById(rootView, id);
      if (largeFileTV == null) {
        break missingId;
      }

      id = R.id.memoryUsedTV;
      TextView memoryUsedTV = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsedTV == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      // Typed as plain View, since the only use here is to hand it to NativeAdsBinding.bind.
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // Runs in sequence, before optItemsContainer and the later ids are looked up.
      NativeAdsBinding binding_nativeAd = NativeAdsBinding.bind(nativeAd);

      id = R.id.optItemsContainer;
      LinearLayoutCompat optItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optItemsContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rateBox;
      CardView rateBox = ViewBindings.findChildViewById(rootView, id);
      if (rateBox == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBox;
      LinearLayoutCompat topBox = ViewBindings.findChildViewById(rootView, id);
      if (topBox == null) {
        break missingId;
      }

      // Arguments follow the constructor parameter order one for one; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityFinishedBinding((ConstraintLayout) rootView, _appManagerIc, _batteryIc,
          _largeFileIc, _rocketIc, _trashIc, appManagerBtn, appManagerTV, batteryConsumeAppsTV,
          batteryScanBtn, boostBtn, boostCard, check, checkBackground, checkInvMask, cleanBtn,
          cleanCard, closeRateItem, largeFileScanBtn, largeFileTV, memoryUsedTV, binding_nativeAd,
          optItemsContainer, progress, rateBox, ratingBar, subtitle, title, toolbar, topBox);
    }
    // getResourceName gives a package:type/entry string, so a missing ratingBar produces a message
    // ending in :id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
