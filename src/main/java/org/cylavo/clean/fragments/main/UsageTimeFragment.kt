/*
 * Shows app usage for a day, week or month given as a fragment argument: it works out when the
 * period starts, loads matching apps from AppsMaster, fills the list and shows their summed time.
 */
package org.cylavo.clean.fragments.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import common.optimization.data.AppsMaster
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.cylavo.clean.adapters.UsageAppAdapter
import org.cylavo.clean.classes.UsageAppInfo
import org.cylavo.clean.databinding.FragmentUsageTimeBinding
import org.cylavo.clean.fragments.CommonFragment
import splitties.fragmentargs.arg

@AndroidEntryPoint
class UsageTimeFragment : Hilt_UsageTimeFragment<FragmentUsageTimeBinding>(usageTimeBindingInflater) {

	enum class Period {
		DAY, WEEK, MONTH
	}

	@Inject
	lateinit var appsMaster: AppsMaster

	var period by arg<Period>()

	private val adapter by lazy { UsageAppAdapter(period) }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		useVB {
			recycler.adapter = adapter
		}
		// Only hours, minutes and seconds are cleared, so the start time keeps the current
		// millisecond.
		val cal = Calendar.getInstance(Locale("en", "UK"))
		when (period) {
			Period.DAY -> {
				cal[Calendar.HOUR_OF_DAY] = 0
				cal[Calendar.MINUTE] = 0
				cal[Calendar.SECOND] = 0
			}
			Period.WEEK -> {
				// This moves to Monday of the calendar's current week. For example, a Wednesday
				// goes back two days.
				cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
				cal[Calendar.HOUR_OF_DAY] = 0
				cal[Calendar.MINUTE] = 0
				cal[Calendar.SECOND] = 0
			}
			Period.MONTH -> {
				cal[Calendar.DAY_OF_MONTH] = 1 //设置为一号,当前日期既为本月第一天
				cal[Calendar.HOUR_OF_DAY] = 0
				cal[Calendar.MINUTE] = 0
				cal[Calendar.SECOND] = 0
			}
		}
		lifecycleScope.launch {
			// The enum position (DAY 0, WEEK 1, MONTH 2) is passed as the period code, so
			// reordering Period changes what AppsMaster receives.
			val list = appsMaster.findUsageApps(cal.timeInMillis, period.ordinal)
			adapter.setData(list)
			useVB {
				this.progressBar.visibility = View.GONE
				val usageTime = list.sumOf { it.usageTime }
				this.totalTimeText.text = "Time spent on apps " + UsageAppInfo.formatUsageTime(usageTime)
			}
		}
	}

}
