/*
 * Adapts FragmentBatteryScannerBinding.inflate to CommonFragment's inflater interface, so
 * BatteryScanFragment can hand it to its base class to build the scanner layout's binding.
 */
package org.cylavo.clean.fragments.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import org.cylavo.clean.databinding.FragmentBatteryScannerBinding
import org.cylavo.clean.fragments.CommonFragment

class BatteryScannerBindingInflater : CommonFragment.ViewBindingInflater<FragmentBatteryScannerBinding> {
    override fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
    ): FragmentBatteryScannerBinding = FragmentBatteryScannerBinding.inflate(inflater, container, attachToParent)
}
