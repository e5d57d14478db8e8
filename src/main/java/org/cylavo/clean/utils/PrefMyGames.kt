/*
 * Keeps a user list of game package names as one JSON string in the default SharedPreferences.
 * Every change reads the whole list, edits it and writes it all back, with no locking between the
 * read and the write. Reading for display drops packages that are not installed.
 */
package org.cylavo.clean.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import common.optimization.data.AppsMaster
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.cylavo.clean.classes.GameAppInfo
import org.cylavo.clean.utils.delegates.stringDelegate

class PrefMyGames @Inject constructor(@ApplicationContext context: Context) {

  private val gson = Gson()

  private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
  private var games by pref.stringDelegate("my_games")

  /**
   * If the stored string parses to null, a fresh empty wrapper is saved and returned; a parse
   * exception does the same.
   */
  private fun getWrapper(): ListWrapper {
    return try {
      gson.fromJson(games, ListWrapper::class.java) ?: ListWrapper()
        .also { games = gson.toJson(it) }
    } catch (e: Exception) {
      e.printStackTrace()
      ListWrapper().also { games = gson.toJson(it) }
    }
  }

  private fun setWrapper(value: ListWrapper) {
    games = gson.toJson(value)
  }

  suspend fun getGameAppInfoList(context: Context) = withContext(Dispatchers.IO) {
    // Uninstalled packages are skipped here but stay in the stored list.
    getWrapper().list
      .filter { AppsMaster.isPackageInstalled(it, context.packageManager) }
      .map { GameAppInfo(it, AppsMaster.appLabel(context, it), AppsMaster.appIcon(context, it)) }
  }

  fun add(packageName: String) {
    val wrapper = getWrapper()
    // New entries go first; duplicates are not checked, so adding a package twice stores it twice.
    wrapper.list.add(0, packageName)
    setWrapper(wrapper)
  }

  fun remove(packageName: String) {
    val wrapper = getWrapper()
    // Only the first matching entry is removed.
    wrapper.list.remove(packageName)
    setWrapper(wrapper)
  }

  class ListWrapper(list: List<String> = emptyList()) {

    var list = list.toMutableList()

  }

}
