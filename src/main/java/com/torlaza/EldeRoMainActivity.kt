/*
 * Hosts the background changer's screens and feeds the home screen's two image sources into the
 * edit screen. The photo picker and the camera both end in openEdit, which navigates with the
 * image uri as a string. start parks the EldeRoConfig in the companion before launching. onCreate
 * takes it from there, and showAds fills either the two banner slots or the native slot, according
 * to the mode. The camera's target uri is kept in the saved state, because the result can arrive
 * at a recreated instance.
 */
package com.torlaza

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ActivityMainBinding
import app.media.PermissionHelper
import app.search.PixabayClient
import utils.FileShareHelper
import eldero.EldeRoConfig
import eldero.EldeRoMode
import eldero.res.StyleIds
import eldero.res.ViewIds
import java.io.File

/**
 * The background changer: hosts the graph home → edit (with the chosen image's imageUri) →
 * result in its nav host, under a toolbar, with the ad slots that its EldeRoConfig fills.
 */
class EldeRoMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    /**
     * Null only when pendingConfig was never set in this process, for example after the process
     * restarts; then no ads show and runWhenConfigured runs its block at once.
     */
    private var config: EldeRoConfig? = null
    /**
     * The file uri handed to the camera; it is read again when the result comes back.
     */
    private var cameraUri: Uri? = null

    /**
     * Results must be registered before the activity starts, hence a field; a cancelled pick gives
     * null and does nothing.
     */
    private val pickImage = registerForActivityResult(PickVisualMedia()) { uri: Uri? ->
        uri?.let { openEdit(it) }
    }

    /**
     * This contract only reports whether the photo was saved, so the uri comes from cameraUri, and
     * a cancel gives false.
     */
    private val takePicture = registerForActivityResult(TakePicture()) { saved: Boolean ->
        val uri = cameraUri
        if (saved && uri != null) openEdit(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate, so that the views inflated below use it.
        setTheme(StyleIds.Theme_EldeRo_NoActionBar)
        super.onCreate(savedInstanceState)
        // Restores the camera target that onSaveInstanceState wrote, in case the photo result
        // arrives after recreation.
        cameraUri = savedInstanceState?.getString("cameraUri")?.let { Uri.parse(it) }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The search client builds its Retrofit from this activity on the first search.
        PixabayClient.init(this)
        // pendingConfig is not cleared, so a recreated instance takes the same config again.
        config = pendingConfig
        // The cast requires the layout's nav host view to be a NavHostFragment.
        navController = (supportFragmentManager
            .findFragmentById(ViewIds.nav_host_fragment_content_torlaza_main) as NavHostFragment).navController
        showAds()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only after a photo has been requested.
        cameraUri?.let { outState.putString("cameraUri", it.toString()) }
    }

    private fun showAds() {
        // Without a config no slot is filled.
        val config = config ?: return
        when (config.mode) {
            EldeRoMode.BANNER -> {
                config.showTop(this, binding.topContainer)
                config.showBottom(this, binding.bottomContainer)
            }
            EldeRoMode.NATIVE -> config.showNative(this, binding.nativeLayout)
        }
    }

    fun showBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** The up arrow does what back does on each screen (the edit screen handles it itself first). */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** Home's gallery button: picks a photo and opens the edit screen with it. */
    fun openCamera() {
        pickImage.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
    }

    /** Home's camera button: asks for the camera permission, then takes a photo for the edit screen. */
    fun requestCameraPermission() {
        PermissionHelper.requestCameraPermission { granted ->
            if (granted) takePhoto()
        }
    }

    private fun takePhoto() {
        // Every photo goes to the same camera.jpg, which replaces the previous one.
        val dir = File(cacheDir, "EldeRo").apply { mkdirs() }
        // FileProvider gives a content uri that the camera app can write to; the authority must be
        // one whose provider covers this cache folder.
        val uri = FileProvider.getUriForFile(this, FileShareHelper.authority(this), File(dir, "camera.jpg"))
        cameraUri = uri
        takePicture.launch(uri)
    }

    /** Runs the block after the placement's interstitial (at once when there is no config). */
    fun runWhenConfigured(block: () -> Unit) {
        // With no config the elvis branch runs the block directly; otherwise displayOne gets it
        // wrapped in a Runnable.
        config?.displayOne(Runnable { block() }) ?: block()
    }

    private fun openEdit(uri: Uri) {
        // Only from home: a result that arrives after the user has left home is dropped, since
        // navigating an action away from its start destination would throw.
        if (navController.currentDestination?.id != ViewIds.eldeRoHomeFragment) return
        navController.navigate(
            ViewIds.action_eldeRoHomeFragment_to_eldeRoEditFragment,
            bundleOf("imageUri" to uri.toString()),
        )
    }

    companion object {
        /**
         * Held in memory rather than in the intent: its displays are the calling activity, which
         * can't be written to a parcel.
         */
        private var pendingConfig: EldeRoConfig? = null

        fun start(activity: Activity, config: EldeRoConfig) {
            // Set before the launch, so the new activity's onCreate finds it.
            pendingConfig = config
            activity.startActivity(Intent(activity, EldeRoMainActivity::class.java))
        }
    }
}
