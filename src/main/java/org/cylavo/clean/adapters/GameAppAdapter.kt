/*
 * Shows game apps as rows with their name and icon, fed through ListAdapter so list updates are
 * diffed by package name. Each holder binds one GameAppInfo and sends clicks to the supplied
 * GameClickListener. If the adapter is built with selectionMode, rows show a check whose tint
 * reflects selectedMap, a click toggles that map entry before onClick is forwarded, and long
 * clicks are not wired. Otherwise long clicks go to onLongClick.
 */
package org.cylavo.clean.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.cylavo.clean.R
import org.cylavo.clean.classes.GameAppInfo
import org.cylavo.clean.databinding.AppGameItemBinding
import splitties.init.appCtx
import splitties.resources.colorSL

class GameAppAdapter(
        private val selectionMode: Boolean = false,
        private val clickListener: GameClickListener
) : ListAdapter<GameAppInfo, GameAppAdapter.GameAppHolder>(diffCallback) {

    interface GameClickListener {
        fun onClick(gameAppInfo: GameAppInfo)
        /**
         * The body is empty by default, so a listener only has to implement onClick.
         */
        fun onLongClick(gameAppInfo: GameAppInfo) {

        }
    }

    /**
     * Holds selection state per app, keyed by GameAppInfo equality, and a missing key counts as
     * unselected. The adapter only adds or overwrites entries here and never clears them.
     */
    val selectedMap = HashMap<GameAppInfo, Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameAppHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = AppGameItemBinding.inflate(layoutInflater, parent, false)
        return GameAppHolder(binding)
    }

    override fun onBindViewHolder(holder: GameAppHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class GameAppHolder(private val binding: AppGameItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private var app: GameAppInfo? = null

        fun bind(appInfo: GameAppInfo) {
            app = appInfo
            binding.name.text = appInfo.name
            binding.icon.setImageDrawable(appInfo.icon)

            binding.checkContainer.visibility =
                    if (selectionMode) VISIBLE
                    else GONE

            // selectionMode is fixed for the adapter's lifetime, so every holder takes the same
            // branch.
            if (selectionMode) {
                updateCheck(selectedMap[appInfo] ?: false)
            } else {
                itemView.setOnLongClickListener {
                    clickListener.onLongClick(appInfo)
                    true
                }
            }

            itemView.setOnClickListener {
                if (selectionMode) {
                    // Toggles from the stored state. An app with no entry goes from null to false
                    // to true, so true is stored and the check is tinted colorAccent.
                    val newState = !(selectedMap[appInfo] ?: false)
                    selectedMap[appInfo] = newState
                    updateCheck(newState)
                }

                // onClick fires in both modes, after the map is updated, so a listener that reads
                // selectedMap sees the new state.
                clickListener.onClick(appInfo)
            }
        }

        private fun updateCheck(newState: Boolean) {
            binding.check.imageTintList =
                    appCtx.colorSL(
                            if (newState) R.color.colorAccent
                            else R.color.text_secondary
                    )
        }
    }
}

/**
 * Rows are the same app when the package names match; their content is the same when the data
 * classes are equal (the selection flag is not part of that).
 */
private val diffCallback = object : DiffUtil.ItemCallback<GameAppInfo>() {
    override fun areItemsTheSame(oldItem: GameAppInfo, newItem: GameAppInfo) =
        oldItem.packageName == newItem.packageName

    override fun areContentsTheSame(oldItem: GameAppInfo, newItem: GameAppInfo) = oldItem == newItem
}
