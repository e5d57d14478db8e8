/*
 * Supplies a file-private inflater that builds FragmentImageOverviewBinding for a CommonFragment
 * using that layout.
 */
package org.cylavo.clean.fragments.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import org.cylavo.clean.databinding.FragmentImageOverviewBinding
import org.cylavo.clean.fragments.CommonFragment

private val bindingInflater = object : CommonFragment.ViewBindingInflater<FragmentImageOverviewBinding> {
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentImageOverviewBinding.inflate(inflater, container, attachToParent)
}
