/*
 * Lists apps with their name, icon and formatted usage time for a period chosen at construction.
 * setData swaps in a new list and redraws all rows. Only for the DAY period does a row also show
 * when the app was last used.
 */
package org.cylavo.clean.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.cylavo.clean.R
import org.cylavo.clean.classes.UsageAppInfo
import org.cylavo.clean.databinding.AppUsageItemBinding
import org.cylavo.clean.fragments.main.UsageTimeFragment
import splitties.init.appCtx

class UsageAppAdapter(
        private val period: UsageTimeFragment.Period
) : RecyclerView.Adapter<UsageAppAdapter.UsageAppHolder>() {

    /**
     * setData replaces this list as a whole. It starts empty, so getItemCount returns 0 until data
     * arrives.
     */
    private var data = emptyList<UsageAppInfo>()

    fun setData(list: List<UsageAppInfo>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageAppHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = AppUsageItemBinding.inflate(layoutInflater, parent, false)

        return UsageAppHolder(binding)
    }

    override fun onBindViewHolder(holder: UsageAppHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    inner class UsageAppHolder(private val binding: AppUsageItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private var app: UsageAppInfo? = null

        fun bind(appInfo: UsageAppInfo) {
            app = appInfo

            binding.name.text = appInfo.name
            binding.icon.setImageDrawable(appInfo.icon)
            binding.usageTime.text = appInfo.usageTimeFormatted

            // Visibility is set in both branches, so a recycled row never keeps the other state.
            // The label is the str_last_used string, then a space, then lastUsedHoursFormatted.
            if (period == UsageTimeFragment.Period.DAY) {
                binding.lastUsedTime.visibility = VISIBLE
                binding.lastUsedTime.text = appCtx.resources.getString(R.string.str_last_used) + " " + appInfo.lastUsedHoursFormatted
            } else {
                binding.lastUsedTime.visibility = GONE
            }
        }
    }
}
