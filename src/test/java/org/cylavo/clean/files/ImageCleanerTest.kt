/*
 * Checks the image cleaner: images are made and indexed through Storage and sorted by the overview
 * into screenshot, large and gallery groups. The expected strings fit MB = 1,048,576 bytes and KB
 * = 1024 bytes. One file may fall in two groups, yet the total counts each once. The first test
 * deletes the one gallery image from the selection screen, then checks the overview's total, the
 * disk and the MediaStore index. The second test rebuilds the screen from saved state after the
 * scan has finished.
 */
package org.cylavo.clean.files

import android.os.Bundle
import android.provider.MediaStore.Images
import android.view.ViewGroup
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.ImageCleanerActivity
import org.cylavo.clean.files.Storage.MB
import org.cylavo.clean.files.Storage.deleteSelected
import org.cylavo.clean.files.Storage.fragment
import org.cylavo.clean.files.Storage.indexed
import org.cylavo.clean.files.Storage.mediaFile
import org.cylavo.clean.files.Storage.rows
import org.cylavo.clean.files.Storage.select
import org.cylavo.clean.files.Storage.text
import org.cylavo.clean.files.Storage.view
import org.cylavo.clean.files.Storage.waitFor
import org.cylavo.clean.fragments.optimization.FileSelectionFragment
import org.cylavo.clean.fragments.optimization.ImageOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(HostRunner::class)
class ImageCleanerTest {
    @Before
    fun setUp() = Storage.setUp()

    @Test
    // (no "screenshot" in this name: the storage folder is named after the test)
    fun sortsImagesIntoThreeGroupsAndDeletesTheSelected() {
        // These three must survive: two screenshots, one of them 6 MB, and a 7 MB camera photo.
        val kept = listOf(
            mediaFile(Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Screenshots/Screenshot_1.png", 200_000),
            mediaFile(Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Screenshots/Screenshot_2.png", 6 * MB),
            mediaFile(Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/IMG_1.jpg", 7 * MB),
        )
        // A small camera photo, the only one the gallery group holds.
        val small = mediaFile(Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/IMG_2.jpg", 100_000)

        val images = Screens.launch(ImageCleanerActivity::class.java)
        // Waits for the gallery row as well, as the overview may show before its groups are
        // filled.
        waitFor { images.fragment() is ImageOverviewFragment && (images.view(R.id.galleryItemsContainer) as ViewGroup).childCount > 0 }
        // 200000 + 6 MB + 7 MB + 100000 = 13931488 bytes, / 1048576 = 13.29 MB, each file counted
        // once.
        assertEquals("13.29 MB", images.text(R.id.size) + " " + images.text(R.id.sizeVal))
        // Screenshots 200000 + 6 MB = 6.19 MB; large 6 MB + 7 MB = 13 MB; gallery 100000 / 1024 =
        // 97.66 KB.
        assertEquals(listOf("6.19 MB", "13 MB", "97.66 KB"), listOf(R.id.screenshotSize, R.id.largeSize, R.id.gallerySize).map { images.text(it) })
        // Screenshot_2 is both a screenshot and large, so the counts add up to five for four
        // files.
        assertEquals(listOf(2, 2, 1), listOf(R.id.screenshotItemsContainer, R.id.largeItemsContainer, R.id.galleryItemsContainer)
            .map { (images.view(it) as ViewGroup).childCount })

        // Opens the selection list for the gallery group, which must hold only IMG_2.jpg.
        images.view(R.id.viewGallery)!!.performClick()
        waitFor { images.fragment() is FileSelectionFragment }
        assertEquals(listOf("IMG_2.jpg"), images.rows().map { it.text(R.id.name) })
        images.select("IMG_2.jpg")
        images.deleteSelected()

        waitFor { images.fragment() is ImageOverviewFragment }
        // The overview's total (Robolectric keeps the old overview view, as its exit animation never ends).
        assertEquals(kept.sumOf { it.length() }, (images.fragment() as ImageOverviewFragment).imageMaster.getTotalCacheSize())
        // Only the selected image is gone, from disk and from the index.
        assertFalse(small.exists())
        assertTrue(kept.all { it.exists() })
        assertEquals(kept.map { it.path }.toSet(), indexed(Images.Media.EXTERNAL_CONTENT_URI).toSet())
    }

    @Test
    fun aRecreatedScreenKeepsItsFinishedScan() {
        // One small image, so the first scan finishes quickly.
        mediaFile(Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/IMG_1.jpg", 100_000)
        val screen = Robolectric.buildActivity(ImageCleanerActivity::class.java).setup()
        waitFor { screen.get().fragment() is ImageOverviewFragment }

        // Made anew from its saved state, as after a rotation.
        val state = Bundle()
        // State is saved into the bundle, then the screen is torn down in lifecycle order.
        screen.saveInstanceState(state).pause().stop().destroy()
        // setup(state) builds a new activity from that bundle.
        val images = Robolectric.buildActivity(ImageCleanerActivity::class.java).setup(state).get()
        Storage.settle()
        // The rebuilt screen shows the overview again.
        assertTrue(images.fragment() is ImageOverviewFragment)
        // The scan is over: Back leaves at once, with no stop dialog.
        images.onBackPressed()
        assertTrue(images.isFinishing)
    }
}
