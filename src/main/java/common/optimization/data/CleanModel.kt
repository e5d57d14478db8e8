/*
 * Holds cache files with their summed size and display text, both computed once at construction,
 * plus a selection flag that starts checked.
 */
package common.optimization.data

import common.optimization.data.files.CommonCacheFile
import org.cylavo.clean.util.BytesFormatter

class CleanModel (val list: List<CommonCacheFile>) {

    val size = list.sumOf { it.size() }

    val formattedSize: String = BytesFormatter(size).byteSize(1).format()

    var isChecked = true
}
