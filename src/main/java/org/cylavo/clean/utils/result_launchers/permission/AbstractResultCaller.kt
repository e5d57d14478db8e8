/*
 * Base for permission launchers that report a Boolean outcome through a callback, which
 * setResultCallback can replace and chain. Subclasses supply the launcher and the launch logic.
 */
package org.cylavo.clean.utils.result_launchers.permission

import androidx.activity.result.ActivityResultLauncher

abstract class AbstractResultCaller<T>(callback: (Boolean) -> Unit) {

  protected var callback: (Boolean) -> Unit = callback

  fun setResultCallback(callback: (Boolean) -> Unit): AbstractResultCaller<T> {
    this.callback = callback
    return this
  }

  protected abstract fun getResultLauncher(): ActivityResultLauncher<T>
  abstract fun launch()
}
