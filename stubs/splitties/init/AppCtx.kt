// Stand-in for Splitties appctx (splitties.init, not served here): the application Context for
// code that has none at hand. As in the library, AppCtxInitProvider (declared in the app's
// manifest) sets it before Application.onCreate runs.
package splitties.init

import android.app.Application
import android.content.Context

@Volatile
private var internalCtx: Context? = null

val appCtx: Context
    get() = internalCtx ?: throw IllegalStateException(
        "splitties.init.appCtx is not set: call injectAsAppCtx() on the Application first"
    )

fun Context.injectAsAppCtx() {
    internalCtx = if (this is Application) this else applicationContext
}
