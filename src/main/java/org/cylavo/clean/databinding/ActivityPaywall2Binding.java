/*
 * Binds the activity_paywall_2 layout. It has the same set of IDs as the first paywall binding,
 * but wraps its two included period blocks in PeriodPw2Binding. inflate creates the tree and calls
 * bind. bind resolves twelve direct views and two included roots in a fixed order, binding each
 * included root the moment it is found. A missing ID ends the walk with a NullPointerException
 * carrying its resource name, so the private constructor only ever receives found views. The root
 * must be a ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.cylavo.clean.R;

public final class ActivityPaywall2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout advBox;

  @NonNull
  public final AppCompatTextView autoClean;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final FrameLayout mainBox;

  /**
   * Nested PeriodPw2Binding built from the view under R.id.monthPeriod; its fields give access to
   * the views inside that included block.
   */
  @NonNull
  public final PeriodPw2Binding monthPeriod;

  @NonNull
  public final AppCompatTextView noAdTv;

  @NonNull
  public final AppCompatTextView photoHide;

  @NonNull
  public final TextView premText;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final LinearLayoutCompat privacyBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView terms;

  /**
   * Second instance of the same binding type, built from the view under R.id.yearPeriod, so it
   * exposes the same inner field names as monthPeriod.
   */
  @NonNull
  public final PeriodPw2Binding yearPeriod;

  /**
   * Private: only bind can call it, and it does so after every lookup has returned non-null.
   */
  private ActivityPaywall2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout advBox, @NonNull AppCompatTextView autoClean,
      @NonNull AppCompatImageView close, @NonNull MaterialButton continueBtn,
      @NonNull FrameLayout mainBox, @NonNull PeriodPw2Binding monthPeriod,
      @NonNull AppCompatTextView noAdTv, @NonNull AppCompatTextView photoHide,
      @NonNull TextView premText, @NonNull TextView privacy,
      @NonNull LinearLayoutCompat privacyBox, @NonNull ProgressBar progressBar,
      @NonNull TextView terms, @NonNull PeriodPw2Binding yearPeriod) {
    this.rootView = rootView;
    this.advBox = advBox;
    this.autoClean = autoClean;
    this.close = close;
    this.continueBtn = continueBtn;
    this.mainBox = mainBox;
    this.monthPeriod = monthPeriod;
    this.noAdTv = noAdTv;
    this.photoHide = photoHide;
    this.premText = premText;
    this.privacy = privacy;
    this.privacyBox = privacyBox;
    this.progressBar = progressBar;
    this.terms = terms;
    this.yearPeriod = yearPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaywall2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields parent-appropriate layout params without
    // attaching; attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.activity_paywall_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywall2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.advBox;
      // findChildViewById searches beneath rootView, so a null result means the inflated tree
      // lacks this ID.
      FrameLayout advBox = ViewBindings.findChildViewById(rootView, id);
      if (advBox == null) {
        break missingId;
      }

      id = R.id.autoClean;
      AppCompatTextView autoClean = ViewBindings.findChildViewById(rootView, id);
      if (autoClean == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.mainBox;
      FrameLayout mainBox = ViewBindings.findChildViewById(rootView, id);
      if (mainBox == null) {
        break missingId;
      }

      id = R.id.monthPeriod;
      // Located as a generic View; PeriodPw2Binding.bind below resolves what lies inside it.
      View monthPeriod = ViewBindings.findChildViewById(rootView, id);
      if (monthPeriod == null) {
        break missingId;
      }
      // Bound before the remaining lookups run, so this layout's later IDs are checked only after
      // the nested binding has been created.
      PeriodPw2Binding binding_monthPeriod = PeriodPw2Binding.bind(monthPeriod);

      id = R.id.noAdTv;
      AppCompatTextView noAdTv = ViewBindings.findChildViewById(rootView, id);
      if (noAdTv == null) {
        break missingId;
      }

      id = R.id.photoHide;
      AppCompatTextView photoHide = ViewBindings.findChildViewById(rootView, id);
      if (photoHide == null) {
        break missingId;
      }

      id = R.id.premText;
      TextView premText = ViewBindings.findChildViewById(rootView, id);
      if (premText == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacyBox;
      LinearLayoutCompat privacyBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.yearPeriod;
      View yearPeriod = ViewBindings.findChildViewById(rootView, id);
      if (yearPeriod == null) {
        break missingId;
      }
      // Same two-step pattern as monthPeriod: find the included root, then wrap it in its own
      // binding.
      PeriodPw2Binding binding_yearPeriod = PeriodPw2Binding.bind(yearPeriod);

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root is a
      // different class.
      return new ActivityPaywall2Binding((ConstraintLayout) rootView, advBox, autoClean, close,
          continueBtn, mainBox, binding_monthPeriod, noAdTv, photoHide, premText, privacy,
          privacyBox, progressBar, terms, binding_yearPeriod);
    }
    // Example: if advBox through mainBox resolve but monthPeriod does not, id is R.id.monthPeriod
    // here, and no later ID has been looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
