/*
 * Lists candidate game apps, each with an add button. Pressing it drops the app from this list
 * with a removal animation and passes it to addCallback. setData replaces the whole list and
 * redraws every row.
 */
package org.cylavo.clean.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.cylavo.clean.classes.GameAppInfo
import org.cylavo.clean.databinding.AppGameSelectItemBinding

class GameAppSelectionAdapter(
        private val addCallback: (GameAppInfo) -> Unit
):RecyclerView.Adapter<GameAppSelectionAdapter.GameAppSelectionHolder>() {

    private var data = emptyList<GameAppInfo>()

    fun setData(list: List<GameAppInfo>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameAppSelectionHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = AppGameSelectItemBinding.inflate(layoutInflater, parent, false)

        return GameAppSelectionHolder(binding)
    }

    override fun onBindViewHolder(holder: GameAppSelectionHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    inner class GameAppSelectionHolder(private val binding: AppGameSelectItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private var app: GameAppInfo? = null

        fun bind(appInfo: GameAppInfo) {
            app = appInfo

            binding.name.text = appInfo.name
            binding.icon.setImageDrawable(appInfo.icon)

            binding.add.setOnClickListener {
                // Removes the app from a fresh mutable copy, so the list given to setData is left
                // untouched. remove drops only the first equal element.
                data = data.toMutableList().also {
                    it.remove(appInfo)
                }

                // The holder's position still points at the removed row, which lets RecyclerView
                // animate that row out.
                notifyItemRemoved(bindingAdapterPosition)

                addCallback(appInfo)
            }
        }
    }
}
