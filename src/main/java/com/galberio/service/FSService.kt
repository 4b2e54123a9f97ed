/*
 * Receives push messages about a job result and relays them to the SwapViewModel singleton. An
 * "error" result sets API_ERROR and reports the error. A message with both download_url and
 * output_id starts a download unless that output id is in abortedOutputs. Any other message sets
 * API_ERROR. New registration tokens are stored through UsageTracker. Both singletons are fetched
 * in onCreate, before any callback uses them.
 */
package com.galberio.service

import android.util.Log
import app.swap.SwapViewModel
import com.galberio.model.ApiStatus
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.galberio.UsageTracker

class FSService : FirebaseMessagingService() {

    private lateinit var apiHelper: SwapViewModel


    private lateinit var pref: UsageTracker

    override fun onCreate() {
        super.onCreate()
        apiHelper = SwapViewModel.getInstance(application)
        pref = UsageTracker.getInstance(this)
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        super.onMessageReceived(msg)
        Log.d("GalbeRio_", "onMessageReceived")
        // Messages without a "result" key are ignored.
        msg.data["result"]?.let {
            Log.d("GalbeRio_", "onMessageReceived ${msg.data}")
            if (it == "error") {
                // The status change is launched on the main dispatcher, while onApiError runs at
                // once on the calling thread, so it may run first.
                CoroutineScope(Dispatchers.Main).launch {
                    apiHelper.updateApiStatus(ApiStatus.API_ERROR)
                }
                apiHelper.onApiError("api", "error while getting result in service")
                return
            }
            val downloadUrl = msg.data["download_url"]
            val outputId = msg.data["output_id"]
            // An aborted job's result is not fetched.
            if (outputId in apiHelper.abortedOutputs) return
            if (downloadUrl != null && outputId != null) {
                apiHelper.startVideoDownload(downloadUrl)
            } else {
                apiHelper.updateApiStatus(ApiStatus.API_ERROR)
            }
        }
    }

    /**
     * Firebase calls this whenever the registration token changes.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("GalbeRio_", "onNewToken: $token")
        pref.setToken(token)
    }

    override fun onSendError(messageId: String, exception: Exception) {
        super.onSendError(messageId, exception)
        Log.e("GalbeRio_", "onSendError $messageId")
    }

}
