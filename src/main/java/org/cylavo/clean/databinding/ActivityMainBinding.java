/*
 * Binds the activity_main layout, a LinearLayout root holding a bottom navigation bar, a
 * ViewPager2, two image views and a toolbar. inflate creates the tree and delegates to bind. bind
 * resolves the five views in a fixed order and builds the instance only when all are present.
 * Otherwise it throws with the resource name of the first missing ID. The fields are final, so an
 * instance stays tied to the views found at bind time.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.cylavo.clean.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout's root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomMenu;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatImageView permSetting;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView widgets;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomMenu, @NonNull ViewPager2 pager,
      @NonNull AppCompatImageView permSetting, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView widgets) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.pager = pager;
    this.permSetting = permSetting;
    this.toolbar = toolbar;
    this.widgets = widgets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done separately below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_menu;
      // Lookups run in this order: bottom_menu, pager, permSetting, toolbar, widgets. The first
      // null ends the search, so IDs after it are never checked.
      BottomNavigationView bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.permSetting;
      AppCompatImageView permSetting = ViewBindings.findChildViewById(rootView, id);
      if (permSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.widgets;
      AppCompatImageView widgets = ViewBindings.findChildViewById(rootView, id);
      if (widgets == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast still throws if rootView is not a
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bottomMenu, pager, permSetting,
          toolbar, widgets);
    }
    // With bottom_menu and pager found but permSetting missing, id equals R.id.permSetting here,
    // and the message carries its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
