/*
 * Cache file tagged with an md5 string, its name and a selection flag.
 */
package common.optimization.data.files

import java.io.File

class DuplicateFile constructor(val md5: String, file: File) : CacheFile(file) {
    val name = file.name
    var isSelect = false
}
