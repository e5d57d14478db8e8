/*
 * Offers a single-choice list for one large-file filter, taking the options and heading from the
 * FilterBy value passed in and pre-checking the current choice. Picking an item posts RESULT_KEY
 * carrying both the filter type and the chosen index, then closes the dialog.
 */
package org.cylavo.clean.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.cylavo.clean.R
import org.cylavo.clean.activities.large_file.FilterBy
import splitties.dimensions.dip
import splitties.fragmentargs.arg
import splitties.resources.color
import splitties.views.dsl.core.textView
import splitties.views.startPadding
import splitties.views.textColor
import splitties.views.topPadding

class FilterLargeFileDialog : DialogFragment() {

    private var filterType: FilterBy by arg()
    private var selectedPosition: Int by arg()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        // The title view is built in code so that its size, color, bold face and padding can be
        // set.
        val title = requireContext().textView {
            textSize = 18f
            textColor = color(R.color.text_primary)
            startPadding = dip(24)
            topPadding = dip(16)
            typeface = Typeface.DEFAULT_BOLD
        }
        title.setText(filterType.labelRes)

        // selectedPosition is the index of the checked item, and -1 leaves none checked. The items
        // come from filterType.arrayRes, so the index sent back refers to that array.
        return builder.setCustomTitle(title)
            .setSingleChoiceItems(filterType.arrayRes, selectedPosition) { dialog, i ->
                setFragmentResult(RESULT_KEY, bundleOf(TYPE_KEY to filterType, SELECTED_KEY to i))
                dialog.dismiss()
            }.create()
    }

    companion object {
        const val RESULT_KEY = "filter_selected"
        /**
         * The type is sent with the index so that a single listener on RESULT_KEY can tell which
         * filter changed.
         */
        const val TYPE_KEY = "type"
        const val SELECTED_KEY = "selected_position"

        fun show(fragmentManager: FragmentManager, filterType: FilterBy, selectedPosition: Int) {
            val dialog = FilterLargeFileDialog()
            dialog.filterType = filterType
            dialog.selectedPosition = selectedPosition
            dialog.show(fragmentManager, "exit_dialog")
        }
    }
}
