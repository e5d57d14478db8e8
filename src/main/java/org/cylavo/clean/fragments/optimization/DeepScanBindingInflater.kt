/*
 * Supplies CommonFragment with a ViewBindingInflater for the deep scanner screen. DeepScanFragment
 * passes it to its base class, which uses it to build FragmentDeepScannerBinding.
 */
package org.cylavo.clean.fragments.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import org.cylavo.clean.databinding.FragmentDeepScannerBinding
import org.cylavo.clean.fragments.CommonFragment

internal val deepScanBindingInflater: CommonFragment.ViewBindingInflater<FragmentDeepScannerBinding> =
    object : CommonFragment.ViewBindingInflater<FragmentDeepScannerBinding> {
        override fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean,
        ): FragmentDeepScannerBinding {
            // All three arguments pass straight through, so the caller decides whether the
            // inflated view joins the container.
            return FragmentDeepScannerBinding.inflate(inflater, container, attachToParent)
        }
    }
