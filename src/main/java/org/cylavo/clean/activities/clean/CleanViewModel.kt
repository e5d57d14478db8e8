/*
 * Runs a cache scan on a background coroutine and publishes each result group through LiveData for
 * the screen to observe. searchCache asks CleanMaster for system app caches, data-app caches and
 * APK files in that order, posts each file path as progress, adds its size to totalSize and posts
 * each finished group as a CleanModel. searchFinishLiveData turns true after all groups are
 * posted, and getSelectedCacheSize then sums the checked groups.
 */
package org.cylavo.clean.activities.clean

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.optimization.data.CleanMaster
import common.optimization.data.CleanModel
import common.optimization.data.files.AppCacheFile
import common.optimization.data.files.CommonCacheFile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class CleanViewModel @Inject constructor() : ViewModel() {

    @Inject lateinit var cleanMaster: CleanMaster

    val scanProgressLiveData = MutableLiveData<String>()
    val systemCacheLiveData = MutableLiveData<CleanModel>()
    val dataAppCacheLiveData = MutableLiveData<CleanModel>()
    val uninstallRedLiveData = MutableLiveData<CleanModel>()
    val adsSpamLiveData = MutableLiveData<CleanModel>()
    val apksLiveData = MutableLiveData<CleanModel>()

    val searchFinishLiveData = MutableLiveData<Boolean>()

    /**
     * Sum of all file sizes reported by the latest scan, checked or not.
     */
    var totalSize = 0L
        private set

    fun searchCache() {
        // reset before a new search
        totalSize = 0L

        // On the IO dispatcher every update must use postValue. postValue keeps only the latest
        // pending value, so some progress paths may never be shown.
        viewModelScope.launch(context = Dispatchers.IO) {
            cleanMaster.findSystemAppsCache { file: AppCacheFile ->
                totalSize += file.size()
                // delay compiles because this callback is a suspending lambda; it spaces
                // system-cache progress 100 ms apart.
                delay(100)
                scanProgressLiveData.postValue(file.path())
            }
            systemCacheLiveData.postValue(CleanModel(cleanMaster.appsCacheList))

            cleanMaster.findAndroidDataAppsCache { file: CommonCacheFile ->
                totalSize += file.size()
                scanProgressLiveData.postValue(file.path())
            }
            dataAppCacheLiveData.postValue(CleanModel(cleanMaster.appsAndroidDataCacheList))

            cleanMaster.findApks { file: CommonCacheFile ->
                totalSize += file.size()
                scanProgressLiveData.postValue(file.path())
            }
            // An empty path clears the progress text when scanning ends.
            scanProgressLiveData.postValue("")
            apksLiveData.postValue(CleanModel(cleanMaster.apks))
            // These two groups are always empty lists.
            uninstallRedLiveData.postValue(CleanModel(emptyList()))
            adsSpamLiveData.postValue(CleanModel(emptyList()))

            searchFinishLiveData.postValue(true)
        }
    }

    /**
     * Calculate the size of the checked cache groups.
     */
    fun getSelectedCacheSize(): Long {
        var selectedCacheSize = 0L
        // value stays null until the posted group reaches the main thread, and null groups add
        // nothing. Example: system caches of 100 bytes and APKs of 50 bytes checked, others
        // unchecked, gives 150.
        if (systemCacheLiveData.value?.isChecked == true) selectedCacheSize += systemCacheLiveData.value!!.size
        if (dataAppCacheLiveData.value?.isChecked == true) selectedCacheSize += dataAppCacheLiveData.value!!.size
        if (uninstallRedLiveData.value?.isChecked == true) selectedCacheSize += uninstallRedLiveData.value!!.size
        if (adsSpamLiveData.value?.isChecked == true) selectedCacheSize += adsSpamLiveData.value!!.size
        if (apksLiveData.value?.isChecked == true) selectedCacheSize += apksLiveData.value!!.size
        return selectedCacheSize
    }
}
