/*
 * Shows a confirmation dialog for deleting the file whose path is handed to it through
 * newInstance. The path travels in the arguments bundle and is read back in onCreate. A click on
 * either button dismisses the dialog, but only the delete button removes the file first. An
 * optional Listener is told about every dismissal.
 */
package com.galberio.ui.face_swap.delete

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resid.IdRes
import app.ui.binding.DeleteDialogBinding
import com.galberio.ui.base.BaseDialog
import java.io.File

class DeleteDialog : BaseDialog(), View.OnClickListener {
    private var binding: DeleteDialogBinding? = null
    private var filePath: String? = null
    private var listener: Listener? = null

    private fun requireBinding(): DeleteDialogBinding {
        return binding!!
    }

    /**
     * Dismissal happens on every click, so the cancel button needs no handler of its own, and the
     * file is deleted before the dialog closes.
     */
    override fun onClick(v: View) {
        if (v.id == IdRes.btnDelete) {
            filePath?.let {
                File(it).delete()
            }
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is null when no arguments were set, and empty when the bundle lacks the key.
        filePath = arguments?.getString("file_key", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeleteDialogBinding.inflate(inflater, container, false)
        return requireBinding().rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, requireBinding throws until onCreateView inflates the view again.
        binding = null
    }

    /**
     * This fires for cancel and delete alike, so a listener cannot tell whether the file was
     * removed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().deleteButton.setOnClickListener(this)
        requireBinding().dismissButton.setOnClickListener(this)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onDismissed()
    }

    companion object {
        /**
         * The key written here must match the one read in onCreate.
         */
        fun newInstance(filePath: String): DeleteDialog {
            val deleteDialog = DeleteDialog()
            val bundle = Bundle()
            bundle.putString("file_key", filePath)
            deleteDialog.arguments = bundle
            return deleteDialog
        }
    }
}
