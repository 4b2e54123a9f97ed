/*
 * Extends AdManager with a fixed placement name and null as its eighth argument, adding the fields
 * a tool screen reads.
 */
package model

import ads.AdKeys
import ads.AdManager
import ads.NativeKey
import com.galberio.model.ToolMenu

/**
 * What GalbeRioActivity is opened with: the tool to open (toolMenu), the screen's key (type, e.g.
 * "portrait" or "monkey"), the title, and the ad placement of the face changer ("galberio").
 */
open class Configure(
    topBottomDisplay: AdTopBottomDisplay?,
    adKeys: AdKeys?,
    nativeDisplay: NativeDisplay?,
    nativeKey: NativeKey?,
    consentDisplay: ConsentDisplay?,
    bannerDisplay: BannerDisplay?,
    personalizationSetter: PersonalizationSetter?
) : AdManager(
    "galberio", topBottomDisplay, adKeys, nativeDisplay, nativeKey, consentDisplay, bannerDisplay,
    null, personalizationSetter
) {
    /**
     * Reading toolMenu before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var toolMenu: ToolMenu
    var key: String? = null
    /**
     * Starts at 0 until a caller sets a title resource.
     */
    var titleRes: Int = 0

    /** The screen's key ("portrait", "monkey"); null for the other tools. */
    val type: String? get() = key
}
