/*
 * Pairs each API step with a string resource and a progress value; the first five steps climb 20,
 * 40, 60, 80, 100.
 */
package com.galberio.model

import androidx.annotation.Keep
import app.resid.FsStrings

@Keep
enum class ApiStatus(val processTitle: Int, val progress: Int) {
    WAITING_FOR_RESPONSE(FsStrings.fs_progress_uploading, 20),
    HAS_RESPONSE(FsStrings.fs_progress_uploading, 40),
    UPLOADING_FILE(FsStrings.fs_progress_uploading, 60),
    UPLOADED_FILE(0, 80),
    HAS_RESULT(FsStrings.fs_progress_getting, 100),

    API_ERROR(FsStrings.fs_fb_error, 0),
    API_FACE_NOT_DETECTED(FsStrings.fs_face_not_detected, 120)
}
