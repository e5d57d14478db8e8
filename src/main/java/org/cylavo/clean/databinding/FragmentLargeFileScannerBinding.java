/*
 * Binds the three required child views of a ConstraintLayout-rooted layout to typed final fields.
 * Either inflate overload creates the hierarchy and passes its root to bind. bind finds fileBox,
 * scanText and scannerImg by ID in that order and throws if any of them is absent, so the private
 * constructor only ever receives non-null views.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class FragmentLargeFileScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * fileBox is a ConstraintLayout too, but it is distinct from the private root; getRoot returns
   * the outer layout.
   */
  @NonNull
  public final ConstraintLayout fileBox;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final AppCompatImageView scannerImg;

  private FragmentLargeFileScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fileBox, @NonNull TextView scanText,
      @NonNull AppCompatImageView scannerImg) {
    this.rootView = rootView;
    this.fileBox = fileBox;
    this.scanText = scanText;
    this.scannerImg = scannerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLargeFileScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLargeFileScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so root is the layout's own root and not
    // parent. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_large_file_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLargeFileScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks with id holding that view's ID, so the error names the first
    // missing view. For example, it names scanText when both scanText and scannerImg are absent.
    missingId: {
      id = R.id.fileBox;
      ConstraintLayout fileBox = ViewBindings.findChildViewById(rootView, id);
      if (fileBox == null) {
        break missingId;
      }

      id = R.id.scanText;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.scannerImg;
      AppCompatImageView scannerImg = ViewBindings.findChildViewById(rootView, id);
      if (scannerImg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new FragmentLargeFileScannerBinding((ConstraintLayout) rootView, fileBox, scanText,
          scannerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
