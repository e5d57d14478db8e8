package org.cylavo.clean.files

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.DocumentsContract.Document
import android.provider.DocumentsContract.getDocumentId
import android.provider.MediaStore.MediaColumns.DATA
import android.provider.MediaStore.MediaColumns.SIZE
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import org.cylavo.clean.MainApplication
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** The phone's shared storage and media index as these tests set them up. */
object Storage {
    val app: MainApplication get() = ApplicationProvider.getApplicationContext()
    val root: File get() = Environment.getExternalStorageDirectory()

    /** Download and the other public folders live under the storage root, as on a phone; all-files access granted. */
    fun setUp() {
        RuntimeEnvironment.setQualifiers("+h1500dp")
        // Frames come with the clock, so the screens' endless animations let the looper go idle.
        ShadowChoreographer.setPaused(true)
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath())
        ShadowEnvironment.addExternalDir("primary")
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolume("primary", root, root, "Internal storage", true, false, true, false, false, 0L,
                UserHandle.of(0), null, null, Environment.MEDIA_MOUNTED)
        )
        allFilesAccess(true)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
    }

    fun allFilesAccess(granted: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName,
        if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
    )

    const val MB = 1 shl 20

    /** A file of [size] bytes filled with [fill] (sparse above 1 MiB), last modified [daysOld] days ago. */
    fun file(path: String, size: Int, fill: Int = path.hashCode(), daysOld: Int = 0): File =
        File(root, path).apply {
            parentFile!!.mkdirs()
            if (size > 1 shl 20) RandomAccessFile(this, "rw").use { it.setLength(size.toLong()) }
            else writeBytes(ByteArray(size) { fill.toByte() })
            setLastModified(System.currentTimeMillis() - daysOld * 86_400_000L)
        }

    /** A file also listed in the media index under [collection], as the media scanner would. */
    fun mediaFile(collection: Uri, path: String, size: Int, daysOld: Int = 0): File = file(path, size, daysOld = daysOld).also {
        app.contentResolver.insert(collection, ContentValues().apply { put(DATA, it.absolutePath); put(SIZE, it.length()) })
    }

    fun indexed(collection: Uri): List<String> = app.contentResolver.query(collection, null, null, null, null)!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /** A moment passes on the main looper: its messages and frames run (fragment transactions wait for a frame). */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper while background work goes on, until [done] or [seconds] pass. */
    fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            settle()
            Thread.sleep(10)
        }
        settle()
    }

    /** The activity [from] started last, created as the system would. */
    fun next(from: Activity): Activity = Screens.launch(shadowOf(from).nextStartedActivity)

    /** The finished screen [from] opened, once its interstitial is closed and it shows its result. */
    fun finished(from: Activity): Activity = next(from).also { f ->
        waitFor { closeAd(); f.findViewById<View>(R.id.checkBackground).visibility == View.GONE }
    }

    /** The view [id] in the screen's current fragment, else in the activity (a replaced fragment's view lingers here: Robolectric draws nothing, so view animations never end). */
    fun Activity.view(id: Int): View? = fragment()?.view?.findViewById(id) ?: findViewById(id)

    fun Activity.text(id: Int): String = (view(id) as TextView).text.toString()

    fun Activity.shows(id: Int): Boolean = view(id)?.isShown == true

    /** The view with [text] in a showing dialog (the latest first), clicked. */
    fun clickInDialog(text: String) {
        (inDialog(text) ?: error("no \"$text\" in a dialog; dialogs show ${dialogTexts()}")).performClick()
        settle()
    }

    fun inDialog(text: String): View? {
        settle()
        return ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().firstNotNullOfOrNull { find(it.window!!.decorView, text) }
    }

    private fun dialogTexts() = ShadowDialog.getShownDialogs().map { d -> "${d.javaClass.simpleName}(showing=${d.isShowing}) " + texts(d.window!!.decorView) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Closes the stand-in interstitial if one is showing. */
    fun closeAd() {
        ShadowDialog.getShownDialogs().filter { it.isShowing && find(it.window!!.decorView, "Ad") != null }
            .forEach { clickInDialog("Close") }
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    fun Activity.fragment(): Fragment? = (this as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.fragment_container)

    /** The file list's rows, laid out. */
    fun Activity.rows(): List<View> {
        val list = view(R.id.recycler) as RecyclerView
        settle()
        return (0 until list.adapter!!.itemCount).map {
            checkNotNull(list.findViewHolderForAdapterPosition(it)) { "row $it of ${list.adapter!!.itemCount} not laid out, list ${list.width}x${list.height}" }.itemView
        }
    }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Ticks the rows whose name is in [names]. */
    fun Activity.select(vararg names: String) = rows().filter { it.text(R.id.name) in names }
        .forEach { it.findViewById<View>(R.id.check)!!.performClick() }

    /** Taps Delete under the list and confirms it in the dialog, as the user does. */
    fun Activity.deleteSelected() {
        view(R.id.delete)!!.performClick()
        settle()
        clickInDialog("Delete")
    }

    /** Picks item [index] of the showing list dialog. */
    fun chooseInDialog(index: Int) {
        settle()
        val list = (ShadowDialog.getShownDialogs().last { it.isShowing } as AlertDialog).listView
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        settle()
    }
}

/** Test stand-in for the system media index (authority "media"): rows of _data and _size per collection. */
class MediaStoreStandIn : ContentProvider() {
    private val rows = mutableMapOf<String, MutableList<ContentValues>>()

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val list = rows.getOrPut(uri.path!!) { mutableListOf() }
        list.add(ContentValues(values))
        return ContentUris.withAppendedId(uri, list.size.toLong())
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(DATA, SIZE)).apply {
            rows[uri.path].orEmpty().forEach { addRow(arrayOf(it.getAsString(DATA), it.getAsLong(SIZE))) }
        }

    /** Only the form the app uses: "_data = ?". */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val list = rows[uri.path] ?: return 0
        val before = list.size
        list.removeAll { selection == "$DATA = ?" && it.getAsString(DATA) == args!![0] }
        return before - list.size
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/**
 * Test stand-in for the system's external storage documents provider: document "primary:<path>" is
 * <path> under the storage root. Answers the queries DocumentFile makes and deletes documents.
 */
class ExternalStorageDocumentsStandIn : ContentProvider() {
    private fun file(id: String) = File(Storage.root, id.removePrefix("primary:"))

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val self = file(getDocumentId(uri))
        val files = if (uri.lastPathSegment == "children") self.listFiles().orEmpty().toList() else listOf(self).filter { it.exists() }
        val columns = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID)
        return MatrixCursor(columns).apply {
            files.forEach { f ->
                addRow(columns.map {
                    when (it) {
                        Document.COLUMN_DOCUMENT_ID -> "primary:" + f.relativeTo(Storage.root).path
                        Document.COLUMN_DISPLAY_NAME -> f.name
                        Document.COLUMN_MIME_TYPE -> if (f.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream"
                        Document.COLUMN_SIZE -> f.length()
                        else -> null
                    }
                }.toTypedArray())
            }
        }
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method == "android:deleteDocument") file(getDocumentId(extras!!.getParcelable<Uri>("uri")!!)).deleteRecursively()
        return null
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
