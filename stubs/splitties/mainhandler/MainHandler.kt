// Stand-in for Splitties mainhandler (not served here): a Handler on the main looper.
package splitties.mainhandler

import android.os.Handler
import android.os.Looper

private var cached: Handler? = null

/** One Handler per main looper, so callbacks posted through it can also be removed through it. */
val mainHandler: Handler
    get() {
        val looper = Looper.getMainLooper()
        return cached?.takeIf { it.looper === looper } ?: Handler(looper).also { cached = it }
    }
