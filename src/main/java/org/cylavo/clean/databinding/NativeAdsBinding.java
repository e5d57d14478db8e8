/*
 * Binds the native_ads layout, a FrameLayout root holding a single TemplateView from the native ad
 * templates library. inflate builds the tree and passes the root to bind. bind looks up that one
 * id and either builds the object or throws.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

import org.cylavo.clean.R;

/**
 * Binding for native_ads. Every view is required: bind throws before constructing if an id is
 * missing, so no field of a built instance is null.
 */
public final class NativeAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TemplateView adTemplate;

  private NativeAdsBinding(@NonNull FrameLayout rootView, @NonNull TemplateView adTemplate) {
    this.rootView = rootView;
    this.adTemplate = adTemplate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the id reported on failure is always R.id.adTemplate.
      id = R.id.adTemplate;
      TemplateView adTemplate = ViewBindings.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new NativeAdsBinding((FrameLayout) rootView, adTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
