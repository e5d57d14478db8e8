// Stand-in for Splitties resources (not served here): colours, colour state lists and drawables
// read by resource id.
package splitties.resources

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

@ColorInt
fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@ColorInt
fun Fragment.color(@ColorRes colorRes: Int): Int = requireContext().color(colorRes)

@ColorInt
fun View.color(@ColorRes colorRes: Int): Int = context.color(colorRes)

fun Context.colorSL(@ColorRes colorRes: Int): ColorStateList =
    ContextCompat.getColorStateList(this, colorRes)
        ?: throw IllegalArgumentException("No colour state list for resource $colorRes")

fun Context.drawable(@DrawableRes drawableResId: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableResId)
