/*
 * Shows the generated illusion image and lets the user share or save it. A view model feeds a
 * status LiveData and a result-file LiveData into the view, and the fragment reacts to each. While
 * no file has arrived, a waiting panel and a 15-second countdown are shown. Once a file arrives,
 * its path is stored in resultPath, which the share and save handlers read. The view binding lives
 * only between onCreateView and onDestroyView, so every requireBinding call must fall inside that
 * window.
 */
package com.galberio.ui.illusion.result

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import app.illusion.IllusionResultFragmentArgs
import app.illusion.IllusionResultViewModel
import app.resid.FsStrings
import app.ui.binding.IllusionResultBinding
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galberio.activity.GalbeRioActivity
import com.galberio.model.ApiStatus
import com.galberio.ui.base.BaseFragment
import utils.AppStrings
import utils.FileShareHelper
import java.io.File

/**
 * Displays the illusion result together with share and save actions.
 */
class IllusionResultFragment : BaseFragment() {
/**
 * Set in onCreateView and cleared in onDestroyView; the timer callbacks read it directly to find
 * out whether the view still exists.
 */
private var binding: IllusionResultBinding? = null
private lateinit var args: IllusionResultFragmentArgs
private val viewModel: IllusionResultViewModel by viewModels()
/**
 * Stays null until onResultReady receives a file, so share and save taps before then do nothing.
 */
private var resultPath: String? = null
/**
 * Toggled once by the first save tap; every later tap saves straight away.
 */
private var permissionRequested: Boolean = false

private val instagramPackage = "com.instagram.android"

private val whatsappPackage = "com.whatsapp"

private val facebookPackage = "com.facebook.katana"

/**
 * Throws a NullPointerException if called before onCreateView or after onDestroyView.
 */
private fun requireBinding(): IllusionResultBinding = binding!!

/**
 * Returns false when the fragment has no activity or the package manager cannot find the package;
 * the share buttons use this to hide themselves.
 */
private fun isPackageInstalled(packageName: String): Boolean {
    val packageManager = activity?.packageManager ?: return false
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        false
    }
}

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = IllusionResultBinding.inflate(inflater, container, false)
    // The arguments must hold the navigation args; args.file is later loaded as the original
    // image.
    args = IllusionResultFragmentArgs.fromBundle(requireArguments())
    return requireBinding().root
}

override fun onDestroyView() {
    super.onDestroyView()
    binding = null
}

