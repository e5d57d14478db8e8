/*
 * Shows a toast using a custom inflated layout, centred vertically and shifted by yOffset, for a
 * short or long duration. Each call builds a fresh Toast through createToast.
 */
package org.cylavo.clean.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import org.cylavo.clean.databinding.CustomToastBinding

object CustomToast {

	private fun createToast(context: Context, message: String): Toast {
		val binding = CustomToastBinding.inflate(LayoutInflater.from(context))
		binding.message.setText(message)

		return Toast(context).apply { view = binding.root }
	}

	fun show(
		context: Context,
		message: String,
		yOffset: Int
	) {
		val toast = createToast(context, message)
		// A positive yOffset moves the toast below the vertical centre and a negative one moves it
		// above.
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, yOffset)
		toast.duration = Toast.LENGTH_SHORT
		toast.show()
	}

	fun longShow(
		context: Context,
		message: String,
		yOffset: Int
	) {
		val toast = createToast(context, message)
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, yOffset)
		toast.duration = Toast.LENGTH_LONG
		toast.show()
	}
}
