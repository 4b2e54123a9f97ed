/*
 * A dialog with cancel, ok and dismiss buttons. All three share one click handler. Only a view
 * with id R.id.btnOk aborts the job, pops the back stack and finishes the host activity. Every
 * click, including that one, then dismisses the dialog.
 */
package com.galberio.ui.alert.abort

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.AbortDialogBinding
import com.galberio.ui.base.BaseDialog
import app.swap.SharedViewModel
import uk.co.peldaria.photo.camera.pics.R

class AbortDialog : BaseDialog(), View.OnClickListener {

    private val act: Activity get() = requireActivity()

    /**
     * viewModels() scopes this instance to the dialog itself.
     */
    private val viewModel: SharedViewModel by viewModels()
    private var _binding: AbortDialogBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    companion object {

        fun create(act: Activity): AbortDialog {
            return AbortDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AbortDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the dialog's view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener(this)
        binding.okButton.setOnClickListener(this)
        binding.dismissButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Abort runs first so the job is stopped before navigation and activity teardown.
        if (view != null && view.id == R.id.btnOk) {
            viewModel.abort()
            findNavController().popBackStack()
            act.finish()
        }
        dismiss()
    }
}
