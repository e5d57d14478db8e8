/*
 * Tracks whether any activity of the process is started, using the process-wide lifecycle, and
 * saves the time of each return to the foreground in PrefDefaultUtil.
 */
package org.cylavo.clean.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppLifecycleHandler @Inject constructor() {

    @Inject
    lateinit var prefDefaultUtil: PrefDefaultUtil
    /**
     * Starts as true and changes only on process onStart and onStop; other code can read it but
     * cannot set it.
     */
    var isAppOnBackground: Boolean = true
        private set

    private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()

    init {
        isAppOnBackground = true
        // addObserver has to run on the main thread, so this singleton must first be created
        // there.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                isAppOnBackground = false
                prefDefaultUtil.appLastOpenTime = System.currentTimeMillis()
            }

            override fun onStop(owner: LifecycleOwner) {
                isAppOnBackground = true
            }
        })
    }
}
