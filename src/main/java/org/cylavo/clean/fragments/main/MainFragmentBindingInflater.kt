/*
 * Lets MainFragment's base class create FragmentMainBinding, passing the inflater, container and
 * attach flag straight to the generated inflate.
 */
package org.cylavo.clean.fragments.main

import android.view.LayoutInflater
import android.view.ViewGroup
import org.cylavo.clean.databinding.FragmentMainBinding
import org.cylavo.clean.fragments.CommonFragment

class MainFragmentBindingInflater : CommonFragment.ViewBindingInflater<FragmentMainBinding> {
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentMainBinding {
        return FragmentMainBinding.inflate(inflater, container, attachToParent)
    }
}
