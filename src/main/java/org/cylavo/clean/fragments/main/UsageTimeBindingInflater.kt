/*
 * Supplies the inflater that UsageTimeFragment passes to its base class, which creates the
 * usage-time layout binding with the inflater, parent and attach flag it is given.
 */
package org.cylavo.clean.fragments.main

import android.view.LayoutInflater
import android.view.ViewGroup
import org.cylavo.clean.databinding.FragmentUsageTimeBinding
import org.cylavo.clean.fragments.CommonFragment

val usageTimeBindingInflater: CommonFragment.ViewBindingInflater<FragmentUsageTimeBinding> = object : CommonFragment.ViewBindingInflater<FragmentUsageTimeBinding> {
	override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentUsageTimeBinding {
		return FragmentUsageTimeBinding.inflate(inflater, container, attachToParent)
	}
}
