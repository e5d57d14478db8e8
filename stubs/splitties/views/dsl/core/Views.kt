// Stand-in for Splitties views-dsl (not served here): builds a TextView in code.
package splitties.views.dsl.core

import android.content.Context
import android.widget.TextView

inline fun Context.textView(initView: TextView.() -> Unit = {}): TextView = TextView(this).apply(initView)
