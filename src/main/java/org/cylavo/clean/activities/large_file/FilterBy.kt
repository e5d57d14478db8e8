/*
 * Pairs each filter criterion with a string resource for its label and an array resource holding
 * its selectable options.
 */
package org.cylavo.clean.activities.large_file

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import org.cylavo.clean.R

enum class FilterBy(@StringRes val labelRes: Int, @ArrayRes val arrayRes: Int) {
    type(R.string.type, R.array.typeFilterItems),
    size(R.string.larger_than, R.array.sizeFilterItems),
    lastModify(R.string.older_than, R.array.lastModifyFilterItems);
}
