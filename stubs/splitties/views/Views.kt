// Stand-in for Splitties views (not served here): padding and text colour as properties.
package splitties.views

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

var View.startPadding: Int
    get() = paddingStart
    set(value) = setPaddingRelative(value, paddingTop, paddingEnd, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPaddingRelative(paddingStart, value, paddingEnd, paddingBottom)

var TextView.textColor: Int
    @ColorInt get() = currentTextColor
    set(@ColorInt value) = setTextColor(value)
