/*
 * Shows apps in a list with name, icon and checkbox, and reports the current selection through a
 * callback. Selection lives in each AppInfo's isSelect flag: bind copies the flag onto the
 * checkbox, and a checkbox change writes it back and then passes every selected item of the whole
 * list, visible or not, to selectCallback.
 */
package org.cylavo.clean.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.cylavo.clean.classes.AppInfo
import org.cylavo.clean.databinding.AppItemBinding

class AppFileAdapter(
    private val selectCallback: (List<AppInfo>) -> Unit
) : RecyclerView.Adapter<AppFileAdapter.AppHolder>() {

    /**
     * Holds the caller's list itself, so isSelect changes made here show on the caller's objects.
     */
    private var data = listOf<AppInfo>()

    fun setData(list: List<AppInfo>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = AppItemBinding.inflate(inflater, parent, false)
        return AppHolder(binding)
    }

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class AppHolder(private val binding: AppItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private var app: AppInfo? = null

        init {
            binding.check.setOnCheckedChangeListener { _, isChecked ->
                app?.let {
                    it.isSelect = isChecked
                }
                selectCallback(data.filter { it.isSelect })
            }
        }

        fun bind(appInfo: AppInfo) {
            // Set before the checkbox so a change fired while binding writes to this item, not the
            // previously bound one.
            app = appInfo
            binding.name.text = appInfo.name
            binding.check.isChecked = appInfo.isSelect
            binding.icon.setImageDrawable(appInfo.icon)
        }
    }
}
