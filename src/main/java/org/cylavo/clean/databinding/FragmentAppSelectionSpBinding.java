/*
 * Wraps a fragment_app_selection_sp layout tree and exposes four required children as final
 * fields: the same set as the fragment_app_selection binding, minus coolDown. Callers reach bind
 * either directly or through an inflate overload. bind checks the children in order, builds the
 * binding once all are found, and otherwise throws, naming the first missing id. The root must be
 * a ConstraintLayout.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class FragmentAppSelectionSpBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appsSize;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView scanPath;

  @NonNull
  public final LinearLayoutCompat topBox;

  private FragmentAppSelectionSpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appsSize, @NonNull RecyclerView recycler, @NonNull TextView scanPath,
      @NonNull LinearLayoutCompat topBox) {
    this.rootView = rootView;
    this.appsSize = appsSize;
    this.recycler = recycler;
    this.scanPath = scanPath;
    this.topBox = topBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSelectionSpBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding; nothing shows until getRoot is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSelectionSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; with attachToParent true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_app_selection_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSelectionSpBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The id is named apps_size while the field is appsSize.
      id = R.id.apps_size;
      TextView appsSize = ViewBindings.findChildViewById(rootView, id);
      if (appsSize == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scanPath;
      TextView scanPath = ViewBindings.findChildViewById(rootView, id);
      if (scanPath == null) {
        break missingId;
      }

      id = R.id.topBox;
      LinearLayoutCompat topBox = ViewBindings.findChildViewById(rootView, id);
      if (topBox == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root of another type throws ClassCastException
      // here.
      return new FragmentAppSelectionSpBinding((ConstraintLayout) rootView, appsSize, recycler,
          scanPath, topBox);
    }
    // id holds the first missing child's id, e.g. a tree without recycler and topBox reports
    // recycler, since recycler is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
