/*
 * Adapts the generated FragmentProfileBinding.inflate to CommonFragment's ViewBindingInflater
 * interface, so ProfileFragment's base class can build its binding without naming the concrete
 * binding type itself.
 */
package org.cylavo.clean.fragments.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import org.cylavo.clean.databinding.FragmentProfileBinding
import org.cylavo.clean.fragments.CommonFragment

class ProfileFragmentBindingInflater : CommonFragment.ViewBindingInflater<FragmentProfileBinding> {
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentProfileBinding.inflate(
        /* inflater = */ inflater,
        /* parent = */ container,
        /* attachToParent = */ attachToParent
    )
}
