/*
 * Shows a one-screen tutorial for the source dialog; tapping either the image or the button simply
 * dismisses it, with no other result or state change.
 */
package com.galberio.ui.alert.source

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galberio.ui.base.BaseDialog

import app.ui.binding.SourceDialogTutorialBinding as DialogSourceTutorialBinding

class SourceDialogTutorial : BaseDialog() {

    private var _binding: DialogSourceTutorialBinding? = null
    /**
     * Throws if read after onDestroyView, when _binding has been cleared to release the view.
     */
    private val binding get() = _binding!!

    private fun onGotItClick(clickedView: View) {
        dismiss()
    }

    private fun onSkipClick(clickedView: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSourceTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image acts as the got-it control and the button as skip; both handlers behave the
        // same.
        binding.imageView.setOnClickListener { onGotItClick(it) }
        binding.button.setOnClickListener { onSkipClick(it) }
    }
}
