package app.galberio

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import analytics.Analytics
import tracking.Tracking

object UiHelper {
    @JvmStatic
    @JvmOverloads
    fun logAnalyticsEvent(context: Context?, name: String, params: Bundle? = null) {
        Log.d("GalbeRio_", "event $name ${params ?: ""}")
        Analytics.getInstance(Tracking).logEvent(name, params)
    }

    @JvmStatic
    fun showToastResId(context: Context?, resId: Int) {
        context ?: return
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToastMessage(context: Context?, message: String) {
        context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
