/*
 * Lets the user pick saved games and remove them from the stored list. loadApps fills a
 * three-column grid adapter in selection mode from prefMyGames. Each click rebuilds selectedGames
 * from the adapter's selection map and enables the remove button only when that set is non-empty.
 * Remove runs through codeThrottle, drops each selected package from prefMyGames and then goes
 * back.
 */
package org.cylavo.clean.activities

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.cylavo.clean.R
import org.cylavo.clean.adapters.GameAppAdapter
import org.cylavo.clean.classes.GameAppInfo
import org.cylavo.clean.databinding.ActivityGameRemovingBinding
import org.cylavo.clean.util.CodeThrottle
import org.cylavo.clean.utils.PrefMyGames
import splitties.resources.color

@AndroidEntryPoint
class GameRemovingActivity : Hilt_GameRemovingActivity(), GameAppAdapter.GameClickListener {
    @Inject lateinit var prefMyGames: PrefMyGames

    private val binding by lazy {
        ActivityGameRemovingBinding.inflate(layoutInflater)
    }

    /**
     * Holds the keys whose value in adapter.selectedMap is true; it is replaced on every click.
     */
    private var selectedGames: Collection<GameAppInfo> = emptyList()

    private val adapter = GameAppAdapter(true, this)

    private val codeThrottle = CodeThrottle(10_000)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.statusBarColor = color(R.color.colorAccent)

        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.adapter = adapter

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        loadApps()

        binding.remove.setOnClickListener {
            codeThrottle.throttle {
                selectedGames.forEach {
                    prefMyGames.remove(it.packageName)
                }
                onBackPressed()
            }
        }
    }

    private fun loadApps() {
        lifecycleScope.launch {
            // This suspends inside lifecycleScope, and the progress view is hidden only after the
            // list has been submitted.
            val list = prefMyGames.getGameAppInfoList(this@GameRemovingActivity)
            adapter.submitList(list)
            binding.progress.isGone = true
        }
    }

    override fun onBackPressed() {
        // Every back press sets RESULT_OK, whether it comes from the toolbar, the system or the
        // remove button, so the caller gets OK even when nothing was removed.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onClick(gameAppInfo: GameAppInfo) {
        // The whole selection is read again from the adapter's map instead of toggling the clicked
        // item.
        selectedGames = adapter.selectedMap.filterValues { it }.keys
        binding.remove.isEnabled = selectedGames.isNotEmpty()
    }
}
