/*
 * Lets the user pick a saved face image to swap into the chosen video, then starts the swap and
 * opens the result screen. The view model supplies the face files, and updateList pushes them into
 * FileGalleryAdapter. Every list change, click and dialog dismissal recomputes the swap button's
 * alpha from the adapter's selection. A long-click opens DeleteDialog, whose onDismissed clears
 * the selection and refreshes the files. The video view plays from onResume until onStop.
 */
package com.galberio.ui.face_swap.check

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.adapter.FileGalleryAdapter
import app.resid.FsStrings
import app.resid.IdRes
import app.ui.binding.CheckBinding
import com.galberio.model.ToolMenu
import com.galberio.ui.base.BaseFragment
import com.galberio.ui.face_swap.delete.DeleteDialog
import java.io.File
import check.CheckFragmentArgs
import app.check.CheckViewModel

class CheckFragment : BaseFragment(), FileGalleryAdapter.FileSelectionListener,
    DeleteDialog.Listener {

    private val viewModelDelegate2 by viewModels<CheckViewModel>()
    private val getViewModel: CheckViewModel get() = viewModelDelegate2
    private val viewModelDelegate3 by navArgs<CheckFragmentArgs>()
    private val getArgs: CheckFragmentArgs get() = viewModelDelegate3

    private var binding: CheckBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, since binding is null then.
     */
    private val getBinding: CheckBinding get() = binding!!
    private lateinit var adapter: FileGalleryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CheckBinding.inflate(inflater, container, false)
        getBinding.setFragment(this)
        getBinding.setViewModel(getViewModel)
        // The title slot receives the thumbnail argument and the subtitle receives the category.
        getBinding.setTitle(getArgs.thumbailVideo)
        getBinding.setSubtitle(getArgs.category)

        adapter = FileGalleryAdapter()
        // The adapter must be assigned before this line. Observing with the view lifecycle
        // delivers files only once the view is started, after onViewCreated has attached the
        // adapter's listener.
        getViewModel.getFiles().observe(viewLifecycleOwner, ::updateList)

        return getBinding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to the fragment's destruction rather than the view's, so the view model is released
        // once even if the view is recreated several times.
        getViewModel.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any later getBinding access throws until a new view is created.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        getBinding.videoView.start()
    }

    override fun onStop() {
        super.onStop()
        // Playback is paused in onStop rather than onPause, so the video keeps playing while the
        // fragment is partly covered.
        getBinding.videoView.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setListener(this)
        getBinding.rvSelectedImages.adapter = adapter

        getBinding.addButton.setOnClickListener { onAddClicked() }
        // Sets the initial alpha before any files arrive; with no selection it is 0.3.
        updateSwapButton()
        getBinding.galbeRioButton.setOnClickListener { onGalbeRioClicked() }
    }

    override fun onFileLongClick(file: File) {
        DeleteDialog.newInstance(file.absolutePath).apply {
            setListener(this@CheckFragment)
            // When the fragment is detached, activity is null and the dialog is not shown.
            this@CheckFragment.activity?.let { show(it.supportFragmentManager, tag) }
        }
    }

    override fun onFileClick(file: File) {
        updateSwapButton()
    }

    private fun updateList(files: ArrayList<File>) {
        // An empty list shows the no-face placeholder and hides it again once files exist.
        getBinding.noFaceContainer.visibility = if (files.size == 0) View.VISIBLE else View.GONE
        adapter.setFiles(files)
        updateSwapButton()
    }

    private fun onAddClicked() {
        logEvent("check_add_button_clicked")
        val action = CheckFragmentDirections.actionCheckFragmentToImagePicker(ToolMenu.FACE_SWAP)
            .setSaveToFaces(true)
        navigateSafely(IdRes.checkFragment, action)
    }

    private fun onGalbeRioClicked() {
        // With no selection, the user gets a toast and no swap or navigation happens.
        val file = adapter.getSelectedFile() ?: run {
            logEvent("face_swap_no_face_selected")
            Toast.makeText(context, FsStrings.fs_face_swap_no_face_alert, Toast.LENGTH_SHORT).show()
            return
        }
        logEvent("check_face_swap_clicked")
        // When canSwap is false, the swap runs only if the ad check allows it. Both paths do
        // nothing when the host is not a GalbeRioActivity.
        if (getViewModel.canSwap(getArgs.type, getArgs.category)) {
            getGalbeRioActivity()?.runAfterAds { startSwap(file) }
        } else {
            getGalbeRioActivity()?.checkAdAllowed { allowed ->
                if (allowed) startSwap(file)
            }
        }
    }

    private fun startSwap(file: File) {
        // The swap is requested before navigating, using the input video id and category from the
        // arguments.
        getViewModel.swap(getArgs.type, file, getArgs.inputVideoId, getArgs.category)
        val action = CheckFragmentDirections.actionCheckFragmentToResultFragment(getArgs.type)
        navigateSafely(IdRes.checkFragment, action)
    }

    private fun updateSwapButton() {
        val selected = adapter.getSelectedFile()
        // For example, a selected file that was deleted or has 0 bytes gives 0.3, and only an
        // existing non-empty file gives 1. The alpha is only visual: onGalbeRioClicked checks only
        // that some file is selected.
        val alpha = if (selected != null && selected.exists() && selected.length() > 0) 1f else 0.3f
        getBinding.galbeRioButton.alpha = alpha
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDismissed() {
        // The selection is cleared whether or not the file was deleted. refresh reloads the files,
        // and the getFiles observer then reruns updateList and the button update.
        adapter.clearSelection()
        getViewModel.refresh()
    }
}
