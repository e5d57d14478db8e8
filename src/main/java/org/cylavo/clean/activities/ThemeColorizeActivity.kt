/*
 * Base screen where subclasses supply a view binding and toolbar. setThemeColor then repaints the
 * root, toolbar, navigation icon and status bar with one background and text color.
 */
package org.cylavo.clean.activities

import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

abstract class ThemeColorizeActivity<VB : ViewBinding> : CommonActivity() {

    abstract val binding: VB
    abstract val toolbar: Toolbar

    override fun requestPermissionCancel() { }

    fun setThemeColor(bgColor: Int, textColor: Int) {
        binding.root.setBackgroundColor(bgColor)
        toolbar.setBackgroundColor(bgColor)
        toolbar.setTitleTextColor(textColor)
        toolbar.navigationIcon?.apply {
            // mutate keeps the tint from reaching other users of the shared drawable state.
            mutate()
            setTint(textColor)
        }
        window?.statusBarColor = bgColor
    }
}
