/*
 * Lists the user's chosen games in a three-column grid, loading them from PrefMyGames inside
 * lifecycleScope. It shows at most six games until the show/hide toggle expands the list. The add
 * button and a long press both open another screen through selectionLauncher, and any result from
 * it reloads the list. The toolbar menu requests a home-screen shortcut built from the first four
 * listed games' icons. isExpand is the state shared by the toggle, loadApps and updateExpandBtn.
 */
package org.cylavo.clean.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.optimization.data.AppsMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.cylavo.clean.R
import org.cylavo.clean.adapters.GameAppAdapter
import org.cylavo.clean.classes.GameAppInfo
import org.cylavo.clean.databinding.ActivityGameBoosterBinding
import org.cylavo.clean.util.CodeThrottle
import org.cylavo.clean.utils.PrefMyGames
import org.cylavo.clean.widget.ShortcutGames
import splitties.resources.color

@AndroidEntryPoint
class GameBoosterActivity : Hilt_GameBoosterActivity(), GameAppAdapter.GameClickListener {
    @Inject
    lateinit var appsMaster: AppsMaster

    @Inject
    lateinit var prefMyGames: PrefMyGames

    private val binding by lazy { ActivityGameBoosterBinding.inflate(layoutInflater) }

    private val adapter: GameAppAdapter = GameAppAdapter(
        clickListener = this
    )

    private val codeThrottle = CodeThrottle(1000)
    /**
     * Registered as a field initializer, so it exists before the activity starts. The callback
     * ignores the result code and always reloads.
     */
    val selectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadApps()
        }


    /**
     * Starts false, so the first load is collapsed to six games.
     */
    private var isExpand: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.statusBarColor = color(R.color.colorAccent)

        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.createShortcut) {
                // currentList holds only the displayed items, so when collapsed it has at most six
                // entries.
                if (adapter.currentList.isEmpty()) {
                    Toast.makeText(this, "No games", Toast.LENGTH_SHORT).show()
                } else {
                    Firebase.analytics.logEvent("show_1x1_games_to_home_screen", null)
                    // Takes the first four displayed games; mapNotNull drops games whose icon
                    // lookup returns null, so the shortcut can get fewer than four icons.
                    ShortcutGames.requestGamesShortcut(
                        context = applicationContext,
                        appIconList = adapter.currentList.take(4)
                            .mapNotNull { gameAppInfo ->
                                AppsMaster.appIcon(this, gameAppInfo.packageName)
                            }
                    )
                }
            }
            // Returns true for every menu item, so all menu clicks count as handled.
            true
        }


        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.adapter = adapter

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.add.setOnClickListener {
            // Only this launch goes through codeThrottle; the long-press launch in onLongClick
            // does not.
            codeThrottle.throttle {
                selectionLauncher.launch(Intent(this, GameSelectionActivity::class.java))
            }
        }
        binding.showHide.setOnClickListener {
            // Toggling rereads the whole list rather than re-slicing the adapter's current one.
            isExpand = !isExpand
            loadApps()
        }

        // The progress indicator stays visible until this first load completes.
        loadApps()

        // Launching from the shortcut only logs an event here.
        if (intent?.action == "shortcut_games_1x1") {
            Firebase.analytics.logEvent("started_from_widget_11_games", null)
        }

        Firebase.analytics.logEvent("start_gamebooster", null)
    }

    private fun loadApps() {
        lifecycleScope.launch {
            val list: List<GameAppInfo> = prefMyGames.getGameAppInfoList(this@GameBoosterActivity)

            // Example: with 8 stored games, the collapsed view submits 6 and the expanded view
            // submits 8.
            adapter.submitList(if (isExpand) list else list.take(6))

            updateVisibility(list)
            updateExpandBtn()

            binding.progress.visibility = View.GONE
        }
    }

    private fun updateExpandBtn() {
        // On API levels below 17 this is always false, so the arrow goes on the right.
        val rtl: Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && binding.showHide.layoutDirection != View.LAYOUT_DIRECTION_LTR

        if (isExpand) {
            binding.showHide.setText(R.string.str_hide)
            // The arrow sits on the end side: the left slot in right-to-left layouts and the right
            // slot otherwise, with 0 leaving the other slots empty.
            binding.showHide.setCompoundDrawablesWithIntrinsicBounds(
                if (rtl) R.drawable.ic_arrow_up_outline else 0,
                0,
                if (rtl) 0 else R.drawable.ic_arrow_up_outline,
                0
            )
        } else {
            binding.showHide.setText(R.string.str_show)
            binding.showHide.setCompoundDrawablesWithIntrinsicBounds(
                if (rtl) R.drawable.ic_arrow_down_outline else 0,
                0,
                if (rtl) 0 else R.drawable.ic_arrow_down_outline,
                0
            )
        }
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        openMainIfFromShortcut()

        super.onBackPressed()
    }

    private fun updateVisibility(gameAppList: List<GameAppInfo>) {
        binding.emptyGroup.visibility = if (gameAppList.isEmpty()) View.VISIBLE else View.GONE
        // Matches the take(6) cut: with exactly six games nothing is hidden, so the toggle stays
        // hidden.
        binding.showHide.visibility = if (gameAppList.size > 6) View.VISIBLE else View.GONE
    }

    override fun onClick(gameAppInfo: GameAppInfo) {
        GameOpenActivity.start(this, gameAppInfo.packageName)
    }

    override fun onLongClick(gameAppInfo: GameAppInfo) {
        // Ignores which game was long-pressed and opens the removal screen for the whole list.
        selectionLauncher.launch(Intent(this, GameRemovingActivity::class.java))
    }

}
