/*
 * A debug dialog shows the current remote-config overrides in an editable list and writes them
 * back when the user confirms. show opens it only after the shake detector reports success; a
 * false result sends the caller straight to its listener instead. The listener is called from
 * onStop, so the caller continues whenever the dialog stops, whether it was confirmed or just
 * closed.
 */
package com.github.lanvotor.update

import app.debug.DebugSettingsAdapter
import app.debug.ShakeDetector
import utils.ActivityChecker
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import resources.ResIds
import resources.ResLayouts
import config.ConfigOverrides

class DebugRcDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResLayouts.dialog_custom_rc, container, false)
    }

    private var listener: UpdateDialog.UpdateListener? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onStop() {
        super.onStop()
        // onStop also runs when the host activity is backgrounded, so the listener can be called
        // more than once.
        listener?.onDismissed(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rv = view.findViewById<RecyclerView>(ResIds.rv)
        // The adapter edits a copy of the map, so the shared overrides stay unchanged until
        // confirm; the !! throws if no overrides map has been set.
        val adapter = DebugSettingsAdapter(HashMap(ConfigOverrides.overrides!!))
        rv.adapter = adapter
        view.findViewById<View>(ResIds.confirm)?.setOnClickListener {
            // The overrides are replaced only on confirm; closing the dialog any other way
            // discards the edits.
            ConfigOverrides.overrides = adapter.values
            dismissAllowingStateLoss()
        }
    }


    fun setListener(listener: UpdateDialog.UpdateListener) {
        this.listener = listener
    }

    companion object {
        fun show(activity: androidx.fragment.app.FragmentActivity?, listener: UpdateDialog.UpdateListener) {
            // When the activity is not usable the method returns without ever calling the
            // listener.
            if (!ActivityChecker.isUsable(activity)) return


            ShakeDetector(
                activity!!,
                { success ->

                    if (success) {
                        val ft = activity.supportFragmentManager.beginTransaction()
                        val dialog: DebugRcDialog = DebugRcDialog()
                        dialog.setListener(listener)
                        ft.add(dialog, dialog.tag)
                        ft.commit()
                    } else {
                        listener.onDismissed(true)
                    }
                }
            )
        }
    }
}
