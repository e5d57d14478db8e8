/*
 * Publishes the RAM usage percentage as LiveData, posting a first reading on initialization and a
 * new one on each updateRamUsage call.
 */
package org.cylavo.clean.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object RamStateUtil {

    private val ramUsageMutableLiveData = MutableLiveData<Int>()
    val ramUsageLiveData: LiveData<Int> get() = ramUsageMutableLiveData

    /**
     * postValue applies the value asynchronously on the main thread. Until then the value is null,
     * and a fresh MemStat reading is returned instead.
     */
    val curMemPercent: Int get() = ramUsageLiveData.value ?: MemStat().usedPercent()

    init {
        updateRamUsage()
    }

    fun updateRamUsage() {
        MemStat().let {
            ramUsageMutableLiveData.postValue(it.usedPercent())
        }
    }
}
