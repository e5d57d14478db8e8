/*
 * Inflates or wraps the hot-temperature notification layout and holds its LinearLayout root plus
 * two TextViews, boost and title. inflate passes the new tree to bind. bind finds both children by
 * ID and throws a NullPointerException naming the first missing one.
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

public final class HotTempNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boost;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only after both child lookups succeed.
   */
  private HotTempNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView boost,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.boost = boost;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotTempNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotTempNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, the inflater returns this root rather than the parent; addView attaches
    // it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hot_temp_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotTempNotificationBinding bind(@NonNull View rootView) {
    int id;
    // boost is looked up first, so if both views are missing the message names boost. If only
    // title is missing, id is R.id.title at the break.
    missingId: {
      id = R.id.boost;
      TextView boost = ViewBindings.findChildViewById(rootView, id);
      if (boost == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HotTempNotificationBinding((LinearLayout) rootView, boost, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
