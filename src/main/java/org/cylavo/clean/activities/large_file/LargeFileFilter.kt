package org.cylavo.clean.activities.large_file

import org.cylavo.clean.utils.getMb

/**
 * The defaults are every file type, a size threshold of 10.getMb() and a time of 0.
 */
data class LargeFileFilter(
    val type: FileType = FileType.all,
    val size: Long = 10.getMb(),
    val time: Long = 0
)
