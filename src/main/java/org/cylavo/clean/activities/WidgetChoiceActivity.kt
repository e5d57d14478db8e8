/*
 * Shows preview copies of the 4x1 and 4x2 home-screen widgets, filled with current storage and RAM
 * usage, and lets the user ask the launcher to pin either widget. onCreate sets the layout, adds a
 * toolbar with an up arrow, logs an analytics event, fills the previews through initView and then
 * wires the two add buttons. Each button logs a click and, if the platform allows it, sends a pin
 * request whose callback broadcast goes to the matching widget provider.
 */
package org.cylavo.clean.activities

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import org.cylavo.clean.R
import org.cylavo.clean.databinding.ActivityWidgetChoiceBinding
import org.cylavo.clean.util.BytesFormatter
import org.cylavo.clean.util.DiskStat
import org.cylavo.clean.util.MemStat
import org.cylavo.clean.widget.Widget4x1
import org.cylavo.clean.widget.Widget4x2
import splitties.toast.toast

@AndroidEntryPoint
class WidgetChoiceActivity : Hilt_WidgetChoiceActivity() {

    /**
     * Inflated on first access, which comes in onCreate once a layout inflater is available.
     */
    private val binding: ActivityWidgetChoiceBinding by lazy {
        ActivityWidgetChoiceBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        Firebase.analytics.logEvent("start_widget_choice", null)

        initView()

        binding.addToHome4x1.setOnClickListener {
            Firebase.analytics.logEvent("click_widgets_add_to_home_4x1", null)
            // Widget pinning exists only from API 26; on older versions the click logs the event
            // and does nothing else, with no message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val appWidgetManager = getSystemService(APPWIDGET_SERVICE) as AppWidgetManager
                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                    val context = applicationContext
                    // Request codes 600 here and 601 for the 4x2 button keep the two callback
                    // intents apart; FLAG_IMMUTABLE stops the receiver from altering the intent.
                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                            context, 600,
                            Intent(context, Widget4x1::class.java),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    // The launcher asks the user to confirm, and the callback broadcast fires only
                    // if the widget is placed; extras are null.
                    appWidgetManager.requestPinAppWidget(
                            ComponentName(context, Widget4x1::class.java), null, pinnedWidgetCallbackIntent
                    )
                } else {
                    toast(R.string.widget_set_unsupported_msg)
                }
            }
        }

        binding.addToHome4x2.setOnClickListener {
            Firebase.analytics.logEvent("click_widgets_add_to_home_4x2", null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val appWidgetManager = getSystemService(APPWIDGET_SERVICE) as AppWidgetManager
                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                    val context = applicationContext
                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                            context, 601,
                            Intent(context, Widget4x2::class.java),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    appWidgetManager.requestPinAppWidget(
                            ComponentName(context, Widget4x2::class.java), null, pinnedWidgetCallbackIntent
                    )
                } else {
                    toast(R.string.widget_set_unsupported_msg)
                }
            }
        }
    }

    private fun initView() {
        val diskStat = DiskStat()
        val memStat = MemStat()
        // One decimal place; each result holds a number and a separate unit label.
        val used = BytesFormatter(diskStat.usedSpace).byteSize(1)
        val total = BytesFormatter(diskStat.totalSpace).byteSize(1)
        // The division is done in floating point and toInt then drops the fraction, e.g. 30 GB
        // used of 64 GB gives 46.875, shown as 46.
        val pctUsedInternalStorage = ((diskStat.usedSpace.toFloat() /
                diskStat.totalSpace) * 100).toInt()     // for storage
        val pctUsedRam = ((memStat.used.toFloat() / memStat.total) * 100).toInt()        // for ram

        // widget 4x1
        binding.widget4x1.apply {
            wgUsedSize.text = used.size
            wgUsedSizeType.text = used.valueType
            wgTotalSize.text = total.size
            wgTotalSizeType.text = total.valueType
            // The animated setProgress overload exists only from API 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wgUsedProgressBar.setProgress(pctUsedInternalStorage, true)
            } else {
                wgUsedProgressBar.progress = pctUsedInternalStorage
            }
        }

        // widget 4x2
        binding.widget4x2.apply {
            // Storage appears as bare used/total numbers without units, and RAM as a whole
            // percentage such as "62% RAM".
            wgStorage.text = used.size + "/" + total.size
            wgRam.text = "$pctUsedRam% " + "RAM"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wgCleanProgressBar.setProgress(pctUsedInternalStorage, true)
            } else {
                wgCleanProgressBar.progress = pctUsedInternalStorage
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wgBoostProgressBar.setProgress(pctUsedRam, true)
            } else {
                wgBoostProgressBar.progress = pctUsedRam
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like Back; the call still falls through to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
