package nativead

import android.app.Activity
import banner.BannerAd

/** A native ad of an ad zone, shown into a container once it has loaded, as a banner is. */
open class NativeAd(activity: Activity, zoneId: String) : BannerAd(activity, zoneId)
