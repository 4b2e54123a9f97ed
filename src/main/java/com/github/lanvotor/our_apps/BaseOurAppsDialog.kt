/*
 * Dialog that fetches a list of apps from a remote endpoint and gives it to subclasses through
 * showApps. onViewCreated starts the fetch only when fetchEnabled, the "our_apps_enabled" remote
 * flag and network connectivity are all true. loadOurApps enqueues an asynchronous Retrofit call
 * and reads only the first response element; handleSuccess drops the running app's own package and
 * caps the list at maxApps, while every error path calls showApps with an empty list. As an
 * activity lifecycle callback, it unregisters itself and dismisses when an activity resumes.
 */
package com.github.lanvotor.our_apps

import network.ApiProvider
import utils.ActivityChecker
import utils.DebugLog
import connectivity.NetworkChecker
import config.RemoteConfig
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.github.lanvotor.R
import com.github.lanvotor.our_apps.model.OurApp
import com.github.lanvotor.our_apps.model.RequestOurApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseOurAppsDialog(private val fetchEnabled: Boolean = true) : DialogFragment(),
    Application.ActivityLifecycleCallbacks {

    private val logTag: String = "OurAppsBaseDialog_"
    private var link: String? = null

    /**
     * Default colour resource, replaced in onCreate by the "mainColor" argument when one is
     * supplied.
     */
    private var mainColor: Int = R.color.zaltetor_tutorial_main_color

    /**
     * Subclasses override this to cap the list; with -1 every filtered app is shown.
     */
    open val maxApps = -1 // -1 means all

    private var ready = true

    private var dialogReady = false

    private var displayedApps = listOf<OurApp>()

    private var allApps = listOf<OurApp>()

    open fun showApps(ourApps: List<OurApp>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainColor = this.arguments?.getInt("mainColor", mainColor) ?: mainColor
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background means only the subclass layout is drawn, not the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }


    private fun loadOurApps() {
        // Skips the request unless ActivityChecker reports the view's context as active.
        if (!ActivityChecker.isActive(this@BaseOurAppsDialog.view?.context)) return


        val api = ApiProvider.forContext(requireContext())

        // Retrofit on Android delivers these callbacks on the main thread, so showApps can touch
        // views directly.
        api.ourApps().enqueue(object : Callback<List<RequestOurApp>> {
            override fun onResponse(
                call: Call<List<RequestOurApp>>,
                response: Response<List<RequestOurApp>>
            ) {
                if (response.isSuccessful) {
                    val requestOurApps = response.body()
                    if (requestOurApps != null) {
                        if (requestOurApps.isNotEmpty()) {
                            // Any elements after the first are ignored.
                            val appsResult = requestOurApps.first()
                            this@BaseOurAppsDialog.apply {
                                handleSuccess(appsResult.apps)
                                // link is set after handleSuccess, so showApps runs while link
                                // still holds its earlier value.
                                link = appsResult.link
                            }
                        } else {
                            // Empty body, null body, non-2xx status and transport failure all end
                            // in handleError.
                            handleError("there is no app")
                        }
                    } else {
                        handleError("response body null")
                    }
                } else {
                    handleError("response is not success")
                }
            }

            override fun onFailure(call: Call<List<RequestOurApp>>, t: Throwable) {
                // The throwable may carry no message; it is then logged as "null".
                handleError(t.message)
            }
        })


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isConnected: Boolean = NetworkChecker.isConnected(view.context)

        val isEnabled = RemoteConfig.getInstance(view.context).getBoolean("our_apps_enabled")

        // If any condition is false, this class never calls showApps.
        if (fetchEnabled && isEnabled && isConnected) loadOurApps()

    }


    private fun handleError(resultError: String?) {
        DebugLog.error("resultError : $resultError", logTag)
        // The subclass still gets a call, with an empty list, so it can render an empty state.
        showApps(listOf())
    }

    private fun handleSuccess(resultSuccess: List<OurApp>) {
        DebugLog.info("resultSuccess", logTag)

        // Unlike handleError, an empty success list only logs and does not call showApps.
        if (resultSuccess.isNotEmpty()) {
            if (ActivityChecker.isActive(view?.context)) {
                val apps = (
                    resultSuccess
                        .filter { it.packageName != view?.context?.packageName }
                ).toList()

                // With maxApps 3 and 5 apps left after filtering, the first 3 are shown; with 2
                // apps, both are shown.
                if (maxApps != -1 && apps.size >= maxApps) {
                    showApps(apps.subList(0, maxApps))
                    displayedApps = apps.subList(0, maxApps)
                    allApps = apps.toList().subList(0, maxApps)
                } else {
                    showApps(apps)
                    displayedApps = apps
                    allApps = apps.toList()
                }
            } else {
                DebugLog.warning("there is no app")

            }
        } else {
            DebugLog.warning("there is no app")

        }

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity) {
        // Unregistering first makes this fire once even if further activities resume.
        activity.application.unregisterActivityLifecycleCallbacks(this)
        // Allowing state loss avoids an exception when the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    interface Marker

    fun acceptMarker(marker: Marker?) {}

    protected fun setDialogReady(showable: Boolean) {
        this.dialogReady = showable
    }

    /**
     * Lets subclasses replace the link that a successful response stores.
     */
    protected fun setLink(link: String?) {
        this.link = link
    }
}
