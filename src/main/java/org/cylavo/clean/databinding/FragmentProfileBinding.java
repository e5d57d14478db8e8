/*
 * Inflates or wraps the profile layout, whose root is a LinearLayoutCompat, and holds four
 * LinearLayoutCompat children and a TextView as final fields. inflate creates the view tree and
 * passes it to bind. bind looks up the five children by ID in order. The first ID with no matching
 * view ends the search and raises a NullPointerException carrying its resource name.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat aboutBtn;

  @NonNull
  public final LinearLayoutCompat feedbackBtn;

  @NonNull
  public final LinearLayoutCompat premiumBtn;

  @NonNull
  public final LinearLayoutCompat rateBtn;

  @NonNull
  public final TextView version;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private FragmentProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat aboutBtn, @NonNull LinearLayoutCompat feedbackBtn,
      @NonNull LinearLayoutCompat premiumBtn, @NonNull LinearLayoutCompat rateBtn,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.aboutBtn = aboutBtn;
    this.feedbackBtn = feedbackBtn;
    this.premiumBtn = premiumBtn;
    this.rateBtn = rateBtn;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because false is passed, and addView attaches it only
    // when asked. Any parent given is used for layout parameters even when the root is not
    // attached.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. If
    // only version is missing, the four button lookups succeed first and the message names
    // version.
    missingId: {
      id = R.id.aboutBtn;
      LinearLayoutCompat aboutBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtn == null) {
        break missingId;
      }

      id = R.id.feedbackBtn;
      LinearLayoutCompat feedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn == null) {
        break missingId;
      }

      id = R.id.premiumBtn;
      LinearLayoutCompat premiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      LinearLayoutCompat rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentProfileBinding((LinearLayoutCompat) rootView, aboutBtn, feedbackBtn,
          premiumBtn, rateBtn, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses String.concat, so the message is the fixed prefix followed directly by the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
