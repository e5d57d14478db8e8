// Stand-in for Splitties appctx's init provider (not served here): the system creates it before
// Application.onCreate, and it hands the application to appCtx.
package splitties.init

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri

class AppCtxInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        context!!.injectAsAppCtx()
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
