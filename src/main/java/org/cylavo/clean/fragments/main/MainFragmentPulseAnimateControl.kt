package org.cylavo.clean.fragments.main

import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainFragmentPulseAnimateControl(private val fragment: MainFragment) {

	fun animatePulse(): Job? =
		fragment.useVB {
			fragment.lifecycleScope.launch(Dispatchers.Main) {
				pulseView(pulseLine1)
				delay(1000)
				// Restart the cycle once the second pulse has finished
				pulseView(pulseLine2) {
					animatePulse()
				}
			}
		}

	private fun pulseView(view: View, doOnEnd: () -> Unit = { }) {
		// Resetting first means each cycle starts fully visible at normal size, not at the faded,
		// enlarged end state of the last one.
		view.alpha = 1.0f
		view.scaleX = 1.0f
		view.scaleY = 1.0f

		view.animate()
			.setInterpolator(LinearInterpolator())
			.setDuration(2500)
			.scaleX(1.27f)
			.scaleY(1.27f)
			.start()
		view.animate()
			.setDuration(2500)
			.alpha(0.0f)
			.withEndAction {
				doOnEnd()
			}
			.start()
	}
}
