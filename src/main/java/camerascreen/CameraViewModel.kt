package camerascreen

import androidx.lifecycle.ViewModel

/** The camera screen's view model; the camera itself is held by CameraHelper. */
class CameraViewModel : ViewModel()
