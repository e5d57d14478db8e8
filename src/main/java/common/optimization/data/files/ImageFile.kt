/*
 * LargeFile that is always constructed with a known size, so size() returns that value at first.
 */
package common.optimization.data.files

import java.io.File

class ImageFile(file: File, size: Long) : LargeFile(file, size)
