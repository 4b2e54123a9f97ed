/*
 * Displays a processing result, binding the fragment-scoped ProcessingState and the tool type from
 * the navigation args into the layout. The preview video plays while the fragment is resumed.
 * Share targets come from AppListAdapter and are reported back through onAppSelected. Status
 * changes are observed so that API_ERROR is shown as a face-not-detected state and banners are
 * hidden unless a result exists. Sharing uses the view model's current output file.
 */
package com.galberio.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.adapter.AppListAdapter
import app.galberio.MediaStorage
import app.result.args.ProcessingState
import app.result.args.ResultFragmentArgs
import share.AppShareHelper
import utils.FileShareHelper
import app.ui.binding.ResultFragmentBinding
import com.galberio.activity.GalbeRioActivity
import com.galberio.model.ApiStatus
import com.galberio.model.ShareTarget
import com.galberio.ui.base.BaseFragment
import java.io.File

class ResultFragment : BaseFragment(), AppListAdapter.OnAppSelectedListener {
    /**
     * Obtained through ViewModelProvider(this), so it outlives view recreation and is cleared by
     * onDestroy only on removal.
     */
    private lateinit var resultViewModel: ProcessingState
    private var binding: ResultFragmentBinding? = null
    private val navArgs by navArgs<ResultFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        resultViewModel = ViewModelProvider(this).get(
            ProcessingState::class.java
        )
        binding = ResultFragmentBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = this
        binding!!.setProcessingState(resultViewModel)
        binding!!.setToolMenu(navArgs.type)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Processing state is cleared only when the fragment is removed, so a recreated view keeps
        // the current result.
        if (isRemoving) {
            resultViewModel.reset()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appAdapter = AppListAdapter(activity)
        appAdapter.setListener(this)
        binding!!.rvTools.adapter = appAdapter
        // Tying the observer to viewLifecycleOwner removes it at onDestroyView, so a recreated
        // view does not add a second observer.
        resultViewModel.status().observe(this.viewLifecycleOwner) {
            onApiStatusChanged(it)
        }
    }

    override fun onResume() {
        super.onResume()
        binding!!.videoPreview.start()
    }

    override fun onStop() {
        super.onStop()
        binding!!.videoPreview.pause()
    }

    /**
     * Handle share event based on user selection.
     */
    override fun onAppSelected(tool: ShareTarget) {
        logEvent("result_action_clicked")
        logEvent("result_action_${tool.name}_clicked")
        // Returns without sharing while no output file has been produced.
        val videoFile = resultViewModel.outputFile().value
        val activity = getActivity() ?: return
        videoFile ?: return
        // A target with id 0 waits for runAfterAds and then goes through the storage permission
        // and MIME-based share. Any other id sends the file path straight to tool.packageName.
        if (tool.id == 0) {
            (getActivity() as GalbeRioActivity).runAfterAds {
                shareFile(videoFile, activity)
            }
        } else
            AppShareHelper.shareToApp(activity, videoFile.absolutePath, tool.packageName)
    }

    private fun shareFile(videoFile: File, activity: FragmentActivity) {
        MediaStorage.runWithStoragePermission(context) {
            sendFileByMime(videoFile, activity)
        }
    }

    private fun sendFileByMime(videoFile: File, activity: FragmentActivity) {
        val mineType = FileShareHelper.getMimeType(videoFile.name)
        val path = videoFile.absolutePath
        // A MIME type starting with "image/" uses shareImage, and anything else uses the generic
        // shareFile.
        if (mineType.startsWith("image/")) {
            FileShareHelper.shareImage(activity, path)
        } else {
            FileShareHelper.shareFile(activity, path)
        }
    }

    private fun onApiStatusChanged(it: ApiStatus?) {
        if (it == ApiStatus.API_ERROR) {
            // Writing the new value makes the observer call this method again with
            // API_FACE_NOT_DETECTED, so the banner update below runs for both values.
            resultViewModel.status().value = ApiStatus.API_FACE_NOT_DETECTED
        }
        // Banners are hidden for every status except HAS_RESULT, including null.
        getGalbeRioActivity()?.setBannersHidden(it != ApiStatus.HAS_RESULT)
    }
}
