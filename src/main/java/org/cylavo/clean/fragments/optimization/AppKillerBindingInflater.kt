/*
 * Supplies the view-binding inflater for the app-kill screen by delegating to
 * FragmentAppKillBinding.inflate, with !! making a null result throw instead of being returned.
 */
package org.cylavo.clean.fragments.optimization

import android.view.LayoutInflater
import android.view.ViewGroup

import org.cylavo.clean.databinding.FragmentAppKillBinding
import org.cylavo.clean.fragments.CommonFragment

internal class AppKillerBindingInflater : CommonFragment.ViewBindingInflater<FragmentAppKillBinding> {
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ) = FragmentAppKillBinding.inflate(inflater, container, attachToParent)!!
}
