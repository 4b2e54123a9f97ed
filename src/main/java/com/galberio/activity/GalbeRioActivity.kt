/*
 * Hosts the tool screens in a navigation graph and configures them from a Configure object passed
 * in the launching intent. onCreate only requests the image permission and passes markNeedsReload
 * as the callback. setUpUi runs later, from onPostResume, once that flag is set. setUpUi builds
 * the views, reads the configuration and navigates from the tools root to the start screen for its
 * tool menu. Each destination change then updates the toolbar title and visibility, the banners
 * and the up arrow. The ad helpers delegate to the configuration, or run their callback directly
 * when there is none.
 */
package com.galberio.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.core.util.Consumer
import ads.AdManager
import resid.FontIds
import app.resid.IdRes
import app.resid.LayoutIds
import app.ui.binding.ActivityMainBinding
import model.Configure
import com.galberio.model.ToolMenu
import com.galberio.ui.alert.abort.AbortDialog
import com.galberio.ui.dialog.PortraitFaceChangerIntroDialog
import com.galberio.ui.tools.NavigationToolsDirections
import utils.PermissionUtils
import helpers.PortraitFaceChangerIntroStore

class GalbeRioActivity : AppCompatActivity(), NavController.OnDestinationChangedListener, AdManager.BannerDisplay {

    /**
     * Assigned only in setUpUi, so it cannot be read before setUpUi has run once.
     */
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Read from the intent extra in setUpUi; it stays null when the extra is missing or is not a
     * Configure.
     */
    private var configuration: Configure? = null

    /**
     * Set by the permission callback and cleared in onPostResume, so each set triggers exactly one
     * setUpUi.
     */
    private var needsReload = false

    override fun showBanner(activity: Activity, layout: LinearLayout, height: Int) {

    }

