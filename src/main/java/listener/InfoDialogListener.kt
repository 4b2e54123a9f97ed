package listener

import firstinfo.FirstInfoCallback

/** The first-run info dialog's start choices; the home screen's FirstInfoCallback is the same type. */
typealias InfoDialogListener = FirstInfoCallback
