/*
 * Helper that swaps the fragment in a container of an activity. It uses fixed enter, exit and pop
 * animations, and can optionally push the change onto the back stack.
 */
package org.cylavo.clean.fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.cylavo.clean.R

object FragmentHelper {

    fun replaceFragment(
        activity: AppCompatActivity,
        id: Int,
        fragment: Fragment,
        isAddToBackstack: Boolean = false
    ) {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            .apply {
                // The animations must be set before replace() for this transaction to use them.
                // The last two run when the back stack is popped.
                setCustomAnimations(
                    R.anim.fragment_show,
                    R.anim.fragment_hide,
                    R.anim.fragment_prev_show,
                    R.anim.fragment_prev_hide
                )
                if (isAddToBackstack) addToBackStack(null)
                replace(id, fragment)
            }

        // commit() schedules the transaction asynchronously. It does not run immediately.
        fragmentTransaction.commit()
    }
}
