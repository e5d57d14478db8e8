// Stand-in for Splitties toast (not served here): short toasts from a Context.
package splitties.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.toast(msg: CharSequence) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Context.toast(@StringRes msgResId: Int) = Toast.makeText(this, msgResId, Toast.LENGTH_SHORT).show()
