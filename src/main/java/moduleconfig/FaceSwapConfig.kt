package moduleconfig

import ads.AdKeys
import ads.AdManager
import ads.NativeKey
import model.Configure

/** The face changer's configuration as the home screen builds it. */
class FaceSwapConfig(
    topBottomDisplay: AdManager.AdTopBottomDisplay?,
    adKeys: AdKeys?,
    nativeDisplay: AdManager.NativeDisplay?,
    nativeKey: NativeKey?,
    consentDisplay: AdManager.ConsentDisplay?,
    bannerDisplay: AdManager.BannerDisplay?,
    personalizationSetter: AdManager.PersonalizationSetter?
) : Configure(topBottomDisplay, adKeys, nativeDisplay, nativeKey, consentDisplay, bannerDisplay, personalizationSetter)
