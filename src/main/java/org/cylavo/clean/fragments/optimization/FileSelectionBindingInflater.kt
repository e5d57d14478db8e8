package org.cylavo.clean.fragments.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import org.cylavo.clean.databinding.FragmentLargeFileSelectionBinding
import org.cylavo.clean.fragments.CommonFragment

/**
 * Named for its fragment, so it doesn't clash with the inflaters of sibling files. It inflates the
 * large-file selection layout.
 */
internal val fileSelectionBindingInflater =
    object : CommonFragment.ViewBindingInflater<FragmentLargeFileSelectionBinding> {
        override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            FragmentLargeFileSelectionBinding.inflate(inflater, container, attachToParent)
    }
