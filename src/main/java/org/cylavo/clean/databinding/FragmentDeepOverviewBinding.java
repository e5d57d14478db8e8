/*
 * Binds the sixteen named child views of the fragment_deep_overview layout, whose root is a
 * ScrollView, to typed public fields. Callers get an instance through inflate, which inflates the
 * layout and hands its root to bind, or by calling bind on a root they already hold. bind searches
 * for the views in the same order the fields are declared and constructs the object only after all
 * sixteen are found, so every field is non-null once an instance exists. The first absent view
 * ends the search with a NullPointerException naming its ID. Apart from these view references,
 * instances hold no state.
 */
package org.cylavo.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import org.cylavo.clean.R;

public final class FragmentDeepOverviewBinding implements ViewBinding {
  /**
   * The layout root, kept private and reachable only through getRoot, which returns it typed as
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat audioItemsContainer;

  @NonNull
  public final MaterialTextView audioSize;

  @NonNull
  public final MaterialTextView audioTitle;

  @NonNull
  public final MaterialCardView audios;

  @NonNull
  public final MaterialTextView cbr;

  @NonNull
  public final LinearLayoutCompat downloadItemsContainer;

  @NonNull
  public final MaterialTextView downloadSize;

  @NonNull
  public final MaterialTextView downloadTitle;

  @NonNull
  public final MaterialCardView downloads;

  @NonNull
  public final MaterialTextView size;

  @NonNull
  public final LinearLayoutCompat sizeBox;

  @NonNull
  public final MaterialTextView sizeVal;

  /**
   * Unlike the audio and download item containers, which are LinearLayoutCompat, this container is
   * a GridLayout, so children added to it are placed by GridLayout's rules.
   */
  @NonNull
  public final GridLayout videoItemsContainer;

  @NonNull
  public final MaterialTextView videoSize;

  @NonNull
  public final MaterialTextView videoTitle;

  @NonNull
  public final MaterialCardView videos;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked that
   * every argument was found.
   */
  private FragmentDeepOverviewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat audioItemsContainer, @NonNull MaterialTextView audioSize,
      @NonNull MaterialTextView audioTitle, @NonNull MaterialCardView audios,
      @NonNull MaterialTextView cbr, @NonNull LinearLayoutCompat downloadItemsContainer,
      @NonNull MaterialTextView downloadSize, @NonNull MaterialTextView downloadTitle,
      @NonNull MaterialCardView downloads, @NonNull MaterialTextView size,
      @NonNull LinearLayoutCompat sizeBox, @NonNull MaterialTextView sizeVal,
      @NonNull GridLayout videoItemsContainer, @NonNull MaterialTextView videoSize,
      @NonNull MaterialTextView videoTitle, @NonNull MaterialCardView videos) {
    this.rootView = rootView;
    this.audioItemsContainer = audioItemsContainer;
    this.audioSize = audioSize;
    this.audioTitle = audioTitle;
    this.audios = audios;
    this.cbr = cbr;
    this.downloadItemsContainer = downloadItemsContainer;
    this.downloadSize = downloadSize;
    this.downloadTitle = downloadTitle;
    this.downloads = downloads;
    this.size = size;
    this.sizeBox = sizeBox;
    this.sizeVal = sizeVal;
    this.videoItemsContainer = videoItemsContainer;
    this.videoSize = videoSize;
    this.videoTitle = videoTitle;
    this.videos = videos;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeepOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeepOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's ScrollView root
    // instead of the parent. The parent, when present, is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_deep_overview, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate. This only works with a non-null parent;
      // passing attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeepOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is assigned before each search, so breaking out of this block leaves it holding the first
    // ID that was not found. For example, if cbr and videos are both missing, the search stops at
    // cbr and only cbr is reported.
    missingId: {
      id = R.id.audioItemsContainer;
      LinearLayoutCompat audioItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioItemsContainer == null) {
        break missingId;
      }

      id = R.id.audioSize;
      MaterialTextView audioSize = ViewBindings.findChildViewById(rootView, id);
      if (audioSize == null) {
        break missingId;
      }

      id = R.id.audioTitle;
      MaterialTextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.audios;
      MaterialCardView audios = ViewBindings.findChildViewById(rootView, id);
      if (audios == null) {
        break missingId;
      }

      id = R.id.cbr;
      MaterialTextView cbr = ViewBindings.findChildViewById(rootView, id);
      if (cbr == null) {
        break missingId;
      }

      id = R.id.downloadItemsContainer;
      LinearLayoutCompat downloadItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadItemsContainer == null) {
        break missingId;
      }

      id = R.id.downloadSize;
      MaterialTextView downloadSize = ViewBindings.findChildViewById(rootView, id);
      if (downloadSize == null) {
        break missingId;
      }

      id = R.id.downloadTitle;
      MaterialTextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.downloads;
      MaterialCardView downloads = ViewBindings.findChildViewById(rootView, id);
      if (downloads == null) {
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

      id = R.id.videoItemsContainer;
      GridLayout videoItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemsContainer == null) {
        break missingId;
      }

      id = R.id.videoSize;
      MaterialTextView videoSize = ViewBindings.findChildViewById(rootView, id);
      if (videoSize == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      MaterialTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.videos;
      MaterialCardView videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed. The cast throws ClassCastException if bind
      // was given a root that is not a ScrollView.
      return new FragmentDeepOverviewBinding((ScrollView) rootView, audioItemsContainer, audioSize,
          audioTitle, audios, cbr, downloadItemsContainer, downloadSize, downloadTitle, downloads,
          size, sizeBox, sizeVal, videoItemsContainer, videoSize, videoTitle, videos);
    }
    // Resolves the numeric ID to its package:type/entry resource name for a readable message.
    // getResourceName itself throws Resources.NotFoundException for an ID the resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
