/*
 * Supplies the view-binding factory that CommonFragment uses for the deep overview screen. It
 * forwards the inflater, the optional container and the attach flag unchanged to
 * FragmentDeepOverviewBinding.inflate.
 */
package org.cylavo.clean.fragments.optimization

import android.view.LayoutInflater
import android.view.ViewGroup

import org.cylavo.clean.databinding.FragmentDeepOverviewBinding
import org.cylavo.clean.fragments.CommonFragment

internal val deepOverviewBindingInflater = object : CommonFragment.ViewBindingInflater<FragmentDeepOverviewBinding> {
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDeepOverviewBinding = FragmentDeepOverviewBinding.inflate(
        inflater,
        container,
        attachToParent
    )
}
