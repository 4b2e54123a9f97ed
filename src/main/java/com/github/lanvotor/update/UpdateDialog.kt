/*
 * A dialog asks the user to update the app, driven by the remote-config value "update_status".
 * show adds the dialog only for "flexible" or "immediate"; for any other value it calls the
 * listener right away. The dialog cannot be cancelled, so it is left only through the two buttons
 * handled in onClick, which reads the status again at click time. Update opens the store page, and
 * cancel either continues through the listener (flexible) or finishes the activity stack
 * (immediate). The listener is the only way a result gets back to the caller.
 */
package com.github.lanvotor.update

import utils.ActivityChecker
import utils.DebugLog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import java.io.Serializable
import resources.ResIds
import resources.ResLayouts
import config.RemoteConfig

/**
 * Flexible Update: Сервер вернул статус “flexible”, что означает, что приложение можно обновить гибким обновлением
 * Immediate Update: Сервер вернул статус “immediate”, и в этом случае нужно обновить приложение “немедленно”
 * Other Statuses: Сервер вернул статус, отличный от “flexible” и “immediate”, и поэтому мы можем продолжить текущую Активность как обычно
 */
class UpdateDialog : DialogFragment(), View.OnClickListener {
    /**
     * The listener is kept only in this field and is not put into the saved state, so a recreated
     * fragment has none and the cancel path skips the callback.
     */
    private var listener: UpdateListener? = null

    private fun logStatus(s: String) {
        DebugLog.log(s, "UpdateDialog_")
    }

    private fun logError(s: String) {
        DebugLog.error(s, "UpdateDialog_")
    }

    override fun onClick(v: View?) {
        val activity = activity ?: return
        // The status is read again here, so a config change after show can alter what cancel does.
        val status = RemoteConfig.getInstance(activity)
            .getString("update_status")
        // The update button returns early without dismissing or calling the listener, so the
        // dialog stays open behind the store page.
        if (v != null && v.id == ResIds.btnUpdate) {
            // Update App
            val uri = "https://play.google.com/store/apps/details?id=" + activity.getPackageName()
            // The URL is built from the package name; for example, com.example.app gives
            // ...details?id=com.example.app.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            logStatus("status = $status, user wants to update it!")
            return
        }
        //btnCancel
        if (status == "flexible") {
            //flexible mode, dismiss dialod
            logStatus("status = flexible, go next activity")
            if (listener != null) listener!!.onDismissed(true)
            dismissAllowingStateLoss()
        } else if (status == "immediate") {
            logError("status = immediate, finish activity ")
            //immediate mode, exit from app
            ActivityCompat.finishAffinity(activity)
        } else {
            if (listener != null) listener!!.onDismissed(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setting this here, together with the lack of a key listener, means back presses and
        // outside touches cannot close the dialog.
        isCancelable = false // don't allow cancel via back key or touch
        return inflater.inflate(ResLayouts.dialog_update, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(ResIds.btnUpdate)?.setOnClickListener(this)
        view.findViewById<View>(ResIds.btnCancel)?.setOnClickListener(this)
    }

    fun setListener(listener: UpdateListener) {
        this.listener = listener
    }

    /**
     * As a fun interface, the listener can be passed as a lambda. Every call in these files passes
     * true for dismissedByUser.
     */
    fun interface UpdateListener : Serializable {
        fun onDismissed(dismissedByUser: Boolean)
    }

    companion object {
        fun show(activity: androidx.fragment.app.FragmentActivity?, listener: UpdateListener) {
            if (!ActivityChecker.isUsable(activity)) return

            val rc = RemoteConfig.getInstance(activity!!)
            val status = rc.getString("update_status")
            // For example, a status of "none" or an empty one skips the dialog and calls
            // onDismissed(true) immediately.
            if ("flexible" == status || "immediate" == status) {
                val ft = activity.supportFragmentManager.beginTransaction()
                val dialog: UpdateDialog = UpdateDialog()
                dialog.setListener(listener)
                ft.add(dialog, dialog.tag)
                ft.commit()
            } else {
                listener.onDismissed(true)
            }
        }
    }
}
