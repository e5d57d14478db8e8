/*
 * Base adapter for cache-file lists: it keeps the items and count, offers a holders set for
 * subclasses to record created holders, and removes items by path(), while subclasses build and
 * bind rows and report events through OnFileItemClickListener.
 */
package org.cylavo.clean.adapters

import androidx.recyclerview.widget.RecyclerView
import common.optimization.data.files.CommonCacheFile

abstract class CommonFileAdapter<T : CommonCacheFile, V : RecyclerView.ViewHolder>(
    protected val itemClickListener: OnFileItemClickListener<T>
) : RecyclerView.Adapter<V>() {

    private var data = listOf<T>()

    fun getData(): List<T> = data

    fun setData(list: List<T>) {
        data = list
        notifyDataSetChanged()
    }

    protected val holders = mutableSetOf<V>()

    override fun getItemCount(): Int = data.size

    interface OnFileItemClickListener<T : CommonCacheFile> {
        fun onFileSelected()
        fun onFileClick(file: T)
    }

    fun remove(item: T) {
        val list = data.toMutableList()
        // Matches by path(), so a different object with the same path still removes the row.
        val i = data.indexOfFirst { it.path() == item.path() }
        if (i > -1) {
            list.removeAt(i)
            data = list
            notifyItemRemoved(i)
        } else {
            list.remove(item)
            setData(list)
        }
    }
}
