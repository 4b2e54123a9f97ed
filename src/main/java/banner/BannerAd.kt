/*
 * Loads one banner ad for a zone and puts it into a container. The container is shown when the ad
 * is ready and hidden when loading fails.
 */
package banner

import admost.sdk.AdMostView
import admost.sdk.listener.AdMostViewListener
import android.app.Activity
import android.view.View
import android.widget.LinearLayout

/** A banner ad of an ad zone, shown into a container once it has loaded. */
open class BannerAd(private val activity: Activity, private val zoneId: String) {
    private var view: AdMostView? = null

    open fun show(container: LinearLayout) {
        // Destroys any earlier ad view before a new one is made, so repeated show calls keep only
        // one live view.
        view?.destroy()
        view = AdMostView(activity, zoneId, object : AdMostViewListener {
            override fun onReady(network: String, ecpm: Int, adView: View?) {
                // A ready callback without a view leaves the container unchanged.
                if (adView == null) return
                // Clears the container first, so the new ad replaces any earlier one instead of
                // stacking under it.
                container.removeAllViews()
                container.addView(adView)
                container.visibility = View.VISIBLE
            }

            override fun onFail(errorCode: Int) {
                container.visibility = View.GONE
            }

            override fun onClick(network: String) {}
        }).also { it.load() }
    }

    open fun destroy() {
        view?.destroy()
        view = null
    }
}
