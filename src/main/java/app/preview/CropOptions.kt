package app.preview

import androidx.lifecycle.ViewModel

/** The crop screen's view model; the crop view keeps its own state. */
class CropOptions : ViewModel()
