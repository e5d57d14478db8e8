/*
 * Wraps an inflated ScrollView hierarchy and exposes nineteen of its descendant views as typed
 * final fields, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which resolves every required view by ID in a fixed order and only then calls the private
 * constructor. A lookup that comes back empty aborts the whole bind and throws, so a returned
 * binding never has a null field. The instance holds no other state and stays usable as long as
 * the views it references do.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import org.cylavo.clean.R;

public final class FragmentImageOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the incoming view to ScrollView, so
   * a root of any other class fails with ClassCastException before construction.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set once by the constructor. Holding the binding keeps every
   * one of these views, and so the whole hierarchy, reachable.
   */
  @NonNull
  public final MaterialTextView cbr;

  @NonNull
  public final MaterialCardView gallery;

  @NonNull
  public final LinearLayoutCompat galleryItemsContainer;

  @NonNull
  public final MaterialTextView gallerySize;

  @NonNull
  public final MaterialTextView galleryTitle;

  @NonNull
  public final LinearLayoutCompat largeItemsContainer;

  @NonNull
  public final MaterialTextView largeSize;

  @NonNull
  public final MaterialTextView largeTitle;

  @NonNull
  public final MaterialCardView larges;

  @NonNull
  public final LinearLayoutCompat screenshotItemsContainer;

  @NonNull
  public final MaterialTextView screenshotSize;

  @NonNull
  public final MaterialTextView screenshotTitle;

  @NonNull
  public final MaterialCardView screenshots;

  @NonNull
  public final MaterialTextView size;

  @NonNull
  public final LinearLayoutCompat sizeBox;

  @NonNull
  public final MaterialTextView sizeVal;

  @NonNull
  public final MaterialButton viewGallery;

  @NonNull
  public final MaterialButton viewLarge;

  @NonNull
  public final MaterialButton viewScreenshots;

  private FragmentImageOverviewBinding(@NonNull ScrollView rootView, @NonNull MaterialTextView cbr,
      @NonNull MaterialCardView gallery, @NonNull LinearLayoutCompat galleryItemsContainer,
      @NonNull MaterialTextView gallerySize, @NonNull MaterialTextView galleryTitle,
      @NonNull LinearLayoutCompat largeItemsContainer, @NonNull MaterialTextView largeSize,
      @NonNull MaterialTextView largeTitle, @NonNull MaterialCardView larges,
      @NonNull LinearLayoutCompat screenshotItemsContainer,
      @NonNull MaterialTextView screenshotSize, @NonNull MaterialTextView screenshotTitle,
      @NonNull MaterialCardView screenshots, @NonNull MaterialTextView size,
      @NonNull LinearLayoutCompat sizeBox, @NonNull MaterialTextView sizeVal,
      @NonNull MaterialButton viewGallery, @NonNull MaterialButton viewLarge,
      @NonNull MaterialButton viewScreenshots) {
    this.rootView = rootView;
    this.cbr = cbr;
    this.gallery = gallery;
    this.galleryItemsContainer = galleryItemsContainer;
    this.gallerySize = gallerySize;
    this.galleryTitle = galleryTitle;
    this.largeItemsContainer = largeItemsContainer;
    this.largeSize = largeSize;
    this.largeTitle = largeTitle;
    this.larges = larges;
    this.screenshotItemsContainer = screenshotItemsContainer;
    this.screenshotSize = screenshotSize;
    this.screenshotTitle = screenshotTitle;
    this.screenshots = screenshots;
    this.size = size;
    this.sizeBox = sizeBox;
    this.sizeVal = sizeVal;
    this.viewGallery = viewGallery;
    this.viewLarge = viewLarge;
    this.viewScreenshots = viewScreenshots;
  }

  /**
   * Returns the same ScrollView that was passed to bind, so repeated calls give back the identical
   * object.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, no layout parameters are generated for the root, so its layout_ attributes
   * from XML are dropped and the view is left detached for the caller to attach.
   */
  @NonNull
  public static FragmentImageOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // instead of the layout root, and bind needs the layout root. Passing parent still lets the
    // inflater build parameters suited to that container.
    View root = inflater.inflate(R.layout.fragment_image_overview, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each lookup stores its ID in id before searching, so a break leaves id
    // naming exactly the view that was missing. Lookups stop at the first gap; if largeSize and
    // sizeVal were both absent, the seventh lookup breaks and only largeSize is reported.
    missingId: {
      id = R.id.cbr;
      // The generic result is cast on assignment, so a view that exists under this ID but has
      // another class throws ClassCastException instead of taking the missing-ID path.
      MaterialTextView cbr = ViewBindings.findChildViewById(rootView, id);
      if (cbr == null) {
        break missingId;
      }

      id = R.id.gallery;
      MaterialCardView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.galleryItemsContainer;
      LinearLayoutCompat galleryItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemsContainer == null) {
        break missingId;
      }

      id = R.id.gallerySize;
      MaterialTextView gallerySize = ViewBindings.findChildViewById(rootView, id);
      if (gallerySize == null) {
        break missingId;
      }

      id = R.id.galleryTitle;
      MaterialTextView galleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitle == null) {
        break missingId;
      }

      id = R.id.largeItemsContainer;
      LinearLayoutCompat largeItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (largeItemsContainer == null) {
        break missingId;
      }

      id = R.id.largeSize;
      MaterialTextView largeSize = ViewBindings.findChildViewById(rootView, id);
      if (largeSize == null) {
        break missingId;
      }

      id = R.id.largeTitle;
      MaterialTextView largeTitle = ViewBindings.findChildViewById(rootView, id);
      if (largeTitle == null) {
        break missingId;
      }

      id = R.id.larges;
      MaterialCardView larges = ViewBindings.findChildViewById(rootView, id);
      if (larges == null) {
        break missingId;
      }

      id = R.id.screenshotItemsContainer;
      LinearLayoutCompat screenshotItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenshotItemsContainer == null) {
        break missingId;
      }

      id = R.id.screenshotSize;
      MaterialTextView screenshotSize = ViewBindings.findChildViewById(rootView, id);
      if (screenshotSize == null) {
        break missingId;
      }

      id = R.id.screenshotTitle;
      MaterialTextView screenshotTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenshotTitle == null) {
        break missingId;
      }

      id = R.id.screenshots;
      MaterialCardView screenshots = ViewBindings.findChildViewById(rootView, id);
      if (screenshots == null) {
        break missingId;
      }

      id = R.id.size;
      MaterialTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.sizeBox;
      LinearLayoutCompat sizeBox = ViewBindings.findChildViewById(rootView, id);
      if (sizeBox == null) {
        break missingId;
      }

      id = R.id.sizeVal;
      MaterialTextView sizeVal = ViewBindings.findChildViewById(rootView, id);
      if (sizeVal == null) {
        break missingId;
      }

      id = R.id.viewGallery;
      MaterialButton viewGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewGallery == null) {
        break missingId;
      }

      id = R.id.viewLarge;
      MaterialButton viewLarge = ViewBindings.findChildViewById(rootView, id);
      if (viewLarge == null) {
        break missingId;
      }

      id = R.id.viewScreenshots;
      MaterialButton viewScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (viewScreenshots == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast of rootView is the one check not
      // covered by the missing-ID path.
      return new FragmentImageOverviewBinding((ScrollView) rootView, cbr, gallery,
          galleryItemsContainer, gallerySize, galleryTitle, largeItemsContainer, largeSize,
          largeTitle, larges, screenshotItemsContainer, screenshotSize, screenshotTitle,
          screenshots, size, sizeBox, sizeVal, viewGallery, viewLarge, viewScreenshots);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to detect an incomplete layout must catch NullPointerException, since that
    // is the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
