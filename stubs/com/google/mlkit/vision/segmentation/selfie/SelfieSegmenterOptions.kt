// Stand-in for ML Kit's com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions (ML Kit
// is not served by any registry); see Segmentation.kt for how the stand-in builds its mask.
package com.google.mlkit.vision.segmentation.selfie

import com.google.mlkit.vision.segmentation.SegmenterOptionsBase

/**
 * Only stores the detector mode; unlike ML Kit's builder, it has no enableRawSizeMask option.
 */
class SelfieSegmenterOptions private constructor(detectorMode: Int) : SegmenterOptionsBase(detectorMode) {
    class Builder {
        private var detectorMode = STREAM_MODE
        fun setDetectorMode(mode: Int): Builder = apply { detectorMode = mode }
        fun build(): SelfieSegmenterOptions = SelfieSegmenterOptions(detectorMode)
    }

    companion object {
        const val STREAM_MODE = 1
        const val SINGLE_IMAGE_MODE = 2
    }
}