override fun onResume() {
    super.onResume()
    activity?.let {
        // The cast assumes the host is a GalbeRioActivity; the banner is shown only when
        // getConfigure returns non-null.
        val configure = (it as GalbeRioActivity).getConfigure()
        configure?.showBottom(it, requireBinding().bottomBanner)
    }
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = requireBinding()
    binding.toolbar.backButton.setOnClickListener(::onBackClick)
    binding.toolbar.home.visibility = View.VISIBLE
    binding.toolbar.home.setOnClickListener(::onHomeClick)

    // Each app-specific share button is hidden when that app is not installed, so a visible button
    // always targets an installed package.
    binding.linearLayoutFacebook.visibility = if (isPackageInstalled(facebookPackage)) View.VISIBLE else View.GONE
    binding.linearLayoutFacebook.setOnClickListener(::onFacebookClick)

    binding.linearLayoutInstagram.visibility =
        if (isPackageInstalled(instagramPackage)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    binding.linearLayoutInstagram.setOnClickListener(::onInstagramClick)

    binding.linearLayoutWhatsapp.visibility = if (isPackageInstalled(whatsappPackage)) View.VISIBLE else View.GONE
    binding.linearLayoutWhatsapp.setOnClickListener(::onWhatsappClick)

    binding.shareOneButton.setOnClickListener(::onShareClick)
    binding.shareSaveButton.setOnClickListener(::onSaveClick)

    // Starts in the waiting state; onResultReady switches it off once a file arrives.
    setGenerating(true)

    viewModel.status.observe(viewLifecycleOwner, ::onStatusChanged)
    viewModel.result.observe(viewLifecycleOwner, ::onResultReady)

    // One listener is shared by all three views, so pressing any of them has the same effect on
    // mainImage.
    val onBeforeAfterTouch = View.OnTouchListener(::onBeforeAfterTouch)
    binding.beforeAfter.setOnTouchListener(onBeforeAfterTouch)
    binding.mainImage.setOnTouchListener(onBeforeAfterTouch)
    binding.originalImage.setOnTouchListener(onBeforeAfterTouch)
}

private fun onBackClick(view: View) {
    activity?.onBackPressed()
}

private fun onHomeClick(view: View) {
    activity?.finish()
}

private fun onFacebookClick(view: View) {
    shareTo(resultPath, facebookPackage)
}

private fun onInstagramClick(view: View) {
    shareTo(resultPath, instagramPackage)
}

private fun onWhatsappClick(view: View) {
    shareTo(resultPath, whatsappPackage)
}

private fun onShareClick(view: View) {
    shareTo(resultPath, null)
}

/** Saves the result to the gallery; the first tap only hands a check to the activity. */
private fun onSaveClick(view: View) {
    val context = this.context ?: return
    val path = resultPath ?: return
    val saveFolder = getString(AppStrings.app_name)
    // The save name is the current time in milliseconds followed by .jpg, so taps in different
    // milliseconds produce different names.
    val saveName = System.currentTimeMillis().toString() + ".jpg"
    if (permissionRequested) {
        FileShareHelper.saveToGallery(context, path, saveFolder, saveName)
    } else {
        permissionRequested = true
        (activity as? GalbeRioActivity)?.checkAdAllowed(::onPermissionResult)
    }
}

private fun onPermissionResult(isAdAllowd: Boolean) {
}

private fun onResultReady(file: File?) {
    // A null file is ignored, which leaves the waiting panel on screen.
    if (file != null) {
        Log.e("XXXXX*****", "result:$file")
        resultPath = file.absolutePath
        setGenerating(false)
        // Both caches are skipped, so an image is read fresh from disk even when its path repeats.
        Glide.with(this)
            .load(file)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(requireBinding().mainImage)
        Glide.with(this)
            .load(this.args.file)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(requireBinding().originalImage)
        // The result fades from 20% to full opacity over one second, and fillAfter keeps the final
        // opacity.
        val alphaAnimation = AlphaAnimation(0.2f, 1.0f)
        alphaAnimation.duration = 1000
        alphaAnimation.fillAfter = true
        requireBinding().mainImage.startAnimation(alphaAnimation)
    }
}

private fun onStatusChanged(status: ApiStatus) {
    Log.e("XXXXX*****", "status:$status")
    // Zero is never a valid Android resource id, so it stands for a status that has no title to
    // show.
    if (status.processTitle != 0) {
        requireBinding().statusText.setText(status.processTitle)
    }
}

/**
 * The touch dims mainImage to half opacity and restores it on release. Both of these events are
 * consumed; every other action returns false.
 */
private fun onBeforeAfterTouch(view: View, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
        requireBinding().mainImage.alpha = 0.5f
        return true
    }
    if (event.action == MotionEvent.ACTION_UP) {
        requireBinding().mainImage.alpha = 1.0f
        return true
    }
    return false
}

fun setGenerating(generating: Boolean) {
    val binding = requireBinding()
    binding.imageContainer.visibility = if (generating) View.GONE else View.VISIBLE
    binding.beforeAfter.visibility = if (generating) View.GONE else View.VISIBLE
    binding.generating.visibility = if (generating) View.VISIBLE else View.GONE
    // The progress animation becomes INVISIBLE while generating and VISIBLE afterwards, the
    // opposite of the generating panel.
    binding.progressAnimation.visibility = if (generating) View.INVISIBLE else View.VISIBLE
    if (generating) {
        // Counts down 15000 ms in 1000 ms steps, and nothing cancels it when the result arrives.
        // The timer text ends on the long-process message.
        object : CountDownTimer(15000, 1000) {
            // The view may have been destroyed before the timer fires.
            override fun onFinish() {
                if (this@IllusionResultFragment.binding != null) {
                    requireBinding().timerText.text = getString(
                        FsStrings.ill_generating_progress_timer_longprocess,
                    )
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (this@IllusionResultFragment.binding != null) {
                    // Integer division truncates, so a tick at 14999 ms left shows 14.
                    val seconds = millisUntilFinished / 1000
                    requireBinding().timerText.text = getString(
                        FsStrings.ill_generating_progress_timer,
                        seconds,
                    )
                }
            }
        }.start()
    }
}

fun shareTo(path: String?, packageName: String?) {
    // Returns silently when there is no context, no path, or no URI from FileShareHelper.
    val context = this.context ?: return
    if (path == null) {
        return
    }
    val shareUri = FileShareHelper.getFileUri(context, File(path)) ?: return
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    // Grants the receiving app read access to the content URI, so it can open the file.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val type = this.context?.contentResolver?.getType(shareUri)
    intent.setDataAndType(shareUri, type)
    intent.putExtra(Intent.EXTRA_STREAM, shareUri)
    intent.type = "image/jpeg"
    // A non-null package limits the intent to that app; null leaves it open to any app that
    // handles ACTION_SEND.
    packageName?.let {
        intent.setPackage(it)
        if (it == instagramPackage) {
            intent.type = "image/jpeg"
        }
    }
    startActivity(intent)
}
}
