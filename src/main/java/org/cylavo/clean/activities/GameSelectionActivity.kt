/*
 * Lists installed apps that are not yet saved as games so the user can add more. Hilt injects
 * AppsMaster and PrefMyGames. onCreate refreshes the installed apps, reads the saved package
 * names, filters on the IO dispatcher, then hands the result to the adapter and hides the progress
 * view. Each tap reported by the adapter saves that package name on the IO dispatcher.
 */
package org.cylavo.clean.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.optimization.data.AppsMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.cylavo.clean.R
import org.cylavo.clean.adapters.GameAppSelectionAdapter
import org.cylavo.clean.classes.GameAppInfo
import org.cylavo.clean.databinding.ActivityGameSelectionBinding
import org.cylavo.clean.utils.PrefMyGames
import splitties.resources.color

@AndroidEntryPoint
class GameSelectionActivity : Hilt_GameSelectionActivity() {

    @Inject
    lateinit var appsMaster: AppsMaster

    @Inject
    lateinit var prefMyGames: PrefMyGames

    private val binding: ActivityGameSelectionBinding by lazy {
        ActivityGameSelectionBinding.inflate(layoutInflater)
    }

    /**
     * The adapter is built when the activity is constructed, before injection. The lambda reads
     * prefMyGames only when it is invoked, and by then super.onCreate has run Hilt injection.
     */
    private val adapter: GameAppSelectionAdapter =
        GameAppSelectionAdapter { gameAppInfo: GameAppInfo ->
            lifecycleScope.launch(Dispatchers.IO) {
                prefMyGames.add(gameAppInfo.packageName)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window?.statusBarColor = color(R.color.colorAccent)

        binding.recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycler.adapter = adapter

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        lifecycleScope.launch {
            // Runs before installApps is read below, so the filter works on the refreshed list.
            appsMaster.findInstallApps()
            val gamePackageList = prefMyGames.getGameAppInfoList(this@GameSelectionActivity)
                .map { it.packageName }

            // Installed apps that are not yet in the games list
            val list = withContext(Dispatchers.IO) {
                // Example: installed apps a, b and c with b already saved give rows for a and c.
                // If nothing is installed or everything is saved, the adapter gets an empty list.
                appsMaster.installApps
                    .filterNot { gamePackageList.contains(it.packageName) }
                    .map { appInfo ->
                        GameAppInfo(
                            appInfo.packageName,
                            appInfo.name,
                            appInfo.icon,
                        )
                    }
            }

            adapter.setData(list)
            // This runs only after setData. If the lifecycle scope is cancelled first, the spinner
            // stays and no rows appear.
            binding.progress.visibility = View.GONE
        }
    }

}
