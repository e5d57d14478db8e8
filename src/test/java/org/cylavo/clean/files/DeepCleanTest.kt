/*
 * Checks the deep-clean screen end to end: files and indexed media are made through Storage, the
 * overview's totals, sizes, duration and first download are read, and then one video is deleted
 * from the selection screen. Sizes are in units of 1024 bytes, as the expected strings show. After
 * deletion the test checks both the files on disk and the MediaStore index via indexed().
 */
package org.cylavo.clean.files

import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.provider.MediaStore.Audio
import android.provider.MediaStore.Video
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.DeepCleanerActivity
import org.cylavo.clean.files.Storage.deleteSelected
import org.cylavo.clean.files.Storage.file
import org.cylavo.clean.files.Storage.fragment
import org.cylavo.clean.files.Storage.indexed
import org.cylavo.clean.files.Storage.mediaFile
import org.cylavo.clean.files.Storage.rows
import org.cylavo.clean.files.Storage.select
import org.cylavo.clean.files.Storage.text
import org.cylavo.clean.files.Storage.view
import org.cylavo.clean.files.Storage.waitFor
import org.cylavo.clean.fragments.optimization.DeepOverviewFragment
import org.cylavo.clean.fragments.optimization.FileSelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@RunWith(HostRunner::class)
class DeepCleanTest {
    @Before
    fun setUp() = Storage.setUp()

    @Test
    fun showsDownloadsVideosAudioAndDeletesTheSelectedVideo() {
        // 5000 bytes is 4.88 KB; note.txt's 500 bytes are left out of the downloads size and the
        // total.
        val download = file("Download/setup.zip", 5000)
        file("Download/note.txt", 500)
        val clip = mediaFile(Video.Media.EXTERNAL_CONTENT_URI, "Movies/clip.mp4", 300_000)
        // The clip's duration is 42000 ms, shown below as "00:42".
        ShadowMediaMetadataRetriever.addMetadata(clip.path, METADATA_KEY_DURATION, "42000")
        val song = mediaFile(Audio.Media.EXTERNAL_CONTENT_URI, "Music/song.mp3", 40_000)

        val deep = Screens.launch(DeepCleanerActivity::class.java)
        waitFor { deep.fragment() is DeepOverviewFragment }
        // 5000 + 300000 + 40000 = 345000 bytes, / 1024 = 336.91 KB.
        assertEquals("336.91 KB", deep.text(R.id.size) + " " + deep.text(R.id.sizeVal))
        assertEquals(listOf("4.88 KB", "292.97 KB", "39.06 KB"), listOf(R.id.downloadSize, R.id.videoSize, R.id.audioSize).map { deep.text(it) })
        assertEquals("00:42", deep.text(R.id.duration))
        assertEquals("setup.zip", deep.view(R.id.downloadItemsContainer)!!.text(R.id.name))

        // Tapping the video size opens the selection list for videos only.
        deep.view(R.id.videoSize)!!.performClick()
        waitFor { deep.fragment() is FileSelectionFragment }
        assertEquals(listOf("clip.mp4"), deep.rows().map { it.text(R.id.name) })
        deep.select("clip.mp4")
        // 300000 / 1024 = 292.97, shown rounded to "293" on the button.
        assertEquals("Delete 293 KB", deep.text(R.id.delete))
        deep.deleteSelected()

        waitFor { deep.fragment() is DeepOverviewFragment }
        assertFalse(clip.exists())
        assertTrue(download.exists() && song.exists())
        // The deleted video also leaves the MediaStore index; the song stays indexed.
        assertEquals(emptyList<String>(), indexed(Video.Media.EXTERNAL_CONTENT_URI))
        assertEquals(listOf(song.path), indexed(Audio.Media.EXTERNAL_CONTENT_URI))
    }
}
