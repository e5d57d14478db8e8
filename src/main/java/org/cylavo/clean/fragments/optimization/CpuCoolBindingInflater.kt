/*
 * Adapts FragmentCpuCoolBinding.inflate to CommonFragment's ViewBindingInflater interface, letting
 * a fragment's base class create that binding from its own inflater arguments.
 */
package org.cylavo.clean.fragments.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import org.cylavo.clean.databinding.FragmentCpuCoolBinding
import org.cylavo.clean.fragments.CommonFragment

internal class CpuCoolBindingInflater : CommonFragment.ViewBindingInflater<FragmentCpuCoolBinding> {
    override fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
    ): FragmentCpuCoolBinding = FragmentCpuCoolBinding.inflate(inflater, container, attachToParent)
}