    private fun setUpUi() {

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the container does not hold a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(IdRes.nav_host_fragment_activity_main) as NavHostFragment).navController
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextAppearance(this, FontIds.fs_font_bold)
        // Only the tools root counts as top level, so every other screen shows an up arrow; the
        // fallback listener returning false leaves an unhandled up action unconsumed.
        appBarConfiguration = AppBarConfiguration.Builder(setOf(IdRes.navigation_tools))
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        navController.addOnDestinationChangedListener(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // API 33 and later use the typed overload; older versions use the untyped call, where the
        // safe cast yields null for a wrong type.
        this.configuration = intent?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializableExtra(
                    "configure",
                    Configure::class.java
                )
            } else {
                getSerializableExtra("configure") as? Configure
            }
        }

        configuration?.let {
            val direction =
                when (it.toolMenu) {
                    ToolMenu.ANIMATE_IMAGE -> NavigationToolsDirections.toAnimateTutorialFragment()
                        .setToolMenu(it.toolMenu)

                    ToolMenu.LIP_SYNC -> NavigationToolsDirections.toChooseMediaFragment()

                    ToolMenu.ILLUSION_DIFFUSION -> NavigationToolsDirections.toPhotoSelectionFragment()

                    else ->
                    {
                        // The stored flag is set before the dialog is shown, so the portrait intro
                        // appears at most once even if setUpUi runs again.
                        if (it.type == "portrait") {
                            val portraitFaceChangerIntroStore = PortraitFaceChangerIntroStore(this)
                            val portraitFaceChangerIntroShowedOnce =
                                portraitFaceChangerIntroStore.portraitFaceChangerIntroShowedOnce

                            if(!portraitFaceChangerIntroShowedOnce){
                                portraitFaceChangerIntroStore.portraitFaceChangerIntroShowedOnce = true
                                PortraitFaceChangerIntroDialog().show(supportFragmentManager,"")
                            }
                        }

                        NavigationToolsDirections.toGalbeRioVideosFragment(
                            it.toolMenu, it.type,
                            getString(it.titleRes)
                        )
                    }
                }
            // Navigates only while the tools root is current, so a repeated setUpUi on another
            // screen pushes nothing.
            replaceFragmentIfCurrent(IdRes.navigation_tools, direction)
        }
        updateBanners()
    }

    private fun updateBanners() {
        // Does nothing without a configuration; otherwise it passes this activity and the two
        // banner layouts to the configuration's show calls.
        configuration?.run {
            showBottom(this@GalbeRioActivity, binding.contentMain.bottomBanner)
            showTop(this@GalbeRioActivity, binding.contentMain.topBanner)
        }
    }

    private fun replaceFragmentIfCurrent(destinationId: Int, direction: NavDirections) {
        // Zero stands in for a missing destination, so the comparison then fails and nothing
        // happens.
        val currentDestinationId = navController.currentDestination?.id ?: 0
        if (currentDestinationId == destinationId)
            navController.navigate(direction)
    }

    fun setBannersHidden(hidden: Boolean) {
        // Both containers always change together.
        binding.contentMain.bottomContainer.visibility = if (hidden) View.GONE else View.VISIBLE
        binding.contentMain.topContainer.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    fun runAfterAds(runnable: Runnable? = null) {
        // Without a configuration the runnable runs at once, so callers go on as if no ad were
        // shown.
        configuration?.displayOne(runnable)
            ?: runnable?.run()
    }

    fun runAfterFullscreenAd(runnable: Runnable?) {
        // The same as runAfterAds, but with true passed as the second argument.
        configuration?.displayOne(runnable, true)
            ?: runnable?.run()
    }

    fun checkAdAllowed(runnable: Consumer<Boolean>) {
        // Without a configuration the consumer is told ads are allowed.
        configuration?.showConsent(this, runnable)
            ?: runnable.accept(java.lang.Boolean.TRUE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The UI is not built here; it waits for the callback to set needsReload.
        PermissionUtils.requestPermission(this, ::markNeedsReload, "image")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Checked on every focus change, so a denied permission closes the activity.
        if (!PermissionUtils.hasPermission(this, "image"))
            finish()
    }

    private fun markNeedsReload() {
        needsReload = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button is routed through onBackPressed, and the item is still passed to super
        // afterwards.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onPostResume() {
        super.onPostResume()
        if (needsReload) {
            // Cleared before setUpUi, so a later resume does not rebuild the UI again.
            needsReload = false
            setUpUi()
        }
    }

    override fun onBackPressed() {
        if (!PermissionUtils.hasPermission(this, "image")) {
            finish()
            return
        }
        if (binding.drawerLayout.isDrawerOpen(8388611)) { // start gravity
            binding.drawerLayout.closeDrawer(8388611)
        } else {
            when {
                navController.currentDestination?.id == IdRes.resultFragment
                -> AbortDialog.create(this).run {
                    show(supportFragmentManager, tag)
                }

                // Elvis binds tighter than <=, so this is (count ?: 2) <= 1. A count of 0 or 1
                // finishes the activity, while a missing host or manager gives 2 and falls
                // through.
                supportFragmentManager.findFragmentById(IdRes.nav_host_fragment_activity_main)
                    ?.let { it as? NavHostFragment }
                    ?.childFragmentManager?.backStackEntryCount ?: 2 <= 1 -> finish()

                // The listed screens close the activity instead of popping the back stack.
                navController.currentDestination?.id == IdRes.animateFragment -> finish()

                navController.currentDestination?.id == IdRes.galbeRioVideosFragment -> finish()

                navController.currentDestination?.id == IdRes.animateTutorialFragment -> finish()

                navController.currentDestination?.id == IdRes.photoSelectionFragment -> finish()

                navController.currentDestination?.id == IdRes.themeSelectionFragment -> finish()

                navController.currentDestination?.id == IdRes.checkFragment -> finish()

                navController.currentDestination?.id == IdRes.illusionResultFragment -> finish()

                navController.currentDestination?.id == IdRes.chooseMediaFragment -> finish()

                else -> super.onBackPressed()
            }
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The hide flags default to false when there are no arguments; the subtitle falls back to
        // the destination label.
        val hideToolbar = arguments?.getBoolean("hide_toolbar", false) ?: false
        val hideBanner = arguments?.getBoolean("hide_banner", false) ?: false
        val subTitle = arguments?.getString("title") ?: destination.label

        if (destination.id == IdRes.navigation_tools) {

            configuration?.run {
                toolMenu?.run { this@GalbeRioActivity.supportActionBar?.setTitle(getString(title)) }
                    ?: this@GalbeRioActivity.supportActionBar?.setTitle(destination.label)
            } ?: this@GalbeRioActivity.supportActionBar?.setTitle(destination.label)

        }
        binding.topBar.visibility =
            if (hideToolbar) View.GONE else View.VISIBLE
        // Only the videos and check screens show the title argument; every other screen uses its
        // label.
        this@GalbeRioActivity.supportActionBar?.setTitle(
            if (
                destination.id == IdRes.galbeRioVideosFragment
                ||
                destination.id == IdRes.checkFragment
            )
                subTitle
            else
                destination.label
        )

        setBannersHidden(hideBanner)

        // Inflated only to take the arrow drawable, which becomes the up indicator on each
        // destination change.
        val view: View =
            layoutInflater.inflate(LayoutIds.custom_action_bar_home, null)

        val arrow = view.findViewById<AppCompatImageView>(IdRes.arrow_back)
        this@GalbeRioActivity.supportActionBar?.setHomeAsUpIndicator(
            arrow.drawable
        )

    }

    /**
     * Lets hosted fragments read the same configuration that drives the ads.
     */
    fun getConfigure() = configuration

    companion object {
        @JvmStatic
        fun start(context: Context, configure: Configure) {
            val intent = Intent(context, GalbeRioActivity::class.java)
            // Stored under the same key that setUpUi reads back.
            intent.putExtra("configure", configure)
            context.startActivity(intent)
        }
    }

}
