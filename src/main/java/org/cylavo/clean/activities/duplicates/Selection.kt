/*
 * Ways to change which duplicates are selected, each tied to its label string resource.
 */
package org.cylavo.clean.activities.duplicates

import org.cylavo.clean.R

enum class Selection(val title: Int) {
    keepNewest(R.string.str_keep_newest),
    keepOldest(R.string.str_keep_oldest),
    selectAll(R.string.str_select_all),
    unselectAll(R.string.str_unselect_all)
}
