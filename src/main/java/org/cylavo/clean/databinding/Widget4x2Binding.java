/*
 * Binds the widget4x2 layout, whose root is a RelativeLayout, to typed fields for the time box,
 * the boost and clean containers with their progress bars, and the RAM and storage texts. inflate
 * builds the tree and hands it to bind. bind resolves the seven required children in a fixed order
 * and either constructs the binding or throws for the first absent id. Every field is final and
 * assigned once in the private constructor.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class Widget4x2Binding implements ViewBinding {
  /**
   * The same object as root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout timeBox;

  @NonNull
  public final LinearLayout wgBoost;

  @NonNull
  public final ProgressBar wgBoostProgressBar;

  @NonNull
  public final LinearLayout wgClean;

  @NonNull
  public final ProgressBar wgCleanProgressBar;

  @NonNull
  public final TextView wgRam;

  @NonNull
  public final TextView wgStorage;

  private Widget4x2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull LinearLayout timeBox, @NonNull LinearLayout wgBoost,
      @NonNull ProgressBar wgBoostProgressBar, @NonNull LinearLayout wgClean,
      @NonNull ProgressBar wgCleanProgressBar, @NonNull TextView wgRam,
      @NonNull TextView wgStorage) {
    this.rootView = rootView;
    this.root = root;
    this.timeBox = timeBox;
    this.wgBoost = wgBoost;
    this.wgBoostProgressBar = wgBoostProgressBar;
    this.wgClean = wgClean;
    this.wgCleanProgressBar = wgCleanProgressBar;
    this.wgRam = wgRam;
    this.wgStorage = wgStorage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only to supply layout parameters. Attaching happens through
   * addView, and only when attachToParent is true, so parent must be non-null then.
   */
  @NonNull
  public static Widget4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget4x2Binding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the given view is not a RelativeLayout.
    RelativeLayout root = (RelativeLayout) rootView;

    // Kept outside the labelled block so that, after a break, it still names the view that was not
    // found.
    int id;
    // Any null lookup jumps past the return to the code that builds the exception. Lookups after
    // the first missing view are never tried.
    missingId: {
      id = R.id.timeBox;
      LinearLayout timeBox = ViewBindings.findChildViewById(rootView, id);
      if (timeBox == null) {
        break missingId;
      }

      id = R.id.wg_boost;
      LinearLayout wgBoost = ViewBindings.findChildViewById(rootView, id);
      if (wgBoost == null) {
        break missingId;
      }

      id = R.id.wg_boost_progressBar;
      ProgressBar wgBoostProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (wgBoostProgressBar == null) {
        break missingId;
      }

      id = R.id.wg_clean;
      LinearLayout wgClean = ViewBindings.findChildViewById(rootView, id);
      if (wgClean == null) {
        break missingId;
      }

      id = R.id.wg_clean_progressBar;
      ProgressBar wgCleanProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (wgCleanProgressBar == null) {
        break missingId;
      }

      id = R.id.wg_ram;
      TextView wgRam = ViewBindings.findChildViewById(rootView, id);
      if (wgRam == null) {
        break missingId;
      }

      id = R.id.wg_storage;
      TextView wgStorage = ViewBindings.findChildViewById(rootView, id);
      if (wgStorage == null) {
        break missingId;
      }

      // Reached only when all seven children are non-null. rootView and root refer to the same
      // view.
      return new Widget4x2Binding((RelativeLayout) rootView, root, timeBox, wgBoost,
          wgBoostProgressBar, wgClean, wgCleanProgressBar, wgRam, wgStorage);
    }
    // Example: if wg_clean_progressBar is missing, the first four lookups pass and the fifth
    // breaks out with id equal to R.id.wg_clean_progressBar. That id is converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
