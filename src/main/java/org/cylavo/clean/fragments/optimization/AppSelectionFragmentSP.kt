/*
 * Lists apps that hold sensitive permissions and opens AppPermissionsInfoActivity for a tapped
 * app. The list and its size label are filled once in onViewCreated from
 * AppsMaster.sensitivePermApps. Later, an "app_removed" fragment result carrying "deleted_package"
 * removes that package from the adapter, while the size label keeps the count it was first given.
 */
package org.cylavo.clean.fragments.optimization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResultListener

import common.optimization.data.AppsMaster

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.cylavo.clean.activities.AppPermissionsInfoActivity
import org.cylavo.clean.adapters.AppAdapterSP
import org.cylavo.clean.databinding.FragmentAppSelectionSpBinding
import org.cylavo.clean.fragments.CommonFragment

@AndroidEntryPoint
class AppSelectionFragmentSP :
    Hilt_AppSelectionFragmentSP<FragmentAppSelectionSpBinding>(bindingInflater) {

    @Inject
    lateinit var appsUtil: AppsMaster

    /**
     * Each row tap passes only the package name to the details activity, which is started from the
     * hosting activity.
     */
    private val adapter: AppAdapterSP = AppAdapterSP { appPermInfo ->
        AppPermissionsInfoActivity.start(requireActivity(), appPermInfo.packageName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once into a local so the adapter and the count label work from the same list.
        val sensitivePermApps = appsUtil.sensitivePermApps
        adapter.setData(sensitivePermApps)

        useVB {
            appsSize.text = "${sensitivePermApps.size}"

            recycler.adapter = this@AppSelectionFragmentSP.adapter
        }

        // A bundle without a "deleted_package" string is ignored; otherwise the adapter removes
        // that package by name.
        setFragmentResultListener("app_removed") { _, bundle ->
            bundle.getString("deleted_package")?.let { pkgName ->
                adapter.remove(pkgName)
            }
        }
    }
}

private val bindingInflater: CommonFragment.ViewBindingInflater<FragmentAppSelectionSpBinding> =
    object : CommonFragment.ViewBindingInflater<FragmentAppSelectionSpBinding> {
        override fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean,
        ) = FragmentAppSelectionSpBinding.inflate(inflater, container, attachToParent)!!
    }
