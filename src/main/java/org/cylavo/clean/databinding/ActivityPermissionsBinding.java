/*
 * Binds the activity_permissions layout, a LinearLayoutCompat root with a toolbar and two included
 * permission rows, each wrapped in a PermissionItemBinding. inflate builds the tree and calls
 * bind. bind finds storageAccess, toolbar and usageAccess in that order and binds each included
 * row as soon as it is found. If any lookup fails, it throws with the first missing ID's resource
 * name. Both rows share one binding type, so the two fields expose identically named inner views.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.cylavo.clean.R;

public final class ActivityPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Built from the view found under R.id.storageAccess; a separate instance from usageAccess even
   * though both share a type.
   */
  @NonNull
  public final PermissionItemBinding storageAccess;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PermissionItemBinding usageAccess;

  private ActivityPermissionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PermissionItemBinding storageAccess, @NonNull Toolbar toolbar,
      @NonNull PermissionItemBinding usageAccess) {
    this.rootView = rootView;
    this.storageAccess = storageAccess;
    this.toolbar = toolbar;
    this.usageAccess = usageAccess;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root joins it only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.storageAccess;
      View storageAccess = ViewBindings.findChildViewById(rootView, id);
      if (storageAccess == null) {
        break missingId;
      }
      // Bound immediately, before toolbar is looked up, so this nested binding is created even if
      // a later ID turns out to be missing.
      PermissionItemBinding binding_storageAccess = PermissionItemBinding.bind(storageAccess);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usageAccess;
      View usageAccess = ViewBindings.findChildViewById(rootView, id);
      if (usageAccess == null) {
        break missingId;
      }
      PermissionItemBinding binding_usageAccess = PermissionItemBinding.bind(usageAccess);

      // Requires the layout root to be a LinearLayoutCompat; the cast throws ClassCastException
      // otherwise.
      return new ActivityPermissionsBinding((LinearLayoutCompat) rootView, binding_storageAccess,
          toolbar, binding_usageAccess);
    }
    // If storageAccess and toolbar are found but usageAccess is not, id is R.id.usageAccess, and
    // the message shows its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
