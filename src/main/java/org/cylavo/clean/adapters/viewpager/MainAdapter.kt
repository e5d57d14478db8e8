/*
 * Supplies the three pages of a ViewPager2: position 0 builds MainFragment, position 1 builds
 * ToolsFragment, and any other position builds ProfileFragment.
 */
package org.cylavo.clean.adapters.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.cylavo.clean.fragments.main.MainFragment
import org.cylavo.clean.fragments.profile.ProfileFragment
import org.cylavo.clean.fragments.tools.ToolsFragment

class MainAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * The fixed page count has to match the positions handled in createFragment.
     */
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                MainFragment()
            }
            1 -> {
                ToolsFragment()
            }
            else -> {
                // This is the catch-all branch, so with a count of 3 only position 2 reaches it.
                ProfileFragment()
            }
        }
    }

}
