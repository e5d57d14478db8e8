package org.cylavo.clean.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.cylavo.clean.R
import org.cylavo.clean.classes.AppPermInfo
import org.cylavo.clean.databinding.AppItemSpBinding
import splitties.init.appCtx

/**
 * Adapter for displaying installed applications. Each item shows the
 * application's name, icon and the number of sensitive permissions.
 * Clicking an item invokes the provided callback.
 */
class AppAdapterSP(
    private val clickCallback: (AppPermInfo) -> Unit
) : RecyclerView.Adapter<AppAdapterSP.AppPermHolder>() {

    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private var data: List<AppPermInfo> = emptyList()

    /**
     * Replace the list of data and notify that the dataset has changed.
     */
    fun setData(list: List<AppPermInfo>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppPermHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = AppItemSpBinding.inflate(inflater, parent, false)
        return AppPermHolder(binding)
    }

    override fun onBindViewHolder(holder: AppPermHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    /**
     * Remove an item by package name and notify RecyclerView.
     */
    fun remove(packageName: String) {
        // Only the first entry with this package name is removed; an unknown name leaves the data
        // and the view untouched.
        val index = data.indexOfFirst { it.packageName == packageName }
        if (index > -1) {
            // Removes from a copy, so the list handed to setData is never modified here.
            val mutable = data.toMutableList()
            mutable.removeAt(index)
            data = mutable
            notifyItemRemoved(index)
        }
    }

    inner class AppPermHolder(private val binding: AppItemSpBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in bind, so a click on a recycled holder reports the item bound to it now; before
         * the first bind, clicks do nothing.
         */
        private var app: AppPermInfo? = null
        init {
            binding.root.setOnClickListener {
                app?.let { clickCallback(it) }
            }
        }
        fun bind(appPermInfo: AppPermInfo) {
            app = appPermInfo
            binding.name.text = appPermInfo.name
            binding.icon.setImageDrawable(appPermInfo.icon)
            // The count is passed as text into the format string, e.g. 3 permissions gives "3".
            binding.permissions.text = appCtx.resources.getString(
                R.string.num_sensitive_permissions,
                appPermInfo.permissions.size.toString()
            )
        }
    }
}
