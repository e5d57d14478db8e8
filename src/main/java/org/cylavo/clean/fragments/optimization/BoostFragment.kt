package org.cylavo.clean.fragments.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import org.cylavo.clean.databinding.FragmentBoostBinding
import org.cylavo.clean.fragments.CommonFragment

/**
 * A single shared object is enough because it keeps no state between inflate calls.
 */
internal val boostBindingInflater = object : CommonFragment.ViewBindingInflater<FragmentBoostBinding> {
    override fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
    ): FragmentBoostBinding = FragmentBoostBinding.inflate(inflater, container, attachToParent)
}
