package org.cylavo.clean.activities.large_file

import org.cylavo.clean.utils.mb

/**
 * The defaults are every file type, a size threshold of 10.mb and a time of 0.
 */
data class LargeFileFilter(
    val type: FileType = FileType.all,
    val size: Long = 10.mb,
    val time: Long = 0
)
