/*
 * Supplies a shared binding inflater that builds the duplicate file scanner layout binding,
 * passing the inflater, optional container and attach flag through unchanged.
 */
package org.cylavo.clean.fragments.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import org.cylavo.clean.databinding.FragmentDuplicateFileScannerBinding
import org.cylavo.clean.fragments.CommonFragment

internal val duplicateFileScanBindingInflater = object : CommonFragment.ViewBindingInflater<FragmentDuplicateFileScannerBinding> {
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentDuplicateFileScannerBinding.inflate(inflater, container, attachToParent)
}
