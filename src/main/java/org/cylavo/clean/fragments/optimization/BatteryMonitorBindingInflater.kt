/*
 * Adapts the generated FragmentBatteryMonitorBinding.inflate to CommonFragment's
 * ViewBindingInflater, so that BatteryMonitorFragment can hand an instance to its base class.
 */
package org.cylavo.clean.fragments.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import org.cylavo.clean.databinding.FragmentBatteryMonitorBinding
import org.cylavo.clean.fragments.CommonFragment

class BatteryMonitorBindingInflater : CommonFragment.ViewBindingInflater<FragmentBatteryMonitorBinding> {
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentBatteryMonitorBinding {
        return FragmentBatteryMonitorBinding.inflate(inflater, container, attachToParent)
    }
}
