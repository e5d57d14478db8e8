/*
 * Adapts the generated FragmentToolsBinding.inflate to CommonFragment's ViewBindingInflater
 * interface, letting ToolsFragment's base class create the binding without naming the concrete
 * type itself.
 */
package org.cylavo.clean.fragments.tools

import android.view.LayoutInflater
import android.view.ViewGroup
import org.cylavo.clean.databinding.FragmentToolsBinding
import org.cylavo.clean.fragments.CommonFragment

class ToolsFragmentBindingInflater : CommonFragment.ViewBindingInflater<FragmentToolsBinding> {
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentToolsBinding.inflate(
        /* inflater = */ inflater,
        /* parent = */ container,
        /* attachToParent = */ attachToParent
    )
}
