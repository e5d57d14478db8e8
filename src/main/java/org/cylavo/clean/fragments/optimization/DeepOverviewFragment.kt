/*
 * Shows a summary of the cached downloads, videos and audio files held by an injected DeepMaster.
 * The screen has a header with the total cache size and one section per category. onViewCreated
 * fills the header in a coroutine, then builds each section from its file list. A section gets a
 * total size, a few preview entries and a click handler that swaps in FileSelectionFragment for
 * that category. Empty categories are hidden, and the host activity's theme colors are reached
 * through a reference kept only between onAttach and onDetach.
 */
package org.cylavo.clean.fragments.optimization

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.GridLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import common.optimization.data.DeepMaster
import common.optimization.data.getFormattedDuration
import common.optimization.data.videoDuration

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.cylavo.clean.R
import org.cylavo.clean.activities.ThemeColorizeActivity
import org.cylavo.clean.databinding.DeepItemBinding
import org.cylavo.clean.databinding.DeepVideoItemBinding
import org.cylavo.clean.databinding.FragmentDeepOverviewBinding
import org.cylavo.clean.fragments.CommonFragment
import org.cylavo.clean.fragments.FragmentHelper
import org.cylavo.clean.util.BytesFormatter
import org.cylavo.clean.util.setCover

import splitties.resources.color

@AndroidEntryPoint
class DeepOverviewFragment : Hilt_DeepOverviewFragment<FragmentDeepOverviewBinding>(deepOverviewBindingInflater) {
    /**
     * Hilt injects this when the fragment attaches, so it is set before onViewCreated reads it.
     */
    @Inject
    lateinit var deepMaster: DeepMaster

    /**
     * Non-null only while attached, which is why onResume uses a safe call.
     */
    private var themeColorize:ThemeColorizeActivity<*>?=null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a ThemeColorizeActivity, because any other activity makes this cast
        // throw ClassCastException.
        themeColorize=context as ThemeColorizeActivity<*>
    }

    override fun onDetach() {
        // Dropped so the fragment keeps no reference to an activity it has left.
        themeColorize=null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the accent and button colors are applied again after returning
        // from a FileSelectionFragment opened from this screen.
        themeColorize?.setThemeColor(context!!.color(R.color.colorAccent), context!!.color(R.color.btn_white))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launch returns at once, so the section setup below does not wait for the header total.
        lifecycleScope.launch {
            val totalSize = deepMaster.totalCacheSize
            useVB {
                // The result is split, with size and valueType filling two separate text views.
                val size = BytesFormatter(totalSize).byteSize(2)
                this.size.text = size.size
                sizeVal.text = size.valueType
            }
        }

        setupDownloads()
        setupVideos()
        setupAudios()
    }

    private fun setupDownloads() {
        useVB {
            // The section shows only when there is at least one file. Otherwise the whole
            // downloads block is hidden and no click handler is set.
            if (deepMaster.downloadFiles.isNotEmpty()) {
                // Opens the full list for the "download" category in fragment_container.
                downloadSize.setOnClickListener {
                    FragmentHelper.replaceFragment(
                        requireActivity() as AppCompatActivity,
                        R.id.fragment_container,
                        FileSelectionFragment.create("download"),
                        true
                    )
                }
                // Sums every download's size(), not just the previewed ones: files of 1000 and 500
                // give 1500 before formatting.
                downloadSize.text = BytesFormatter(deepMaster.downloadFiles.sumOf { it.size() })
                    .byteSize(2)
                    .format()
                // Shows at most three files: with two files both appear, with five only the first
                // three.
                deepMaster.downloadFiles.take(3).forEach { file ->
                    val item = DeepItemBinding
                        .inflate(layoutInflater, downloadItemsContainer, false)
                    setCover(item.icon, File(file.path()))
                    item.name.text = file.name
                    // Each row uses byteSize(1), while the section total uses byteSize(2).
                    item.size.text = BytesFormatter(file.size()).byteSize(1).format()
                    // Rows are inflated unattached and added here, one per previewed file.
                    downloadItemsContainer.addView(item.root)
                }
            } else {
                downloads.visibility = View.GONE
            }
        }
    }

    private fun setupVideos() {
        useVB {
            if (deepMaster.videoFiles.isNotEmpty()) {
                videoSize.setOnClickListener {
                    FragmentHelper.replaceFragment(
                        requireActivity() as AppCompatActivity,
                        R.id.fragment_container,
                        FileSelectionFragment.create("video"),
                        true
                    )
                }

                videoSize.text = BytesFormatter(deepMaster.videoFiles.sumOf { it.size() })
                    .byteSize(2)
                    .format()
                // Allows up to six video tiles, twice the preview limit of the other two sections.
                deepMaster.videoFiles.take(6).forEach { file ->
                    val fp = file.path()
                    val item = DeepVideoItemBinding.inflate(
                        layoutInflater,
                        videoItemsContainer, false
                    )
                    setCover(item.icon, fp)
                    item.size.text = BytesFormatter(file.size()).byteSize(1).format()
                    // The duration is read from the file at fp through videoDuration and formatted
                    // for the tile.
                    item.duration.text = getFormattedDuration(videoDuration(fp))
                    // Each tile takes an equal share of the grid row width
                    videoItemsContainer.addView(
                        item.root,
                        GridLayout.LayoutParams(
                            GridLayout.spec(GridLayout.UNDEFINED, 0f),
                            GridLayout.spec(GridLayout.UNDEFINED, 1f)
                        )
                    )
                }
            } else {
                videos.visibility = View.GONE
            }
        }
    }

    private fun setupAudios() {
        useVB {
            // Follows the same pattern as downloads, with the "audio" category key and the audio
            // views.
            if (deepMaster.audioFiles.isNotEmpty()) {
                audioSize.setOnClickListener {
                    FragmentHelper.replaceFragment(
                        requireActivity() as AppCompatActivity,
                        R.id.fragment_container,
                        FileSelectionFragment.create("audio"),
                        true
                    )
                }

                audioSize.text = BytesFormatter(deepMaster.audioFiles.sumOf { it.size() })
                    .byteSize(2)
                    .format()
                deepMaster.audioFiles.take(3).forEach { file ->
                    val item = DeepItemBinding
                        .inflate(layoutInflater, audioItemsContainer, false)
                    setCover(item.icon, File(file.path()))
                    item.name.text = file.name
                    item.size.text = BytesFormatter(file.size()).byteSize(1).format()
                    audioItemsContainer.addView(item.root)
                }
            } else {
                audios.visibility = View.GONE
            }
        }
    }
}
