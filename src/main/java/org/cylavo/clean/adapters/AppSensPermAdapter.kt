/*
 * Displays a read-only list of sensitive permissions, showing each one's name and description;
 * rows have no click or selection handling. setData replaces the list and redraws everything, and
 * each holder fills its two text views from the item at its position.
 */
package org.cylavo.clean.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.cylavo.clean.classes.SensitivePermission
import org.cylavo.clean.databinding.SensPermissionItemBinding

class AppSensPermAdapter : RecyclerView.Adapter<AppSensPermAdapter.SensPermHolder>() {

    private var data = listOf<SensitivePermission>()

    /**
     * Keeps the given list without copying and refreshes all rows, which suits replacing the whole
     * set at once.
     */
    fun setData(list: List<SensitivePermission>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensPermHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = SensPermissionItemBinding.inflate(inflater, parent, false)
        return SensPermHolder(binding)
    }

    override fun onBindViewHolder(holder: SensPermHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class SensPermHolder(private val binding: SensPermissionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var permission: SensitivePermission? = null

        fun bind(permInfo: SensitivePermission) {
            permission = permInfo
            binding.name.text = permInfo.name
            binding.description.text = permInfo.description
        }
    }
}
