/*
 * Sets up an image-edit screen. It decodes the picture named by the navigation argument and hands
 * it to TalneDorHelper for processing while a progress dialog runs. The fields bitmap and
 * bitmapPending make sure the edit layer is built by whichever of the two finishes last. The
 * background behind the layer can come from search results, from the gallery picker, or be cleared
 * to transparent, and typing in the search field starts new searches. The OK action captures
 * backgroundLayout and moves to the result screen, while back and home either close the empty
 * state or ask whether to discard the edit.
 */
package com.torlaza.ui.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.talnedor.TalneDorHelper
import app.talnedor.TalneDorListener
import app.talnedor.BackgroundCategory
import app.talnedor.navigateIfCurrentDestination
import app.editlayer.EditLayerView
import app.media.BitmapScaler
import app.media.PermissionHelper
import app.media.ScreenshotCapture
import app.search.SearchViewModel
import app.textstyle.CategoryAdapter
import app.textstyle.ContentSource
import app.textstyle.EditFragmentArgs
import app.textstyle.WallpaperAdapter
import app.textstyle.WallpaperViewModel
import app.databinding.FragmentEditBinding
import eldero.res.LayoutIds
import eldero.res.MenuIds
import eldero.res.StringIds
import eldero.res.ViewIds
import coil.load
import com.torlaza.EldeRoMainActivity
import com.torlaza.ui.dialog.DiscardDialog
import com.torlaza.ui.dialog.ProgressDialog
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditFragment : Fragment(LayoutIds.bgc_fragment_edit) {

    /**
     * Supplies the search results that searchPhotos observes, reached through getSearchViewModel.
     */
    private val editViewModel: SearchViewModel by viewModels()
    /**
     * The JVM getter is renamed so it does not clash with getEditStateViewModel() below, which
     * would otherwise compile to the same name and signature.
     */
    @get:JvmName("editStateViewModelDelegate")
    private val editStateViewModel: WallpaperViewModel by viewModels()
    private val argsModel: EditFragmentArgs by navArgs()

    private lateinit var binding: FragmentEditBinding
    /**
     * The layer currently in edit mode; it stays null until addEditLayer runs, and the OK action
     * refuses to proceed while it is null.
     */
    private var editView: EditLayerView? = null
    /**
     * Mirrors showProgress, which the text watcher sets true whenever the search field is
     * non-empty.
     */
    private var hasText: Boolean = false
    /**
     * Set when the progress dialog completes before processing has produced a bitmap, so onSuccess
     * knows it must build the layer itself.
     */
    private var bitmapPending: Boolean = false
    /**
     * Processed result from TalneDorHelper; it stays null until onSuccess runs.
     */
    private var bitmap: Bitmap? = null
    private lateinit var imageAdapter: WallpaperAdapter
    private val addedViews = mutableListOf<View>()

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started; a null uri, as when the picker is cancelled, changes
     * nothing.
     */
    private val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(PickVisualMedia()) { uri: Uri? ->
            uri?.let { selectedUri ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // Clears the list selection so no search result stays highlighted while a
                    // gallery image is shown.
                    imageAdapter.clearSelection()
                    editStateViewModel.setSource(ContentSource.GALLERY)
                    binding.imageBackground.load(selectedUri)
                }
            }
        }

    /**
     * Public so it can be reached through the fragment variable bound in onViewCreated; it empties
     * the background and marks the source NONE.
     */
    fun onTransparentClicked() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.imageBackground.setImageBitmap(null)
            imageAdapter.clearSelection()
            editStateViewModel.setSource(ContentSource.NONE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionHelper.registerStorageLauncher(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as EldeRoMainActivity).showBackButton()
        // The layout id passed to the Fragment constructor makes the default implementation
        // inflate the view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting lifecycleOwner lets LiveData used in layout expressions update the views, and
        // fragment and viewModel feed those expressions.
        binding = FragmentEditBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@EditFragment
            viewModel = editStateViewModel
        }

        // Order matters: setupImageAdapter must run before searchPhotos, because the search
        // observer and the picker callback use the lateinit imageAdapter.
        loadBitmapFromUri()
        showProcessingDialog()
        setupImageAdapter()
        setupSearchAdapter()
        searchPhotos()
        setupTextWatcher()
        observeEditState()
        setupClickListeners()
        setupMenu()
        registerBackHandler()
    }

    private fun setupClickListeners() {
        // Tapping the area around the layer takes the current layer out of edit mode.
        binding.foregroundLayout.setOnClickListener {
            editView?.setInEdit(false)
        }

        binding.searchIcon.setOnClickListener {
            // Clearing the text fires onTextChanged with an empty string, which turns showProgress
            // off and searches for "".
            if (hasText) {
                binding.editText.text.clear()
            }
        }
    }

    private fun setupTextWatcher() {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, "sky" has length 3, so progress is shown; an empty or null sequence
                // gives false.
                val hasTextInput = (s?.length ?: 0) > 0
                getEditStateViewModel().setShowProgress(hasTextInput)
                // Each change searches with the whole current text, not only the typed character.
                s?.toString()?.let { searchPhotos(it) }
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    /**
     * The showEmpty flag set here is what the back and home handlers check before offering to
     * discard.
     */
    fun focusSearchInput(isFocused: Boolean) {
        getEditStateViewModel().setShowEmpty(isFocused)
        if (isFocused) {
            binding.editText.requestFocus()
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun setupImageAdapter() {
        // A tapped result is loaded with crossfade from its largeURL and the source is set to API,
        // but only once the activity's runWhenConfigured runs the block.
        imageAdapter = WallpaperAdapter { item ->
            (activity as EldeRoMainActivity).runWhenConfigured {
                binding.imageBackground.load(item.largeURL) {
                    crossfade(true)
                }
                editStateViewModel.setSource(ContentSource.API)
            }
        }
        binding.imageList.adapter = imageAdapter
    }

    private fun setupSearchAdapter() {
        val adapter = CategoryAdapter { item ->
            (activity as EldeRoMainActivity).runWhenConfigured {
                searchPhotos(item.label)
            }
        }
        binding.categoryNames.adapter = adapter
    }

    private fun loadBitmapFromUri() {
        val uri = Uri.parse(argsModel.imageUri) ?: return
        // Without an attached context nothing is decoded, so bitmap stays null.
        val context = context ?: return

        // ImageDecoder needs API 28 (P); older devices fall back to MediaStore.getBitmap, and both
        // decode on the calling thread.
        val source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.createSource(context.contentResolver, uri)
        } else {
            null
        }
        val inputBitmap = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && source != null -> {
                ImageDecoder.decodeBitmap(source)
            }
            else -> MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        }

        TalneDorHelper.bitmapForProcessing(
            inputBitmap,
            object : TalneDorListener {
                override fun onSuccess(result: Bitmap) {
                    bitmap = result
                    // The processing dialog may have finished before the bitmap was ready
                    if (bitmapPending) createEditLayerFromBitmap()
                }

                // On failure bitmap stays null, so no layer is ever built, even if the dialog
                // later completes.
                override fun onError(exception: Exception) {
                    Snackbar.make(
                        binding.root,
                        "An error occurred!",
                        Snackbar.LENGTH_SHORT,
                    ).show()
                }
            },
        )
    }

    private fun setupMenu() {
        val menuHost: MenuHost = requireActivity()
        // Tied to viewLifecycleOwner with state RESUMED, so the items show only while the view is
        // resumed and are removed with the view.
        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(MenuIds.bgc_edit_menu, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when {
                        // Home follows the same rule as the back handler: first close the empty
                        // state, otherwise ask to discard.
                        menuItem.itemId == android.R.id.home -> {
                            if (getEditStateViewModel().showEmpty.value == true) {
                                getEditStateViewModel().setShowEmpty(false)
                            } else {
                                requestDiscard()
                            }
                            return true
                        }
                        menuItem.itemId == ViewIds.toolbar_ok -> {
                            if (editView == null) {
                                Snackbar.make(binding.root, "Error!", Snackbar.LENGTH_SHORT).show()
                                return true
                            }
                            (activity as EldeRoMainActivity).runWhenConfigured {
                                // The layer leaves edit mode before backgroundLayout is captured.
                                editView?.setInEdit(false)
                                runGenerateAndNavigate()
                            }
                            return true
                        }
                        else -> return false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    private fun runGenerateAndNavigate() {
        val hostActivity = activity ?: return
        lifecycleScope.launch(Dispatchers.Main) {
            // Waits 500 ms on the main thread before the capture starts.
            delay(500)
            ScreenshotCapture.captureAndSave(binding.backgroundLayout, hostActivity) {
                // Navigation happens only if the edit destination is still current when the
                // capture callback runs.
                navigateIfCurrentDestination(ViewIds.eldeRoEditFragment) {
                    findNavController().navigate(
                        ViewIds.action_eldeRoEditFragment_to_eldeRoResultFragment,
                    )
                }
            }
        }
    }

    private fun registerBackHandler() {
        // The callback is enabled from the start and tied to viewLifecycleOwner, so it takes every
        // back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (getEditStateViewModel().showEmpty.value == true) {
                        getEditStateViewModel().setShowEmpty(false)
                    } else {
                        requestDiscard()
                    }
                }
            },
        )
    }

    private fun getSearchViewModel(): SearchViewModel = editViewModel

    private fun getEditStateViewModel(): WallpaperViewModel = editStateViewModel

    fun launchMediaPicker() {
        pickMediaLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
    }

    // Without a query, the first background category is searched
    private fun searchPhotos(query: String = BackgroundCategory.values().toList().first().label) {
        val accessKey = "YOUR_API_KEY"
        // Each call adds another observer on viewLifecycleOwner; null emissions are skipped.
        getSearchViewModel().search(accessKey, query).observe(viewLifecycleOwner) {
            it ?: return@observe
            lifecycleScope.launch(Dispatchers.Main) {
                // refreshSelected runs after the new data is submitted so the selection is
                // reapplied to the fresh list.
                imageAdapter.submitData(it)
                imageAdapter.refreshSelected()
            }
        }
    }

    private fun addEditLayer(bitmap: Bitmap) {
        // The layer fills foregroundLayout, is recorded in addedViews, becomes the editing layer,
        // and the progress bar is hidden.
        val layerView = EditLayerView(context)
        layerView.setBitmap(bitmap)
        layerView.setOperationListener(
            object : EditLayerView.OperationListener {
                override fun onSelected(view: EditLayerView) {
                    // The previous layer leaves edit mode first, so only one layer is in edit mode
                    // at a time.
                    editView?.setInEdit(false)
                    editView = view
                    editView?.setInEdit(true)
                }

                override fun onRemove() {
                    // Removing a layer asks to discard the whole edit instead of removing just
                    // that layer.
                    requestDiscard()
                }
            },
        )
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT,
        )
        binding.foregroundLayout.addView(layerView, params)
        addedViews.add(layerView)
        switchEditView(layerView)
        binding.progressBar.visibility = View.GONE
    }

    private fun switchEditView(view: EditLayerView) {
        editView?.setInEdit(false)
        editView = view
        view.setInEdit(true)
    }

    private fun createEditLayerFromBitmap() {
        // The bitmap is scaled to fit foregroundLayout; both callers reach this only after bitmap
        // has been set.
        addEditLayer(BitmapScaler.scaleBitmap(bitmap!!, binding.foregroundLayout))
    }

    private fun requestDiscard() {
        // Confirming pops the back stack; cancelling leaves the screen as it is.
        val activity = activity ?: return
        DiscardDialog.show(
            activity,
            object : DiscardDialog.DiscardListener {
                override fun onConfirm() {
                    findNavController().popBackStack()
                }

                override fun onCancel() = Unit
            },
        )
    }

    private fun showProcessingDialog() {
        ProgressDialog.show(
            requireActivity(),
            getString(StringIds.bgc_processing_image),
            object : ProgressDialog.ProgressListener {
                override fun onComplete() {
                    // If processing is still running, the layer is deferred to onSuccess;
                    // otherwise it is built now.
                    if (bitmap == null) bitmapPending = true else createEditLayerFromBitmap()
                }
            },
        )
    }

    private fun observeEditState() {
        getEditStateViewModel().showProgress.observe(viewLifecycleOwner) {
            // Keeps hasText in step so the search icon knows whether there is text to clear.
            hasText = it
        }
    }
}
