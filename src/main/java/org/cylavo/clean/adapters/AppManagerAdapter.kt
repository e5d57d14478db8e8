/*
 * Lists apps with name, icon, last-update date, formatted size and a checkbox, and reports the
 * selection to a callback. Tapping a row flips the AppInfo's isSelect flag, mirrors it on the
 * checkbox and sends all selected items of the list to selectCallback. setData stores a copy of
 * the given list, getData exposes the current one, and removeByPackage drops one row with an
 * item-removed notification.
 */
package org.cylavo.clean.adapters

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.cylavo.clean.classes.AppInfo
import org.cylavo.clean.databinding.InstallAppBinding

class AppManagerAdapter(
    private val selectCallback: (List<AppInfo>) -> Unit
) : RecyclerView.Adapter<AppManagerAdapter.UninstallAppHolder>() {

    private var data = listOf<AppInfo>()

    fun getData(): List<AppInfo> = data

    fun setData(list: List<AppInfo>) {
        // Stored as a copy, so later changes to the caller's list do not reach the adapter.
        data = list.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UninstallAppHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = InstallAppBinding.inflate(inflater, parent, false)
        return UninstallAppHolder(binding)
    }

    override fun onBindViewHolder(holder: UninstallAppHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class UninstallAppHolder(private val binding: InstallAppBinding) : RecyclerView.ViewHolder(binding.root) {

        private var app: AppInfo? = null

        init {
            binding.root.setOnClickListener {

                app?.let {
                    // Toggled on the item itself, so the flag survives rebinding and is what the
                    // filter below reads.
                    it.isSelect = !it.isSelect
                    binding.check.isChecked = it.isSelect

                    selectCallback(data.filter { info -> info.isSelect })
                }
            }
        }

        fun bind(appInfo: AppInfo) {
            app = appInfo
            binding.name.text = appInfo.name
            binding.check.isChecked = appInfo.isSelect
            binding.date.text = DateFormat.format("yyyy-MM-dd", appInfo.lastUpdateTime)

            binding.icon.setImageDrawable(appInfo.icon)
            binding.size.text = appInfo.getSizeFormatted()
        }
    }

    /**
     * Matches on packageName and handles only the first match; an unknown package leaves the list
     * untouched.
     */
    fun removeByPackage(packageName: String) {
        val info = data.firstOrNull { it.packageName == packageName }
        info?.let {
            remove(info)
        }
    }

    private fun remove(appInfo: AppInfo) {
        val list = data.toMutableList()
        // Looks up by equality; if not found, the whole list is reset and redrawn instead of one
        // row being removed.
        val i = list.indexOf(appInfo)
        if (i > -1) {
            list.removeAt(i)
            data = list
            notifyItemRemoved(i)
        } else {
            list.remove(appInfo)
            setData(list)
        }
    }
}
