/*
 * Shows the launched apps from AppsMaster and lets the user start a single cool-down. The adapter
 * callback enables coolDown only while the selection is non-empty. The first click sets
 * isDeletingBegin and posts an empty "scan_finish" fragment result, after which selection changes
 * stop touching the button.
 */
package org.cylavo.clean.fragments.optimization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import common.optimization.data.AppsMaster

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.cylavo.clean.adapters.AppFileAdapter
import org.cylavo.clean.databinding.FragmentAppSelectionBinding
import org.cylavo.clean.fragments.CommonFragment

@AndroidEntryPoint
class AppSelectionFragment :
    Hilt_AppSelectionFragment<FragmentAppSelectionBinding>(bindingInflater) {

    @Inject
    lateinit var appsUtil: AppsMaster

    private var isDeletingBegin = false

    private val adapter = AppFileAdapter { selectedApps ->
        useVB {
            // Once the cool-down has started, selection changes are ignored so the button is
            // neither re-enabled nor disabled again.
            if (isDeletingBegin) return@useVB
            coolDown.isEnabled = selectedApps.isNotEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.setData(appsUtil.launchedApps)

        useVB {
            // Shows the total number of launched apps, not the number currently selected.
            appsSize.text = "${appsUtil.launchedApps.size}"

            recycler.adapter = this@AppSelectionFragment.adapter

            coolDown.setOnClickListener {
                if (isDeletingBegin) {
                    // A repeat click only detaches this listener, so "scan_finish" is not posted a
                    // second time.
                    coolDown.setOnClickListener(null)
                    return@setOnClickListener
                }
                isDeletingBegin = true
                setFragmentResult("scan_finish", bundleOf())
            }
        }
    }
}

/**
 * Top-level value handed to the base constructor; it wraps FragmentAppSelectionBinding.inflate and
 * throws if that returns null.
 */
private val bindingInflater: CommonFragment.ViewBindingInflater<FragmentAppSelectionBinding> =
        object : CommonFragment.ViewBindingInflater<FragmentAppSelectionBinding> {
            override fun inflate(
                inflater: LayoutInflater,
                container: ViewGroup?,
                attachToParent: Boolean,
            ) = FragmentAppSelectionBinding.inflate(inflater, container, attachToParent)!!
        }
