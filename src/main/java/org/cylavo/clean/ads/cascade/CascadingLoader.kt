package org.cylavo.clean.ads.cascade

import java.util.LinkedList

/**
 * Base for cascading loaders.
 */
abstract class CascadingLoader<T>(protected val adUnitIdList: LinkedList<String>) {

    /**
     * Loads an ad, and when it is loaded or if an error occurs, [loadCallback] is called.
     * @param loadCallback a callback called when the ad is loaded or if an error occurs.
     */
    abstract fun load(loadCallback: (T?) -> Unit)

}
