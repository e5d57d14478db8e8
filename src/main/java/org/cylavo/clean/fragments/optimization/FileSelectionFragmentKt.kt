package org.cylavo.clean.fragments.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import org.cylavo.clean.databinding.FragmentLargeFileSelectionBinding
import org.cylavo.clean.fragments.CommonFragment

/**
 * File-private, so it doesn't clash with same-named inflaters in sibling files. It inflates the
 * large-file selection layout.
 */
private val bindingInflater =
    object : CommonFragment.ViewBindingInflater<FragmentLargeFileSelectionBinding> {
        override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            FragmentLargeFileSelectionBinding.inflate(inflater, container, attachToParent)
    }
