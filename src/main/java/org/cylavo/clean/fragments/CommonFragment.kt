/*
 * Base fragment that inflates its view binding through a function passed to the constructor. It
 * holds the binding only between onCreateView and onDestroyView. Subclasses reach the binding
 * through useVB, which does nothing once the view is gone.
 */
package org.cylavo.clean.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class CommonFragment<B : ViewBinding>(private val viewBindingInflater: ViewBindingInflater<B>) :
    Fragment() {

    private var viewBinding: B? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops its view references after the view is destroyed, so later
        // useVB calls return null.
        viewBinding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = viewBindingInflater.inflate(layoutInflater, container, false)
        return viewBinding?.root
    }

    /**
     * Runs the block only while a binding exists and returns its result. Otherwise it returns null
     * without calling the block.
     */
    fun <R> useVB(use: B.() -> R): R? = viewBinding?.let { use.invoke(it) }


    fun interface ViewBindingInflater<B : ViewBinding> {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): B
    }
}
