/*
 * Builds one UsageTimeFragment page per UsageTimeFragment.Period constant, in the enum's
 * declaration order, and assigns that period to the new fragment.
 */
package org.cylavo.clean.adapters.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.cylavo.clean.fragments.main.UsageTimeFragment

class UsageTimeViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val periods = UsageTimeFragment.Period.values()

    /**
     * The position indexes periods directly, so page 0 gets the first declared Period, and
     * getItemCount keeps the index in range.
     */
    override fun createFragment(position: Int): Fragment {
        return UsageTimeFragment().apply {
            period = periods[position]
        }
    }

    override fun getItemCount() = periods.size
}
