package org.cylavo.clean.util

import java.text.DecimalFormat

class BytesFormatter(private val bytes: Long) {
	/**
	 * Format bytes size to human readable file size
	 *
	 * @param decimalSize is the decimal part size of the value (default = 2)
	 */
	fun byteSize(decimalSize: Int = 2): ByteSize {
		val format: DecimalFormat
		return try {
			format = DecimalFormat(pattern(decimalSize))

			// Units are 1024-based and each threshold is strictly above 1, e.g. 1536 gives "1.5
			// KB", but exactly 1024 gives "1024 B".
			val kb = bytes / 1024f
			val mb = kb / 1024f
			val gb = mb / 1024f
			val tb = gb / 1024f
			var byteSize: String
			val valueType: String
			byteSize = when {
				tb > 1 -> {
					format.format(tb)
				}
				gb > 1 -> {
					format.format(gb)
				}
				mb > 1 -> {
					format.format(mb)
				}
				kb > 1 -> {
					format.format(kb)
				}
				else -> {
					format.format(bytes)
				}
			}
			// These conditions must stay in the same order as the ones above, or number and unit
			// will disagree.
			valueType = when {
				tb > 1 -> {
					"TB"
				}
				gb > 1 -> {
					"GB"
				}
				mb > 1 -> {
					"MB"
				}
				kb > 1 -> {
					"KB"
				}
				else -> {
					"B"
				}
			}
			ByteSize(byteSize, valueType)
		} catch (e: Exception) {
			e.printStackTrace()
			// Any failure yields "0" with an empty unit.
			ByteSize("0", "")
		}
	}

	/**
	 * Get the pattern to work with decimal part
	 *
	 * @param decimalSize
	 */
	private fun pattern(decimalSize: Int): String {
		// For example, 2 gives "#.##"; optional digits drop trailing zeros.
		val result = StringBuilder("#.")
		for (i in 0 until decimalSize) {
			result.append('#')
		}
		return result.toString()
	}

	/**
	 * Byte size data
	 *
	 * @property size is the value of data size
	 * @property valueType is the type of data size
	 */
	data class ByteSize(val size: String, val valueType: String) {
		fun format(): String {
			return "$size $valueType"
		}
	}
}
