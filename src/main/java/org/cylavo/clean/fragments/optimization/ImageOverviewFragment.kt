/*
 * Shows an image-cleanup summary screen built from the injected ImageMaster. Once the view exists,
 * it shows the total cache size and waits one pass of the root view's message queue. It then fills
 * the screenshots, large-image and gallery sections, one after another. Each section sums its file
 * sizes on the IO dispatcher, shows up to four square thumbnails and opens FileSelectionFragment
 * with its own key when tapped. A section with no files is hidden. The host activity is held from
 * onAttach to onDetach so the theme colours can be set after all sections are built.
 */
package org.cylavo.clean.fragments.optimization

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import common.optimization.data.ImageMaster
import common.optimization.data.files.LargeFile
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.cylavo.clean.R
import org.cylavo.clean.activities.ThemeColorizeActivity
import org.cylavo.clean.databinding.FragmentImageOverviewBinding
import org.cylavo.clean.databinding.ImageItemBinding
import org.cylavo.clean.fragments.CommonFragment
import org.cylavo.clean.fragments.FragmentHelper
import org.cylavo.clean.util.BytesFormatter
import org.cylavo.clean.util.setCover
import splitties.resources.color

@AndroidEntryPoint
class ImageOverviewFragment : Hilt_ImageOverviewFragment<FragmentImageOverviewBinding>({b, p, a -> FragmentImageOverviewBinding.inflate(b, p, a) }) {
    @Inject
    lateinit var imageMaster: ImageMaster

    private var themeColorize: ThemeColorizeActivity<*>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host activity is a ThemeColorizeActivity,
        // so this fragment can only be attached to such activities.
        themeColorize = context as ThemeColorizeActivity<*>
    }

    override fun onDetach() {
        // Cleared before super so the fragment holds no reference to the activity once detached;
        // the ?. call in onViewCreated then does nothing.
        themeColorize = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            val cs = imageMaster.getTotalCacheSize()
            useVB {
                val byteSize = BytesFormatter(cs).byteSize(2)
                size.text = byteSize.size
                sizeVal.text = byteSize.valueType
            }

            // Wait for a pass of the root view's message queue so the item containers have their widths
            suspendCoroutine<Unit> {
                useVB { root.post{it.resume(Unit)} }
            }

            // Each setup call suspends for its IO size sum before touching views, so the sections
            // fill in this fixed order.
            setupScreenshots()
            setupLarges()
            setupGallery()
            // Runs only after all three sections have been set up.
            themeColorize?.setThemeColor(context!!.color(R.color.colorAccent), context!!.color(R.color.btn_white))
        }
    }

    private suspend fun setupScreenshots() {
        val list = imageMaster.screenshotFiles
        val totalSize = withContext(Dispatchers.IO) {
            // Sizes are summed as a Long starting at 0, then formatted once; for example, files of
            // 1000, 2000 and 500 bytes give 3500 before formatting.
            list.fold(0L) { prv, n -> prv.plus(n.size()) }.run { BytesFormatter(this).byteSize(2).format() }
        }
        useVB {
            if (list.isNotEmpty()) {
                viewScreenshots.setOnClickListener {
                    // The three sections differ only in the key passed here, which picks the file
                    // list the selection screen opens with.
                    FragmentHelper.replaceFragment(requireActivity() as AppCompatActivity, R.id.fragment_container, FileSelectionFragment.create("screenshots"), true)
                }
                screenshotSize.text = totalSize
                // take(4) caps the thumbnails at four; a two-file list adds just two items.
                list.take(4).forEachIndexed { i, it ->
                    setupItem(screenshotItemsContainer, it, i, list)
                }
            } else {
                screenshots.visibility = View.GONE
            }
        }
    }

    private suspend fun setupLarges() {
        val list = imageMaster.largeImageFiles
        val totalSize = withContext(Dispatchers.IO) {
            list.fold(0L) { prv, n -> prv.plus(n.size()) }.run { BytesFormatter(this).byteSize(2).format() }
        }
        useVB {
            if (list.isNotEmpty()) {
                viewLarge.setOnClickListener {
                    FragmentHelper.replaceFragment(requireActivity() as AppCompatActivity, R.id.fragment_container, FileSelectionFragment.create("large_images"), true)
                }
                largeSize.text = totalSize
                list.take(4).forEachIndexed { i, it ->
                    setupItem(largeItemsContainer, it, i, list)
                }
            } else {
                larges.visibility = View.GONE
            }
        }
    }

    private suspend fun setupGallery() {
        val list = imageMaster.galleryFiles
        val totalSize = withContext(Dispatchers.IO) {
            list.fold(0L) { prv, n -> prv.plus(n.size()) }.run { BytesFormatter(this).byteSize(2).format() }
        }
        useVB {
            if (list.isNotEmpty()) {
                viewGallery.setOnClickListener {
                    FragmentHelper.replaceFragment(requireActivity() as AppCompatActivity, R.id.fragment_container, FileSelectionFragment.create("gallery"), true)
                }
                gallerySize.text = totalSize
                list.take(4).forEachIndexed { i, it ->
                    setupItem(galleryItemsContainer, it, i, list)
                }
            } else {
                gallery.visibility = View.GONE
            }
        }
    }

    // Inflates one thumbnail tile, loads its cover from the file path and appends it to the
    // container as a square a quarter of the container's width.
    fun setupItem(container: LinearLayoutCompat, file: LargeFile, index: Int, files: List<LargeFile>) {
        val b = ImageItemBinding.inflate(layoutInflater)

        b.icon.also {
            setCover(it, File(file.path()))
        }
        // Only the fourth tile gets a badge, and only when files remain unshown; with 10 files it
        // reads "+7", counting itself and the six not shown, while exactly four files gives no
        // badge.
        if (index == 3 && files.size > 4) {
            b.itemCount.also {
                it.visibility = View.VISIBLE
                it.text = "+${files.size - 3}"
            }
        }

        // Relies on the container already being laid out, which is why onViewCreated waits for the
        // post; a 1000 px wide container gives 250 px tiles, and a width of 0 gives zero-size
        // tiles.
        val size = (container.width / 4f).toInt()
        val lp = LinearLayout.LayoutParams(size, size)

        b.root.layoutParams = lp
        container.addView(b.root)
    }
}
