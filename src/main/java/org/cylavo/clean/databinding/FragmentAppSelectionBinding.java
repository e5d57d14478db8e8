/*
 * Wraps a fragment_app_selection layout tree and exposes five required children, among them a
 * RecyclerView and a MaterialButton, as final fields. The inflate overloads create the tree and
 * pass it to bind, which can also take a tree inflated elsewhere. bind checks each child in order
 * and either returns a complete binding or throws, naming the first missing id; the root must be a
 * ConstraintLayout.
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

import com.google.android.material.button.MaterialButton;

import org.cylavo.clean.R;

public final class FragmentAppSelectionBinding implements ViewBinding {
  /**
   * Private root, available only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appsSize;

  @NonNull
  public final MaterialButton coolDown;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView scanPath;

  @NonNull
  public final LinearLayoutCompat topBox;

  private FragmentAppSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appsSize, @NonNull MaterialButton coolDown, @NonNull RecyclerView recycler,
      @NonNull TextView scanPath, @NonNull LinearLayoutCompat topBox) {
    this.rootView = rootView;
    this.appsSize = appsSize;
    this.coolDown = coolDown;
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
  public static FragmentAppSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; the caller adds getRoot where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation so that the returned view is always the layout
    // root; passing true for attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_app_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The resource id is apps_size while the field is appsSize, so a search for one name will
      // not find the other.
      id = R.id.apps_size;
      TextView appsSize = ViewBindings.findChildViewById(rootView, id);
      if (appsSize == null) {
        break missingId;
      }

      id = R.id.coolDown;
      MaterialButton coolDown = ViewBindings.findChildViewById(rootView, id);
      if (coolDown == null) {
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

      // Reached only when all five lookups returned non-null views; the cast requires a
      // ConstraintLayout root.
      return new FragmentAppSelectionBinding((ConstraintLayout) rootView, appsSize, coolDown,
          recycler, scanPath, topBox);
    }
    // Reports the resource name of the first missing child, e.g. a tree lacking coolDown and
    // topBox reports coolDown, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
