/*
 * A base onboarding screen: subclasses supply the pages, the next activity and the ad factories.
 * onCreate first decides whether to skip straight to the next screen; otherwise it sets up a
 * full-screen layout, the ads that remote flags allow, a countdown when an interstitial exists,
 * the pager and back handling. Pager callbacks and the countdown feed OnboardingViewModel with
 * PagerEvents and OnboardingStates. onNextClicked moves page by page and, on the last page once
 * allowed, shows the interstitial, then opens the next activity and finishes. onDestroy cancels
 * the timer and marks onboarding done process-wide.
 */
package onboarding

import analytics.Analytics
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.view.animation.PathInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import banner.BannerAd
import com.github.lanvotor.inters.InterstitialAd
import config.AdsState
import config.RemoteConfig
import core.R
import databinding.ActivityOnboardingBinding
import listener.AdCloseListener
import nativead.NativeAd
import notification.StaticNotification.StaticNotifAdTest
import prompt.PromptManager
import tracking.Tracking
import androidx.core.util.Consumer
import utils.ActivityChecker
import utils.DebugLog
import java.util.concurrent.TimeUnit

/**
 * Subclasses must give nextActivityClass, pages and createInterstitialAd; native and banner ads
 * stay null unless their factories are overridden and their remote flags are on.
 */
abstract class BaseOnboardingActivity : AppCompatActivity() {
    /**
     * Assigned only on the non-skip path of onCreate; pager, isLastPage and getButtonText throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var binding: ActivityOnboardingBinding

    /**
     * Scoped to this activity, so it outlives configuration changes while the timer and flags here
     * do not.
     */
    protected val viewModel: OnboardingViewModel by viewModels()

    protected open val backgroundColorRes: Int
        get() = android.R.color.white

    protected open val backgroundRes: Int
        get() = -1

    open val pageTransformer: ViewPager2.PageTransformer?
        get() = null

    /**
     * Read on page selection (last-page Next), on each countdown tick (ends the countdown) and in
     * onNextClicked (lets the last page finish).
     */
    open var premium = false

    /**
     * Nothing here sets it true, so unless hasBackButton is overridden a debuggable build needs a
     * btnBack view.
     */
    private var backButtonEnabled = false

    /**
     * Lazy because the activity cannot serve as a Context before it is attached; first read in
     * shouldSkipOnboarding.
     */
    protected val settings by lazy { RemoteConfig.getInstance(this) }

    private var countDownTimer: CountDownTimer? = null
    /**
     * Null when onboarding_inters_enabled is off or createInterstitialAd returns null; this
     * decides whether a countdown runs and whether the last page shows an ad.
     */
    private var interstitialAd: InterstitialAd? = null
    private var nativeAd: NativeAd? = null
    private var bannerAd: BannerAd? = null

    /**
     * Set only in the countdown's onFinish and never cleared.
     */
    private var countdownFinished = false

    /**
     * Used as the DebugLog tag for this screen's messages.
     */
    val tag = "Onboarding"

    protected abstract val nextActivityClass: Class<out Activity>
    protected abstract val pages: List<Fragment>

    /**
     * Default null; onCreate hands the result to setNativeAd when onboarding_native_enabled is on.
     */
    protected open fun createNativeAd(): NativeAd? {
        return null
    }

    protected open fun createBannerAd(): BannerAd? {
        return null
    }

    /**
     * Called only when onboarding_inters_enabled is on; returning null means no countdown and no
     * ad before finishing.
     */
    protected abstract fun createInterstitialAd(): InterstitialAd?

    open fun setNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
    }

    /**
     * Like setNativeAd, open so a subclass can react to the ad onCreate passes, which may be null.
     */
    open fun setBannerAd(bannerAd: BannerAd?) {
        this.bannerAd = bannerAd
    }

    val pager: ViewPager2
        get() = binding.pager

    /**
     * Built on first use: by getButtonText in onCreate when there is no interstitial, otherwise
     * when the pager is given it.
     */
    private val adapter by lazy {
        OnboardingAdapter(
            this,
            pages
        )
    }

    /**
     * A plain field, not saved state, so a recreated activity logs each page again.
     */
    private val pageSeen = HashMap<Int, Boolean>()

    /**
     * At the first page, non-debuggable builds ignore back. Debuggable builds increment the shared
     * counter and pass the new count to the registered callback.
     */
    private fun triggerBackPress() {
        val pos = pager.currentItem
        // Later pages step back one through the pager's own setter, not the timed drag.
        if (pos > 0) {
            pager.currentItem = pos - 1
        } else if (ActivityChecker.isDebuggable(this)) {
            BackPressState.callback?.let {
                val currentIndex = BackPressState.count + 1
                BackPressState.count = currentIndex
                it.accept(currentIndex)
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; every callback is forwarded to the
     * view model as a PagerEvent.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            viewModel.sendPagerEvent(PagerEvent.StateChanged(state))
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            viewModel.sendPagerEvent(
                PagerEvent.Scrolled(position, positionOffset, positionOffsetPixels)
            )
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Pages are keyed 1-based here, matching the event name. Each page's "seen" event is
            // logged once per activity instance.
            if (pageSeen[position + 1] == true) {
                // no-op
            } else {
                with(Analytics.of(Tracking)) {
                    // Position 0 logs onboarding_1_page_seen.
                    logEvent("onboarding_${position + 1}_page_seen", null)
                }
                DebugLog.logEvent("onboarding_${position + 1}_page_seen")
                pageSeen[position + 1] = true
            }
            viewModel.sendPagerEvent(PagerEvent.Selected(position, premium))
            // On the last page, Next stays disabled unless premium is set.
            viewModel.updateState(
                OnboardingState.PageSelected(
                    buttonText = getButtonText(), premium, isNextEnabled = if (position == pages.lastIndex) premium else true
                )
            )
        }
    }

    /**
     * Last page shows "start", middle pages show "continue", and the first page shows "next".
     */
    protected fun getButtonText(): String {
        // With 3 pages: item 0 gives next, 1 continue, 2 start; with a single page, item 0 is last
        // and gives start.
        return when {
            isLastPage() -> getString(R.string.btn_onboarding_start)
            pager.currentItem > 0 -> {
                if (pager.currentItem < adapter.itemCount - 1) {
                    getString(R.string.btn_onboarding_continue)
                } else {
                    getString(R.string.btn_onboarding_next)
                }
            }

            else -> getString(R.string.btn_onboarding_next)
        }
    }

    /**
     * duration is the drag time in milliseconds, with 0 meaning the pager's own smooth scroll.
     */
    fun onNextClicked(button: View, duration: Long, backAd: Boolean) {
        val pagerPos = pager.currentItem
        // Example with 4 pages: only pagerPos 3 can satisfy either flag.
        val countdownAdFinished =
            pagerPos == adapter.itemCount - 1 && countdownFinished
        val premiumOnLastPage =
            pagerPos == adapter.itemCount - 1 && premium
        // The last page finishes only when the countdown is done or the user is premium, and only
        // if backAd is true. The button is disabled before the ad shows, so a second tap cannot
        // show it again.
        if ((countdownAdFinished || premiumOnLastPage) && backAd) {
            button.isEnabled = false
            button.isActivated = false
            button.isClickable = false

            with(Analytics.of(Tracking)) {
                logEvent("onboarding_last_page_buton_clicked", null)
            }
            DebugLog.logEvent("onboarding_last_page_buton_clicked")

            showInterstitialAndFinish()
        } else if (duration != 0L) {
            // A Long duration resolves to the extension below; the Boolean call on the next line
            // is ViewPager2's own method.
            pager.setCurrentItem(pagerPos + 1, duration)
        } else pager.setCurrentItem(pagerPos + 1, true)
    }

    // Scrolls the pager page by page with the given duration and interpolator.
    fun ViewPager2.setCurrentItem(
        item: Int,
        duration: Long,
        interpolator: TimeInterpolator = PathInterpolator(0.8f, 0f, 0.35f, 1f),
        pagePxWidth: Int = width - paddingLeft - paddingRight
    ) {
        // The animator runs from 0 to the full drag distance, which is the page width times the
        // page delta. For example, a 1080 px page going from page 1 to page 3 animates 0 to 2160.
        // A negative delta (moving backwards) gives a negative range.
        val animator = ValueAnimator.ofInt(0, pagePxWidth * (item - currentItem))
        // Matches the animator's start value, so the first frame drags only its own delta.
        var previousValue = 0
        // ViewPager2 keeps its RecyclerView as its first child; dragging that directly lets the
        // timing and curve be chosen here.
        val recyclerView = getChildAt(0) as? RecyclerView
        // Each frame scrolls only the difference from the previous frame, so the drags add up to
        // the full distance. In RTL layouts the sign is flipped. If the first child is not a
        // RecyclerView, nothing is dragged and only the settle listener moves the page.
        animator.addUpdateListener { valueAnimator ->
            val currentValue = valueAnimator.animatedValue as Int
            val currentPxToDrag = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                -1f * (currentValue - previousValue)
            } else {
                (currentValue - previousValue).toFloat()
            }
            // Example: animated values 0, 300, 720 give drags of 300 then 420 px; in RTL, -300
            // then -420.
            recyclerView?.scrollBy(currentPxToDrag.toInt(), 0)
            previousValue = currentValue
        }
        // After the animation ends, the listener commits the target item, so the selected page
        // matches what was scrolled into view.
        animator.addListener(PageSettleListener(this, item))
        // Applied to the animated value, so the curve shapes the drag speed over time.
        animator.interpolator = interpolator
        animator.duration = duration
        // ValueAnimator needs a thread with a Looper to run its frames.
        animator.start()
    }

    private fun showInterstitialAndFinish() {
        // Without an interstitial the next screen opens at once, with the reason logged.
        if (interstitialAd != null) {
            // The activity moves on from inside the callback given to showAd, not right after
            // showing.
            interstitialAd?.showAd(
                {
                    finishOnboarding()
                }, tag = "onboarding_inters"
            )
        } else finishOnboarding("there is no inters")
    }

    /**
     * Called on every countdown tick, so on the last page the loading text is re-posted every 200
     * ms; other pages keep their text.
     */
    private fun updateLoadingText() {
        val pagerPos = pager.currentItem
        // The loading text only replaces the button text on the last page.
        val isLastPage = adapter.itemCount - 1 == pagerPos
        if (isLastPage) {
            val text = getString(R.string.btn_onboarding_loading)
            viewModel.updateState(OnboardingState.LoadingText(text))
        }
    }

    private fun startCountdown() {
        // Without an interstitial, the timeout falls back to 15000 ms. Ticks arrive every 200 ms.
        val duration = interstitialAd?.timeoutMillis() ?: 15000L
        // Stored so onDestroy can cancel it; CountDownTimer delivers ticks and the finish through
        // a Handler on the creating thread's Looper.
        countDownTimer = object : CountDownTimer(
            duration,
            200L
        ) {
            // This flag is read once, when the timer is created, not on every tick.
            val adEnabled = settings.getBoolean("onboarding_inters_enabled")

            override fun onFinish() {
                // Timer callbacks can still arrive after the activity has gone, so they stop here.
                if (!ActivityChecker.isAlive(
                        this@BaseOnboardingActivity
                    )
                ) return
                postEvent(OnboardingState.CountdownFinished(buttonText = getButtonText()))
                // The last-page button in onNextClicked can only finish onboarding once this flag
                // is true.
                countdownFinished = true
                DebugLog.info(
                    "onboarding countdown finished", tag
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                if (!ActivityChecker.isAlive(
                        this@BaseOnboardingActivity
                    )
                ) return
                // Without an interstitial, or with onboarding_inters_enabled read as off, each
                // tick re-posts the current button text.
                if (interstitialAd == null || !adEnabled) {
                    postEvent(OnboardingState.ButtonText(getButtonText()))
                }

                // When premium is set, the first tick ends the countdown at once: onFinish runs,
                // then the timer is cancelled.
                if (premium) {
                    onFinish()
                    cancel()
                    return
                }
                // toSeconds truncates: 4800 ms left gives 4.
                val countDownSeconds =
                    TimeUnit.MILLISECONDS.toSeconds(
                        millisUntilFinished
                    )
                        .toString()
                updateLoadingText()
                DebugLog.debug(
                    "onboarding countdown : $countDownSeconds", tag
                )
            }
        }.also {
            it.start()
        }
    }

    /**
     * Reached from the skip path, from showInterstitialAndFinish when there is no ad, and from the
     * showAd callback; each call logs both events and starts the next activity.
     */
    private fun finishOnboarding(reason: String? = null) {
        with(Analytics.of(Tracking)) {
            logEvent("user_dismissed_onboarding", null)
        }
        DebugLog.logEvent("user_dismissed_onboarding")
        with(Analytics.of(Tracking)) {
            logEvent("user_at_home", null)
        }
        DebugLog.logEvent("user_at_home")

        reason?.let { DebugLog.info("finishing onboarding..., because $it", tag) }

        // The next activity starts before this one finishes.
        val intent = createNextIntent()
        startActivity(intent)
        finish()
    }

    /**
     * All incoming extras are forwarded, so whatever launched onboarding also reaches the next
     * screen.
     */
    open fun createNextIntent(): Intent {
        // Extras are copied, so a static_notif_ad_test extra also reaches nextActivityClass; open
        // so subclasses can build a different intent.
        val intent = Intent(
            this,
            nextActivityClass
        )
        val extras = getIntent()?.extras
        if (extras != null) intent.putExtras(extras)
        return intent
    }

    /**
     * Onboarding is skipped when the remote flag is off, when the notification extra asks for no
     * onboarding, or when settings report premium. The reason is the first failing check, in that
     * order. On skip, onboarding finishes here already.
     */
    private fun shouldSkipOnboarding(): Boolean {
        val onboardingEnabled = settings.getBoolean("onboarding_enabled")
        // API 33 added the typed getSerializableExtra; older versions use the untyped call, and
        // the as? cast covers both branches.
        val showOnboarding =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra(
                    "static_notif_ad_test",
                    StaticNotifAdTest::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra(
                    "static_notif_ad_test"
                )
            } as? StaticNotifAdTest
        // A missing extra, or one of the wrong type, means onboarding is shown.
        val isCustomIntentToShowOnboarded = showOnboarding?.withOnboarding() ?: true
        val isInterstitialEnabled = settings.isNotPremium()

        // Example: with onboarding disabled and premium also reported, the reason is onboarding
        // disabled.
        val finishReason = when {
            !onboardingEnabled -> "onboarding disabled"
            !isCustomIntentToShowOnboarded -> "custom intent without onboarding"
            !isInterstitialEnabled -> "user is premium"
            else -> null
        }

        if (!onboardingEnabled || !isCustomIntentToShowOnboarded || !isInterstitialEnabled) {
            finishOnboarding(finishReason)
        }

        // True exactly when finishOnboarding ran above, which tells onCreate to return early.
        return !onboardingEnabled || !isCustomIntentToShowOnboarded || !isInterstitialEnabled
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves binding uninitialized. This is why onDestroy checks isInitialized
        // before touching the pager.
        if (shouldSkipOnboarding()) {
            return
        }

        val insetsController = WindowCompat.getInsetsController(
            window,
            window.decorView
        )
        // Hiding all system bars and then showing the navigation bars leaves only the status bar
        // hidden.
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        insetsController.show(WindowInsetsCompat.Type.navigationBars())

        // FLAG_LAYOUT_IN_SCREEN lets the window use the whole screen, ignoring the status bar
        // area.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        )
        // A swipe from the edge shows the bars briefly; they hide again by themselves.
        insetsController.systemBarsBehavior = (
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        )

        binding = ActivityOnboardingBinding.inflate(layoutInflater)


        with(binding.root) {
            setContentView(this)
            // In these nested scopes background and setBackgroundColor resolve to the root view,
            // since Window has neither, while statusBarColor and context come from the window.
            with(window) {
                // The value -1 means no background drawable. A custom drawable gets a black status
                // bar.
                if (backgroundRes != -1) {
                    background = ContextCompat.getDrawable(
                        context, backgroundRes
                    )
                    statusBarColor =
                        ContextCompat.getColor(
                            context, R.color.black
                        )
                }

                // The plain color is used when no drawable was set, or when loading it returned
                // null.
                if (background === null) {
                    val color =
                        ContextCompat.getColor(
                            context, backgroundColorRes
                        )
                    setBackgroundColor(color)
                    statusBarColor = color
                }
            }
        }

        // Read once here; the interstitial flag is read again when the countdown starts.
        val showInterstitial = settings.getBoolean("onboarding_inters_enabled")
        val showNative = settings.getBoolean("onboarding_native_enabled")
        val showBanner = settings.getBoolean("onboarding_banner_enabled")

        if (showInterstitial) {
            interstitialAd = createInterstitialAd()?.apply {
                // Auto-show is off, so the ad only appears from the last-page button in
                // onNextClicked.
                setAutoShow(false)
            }
        }
        if (showNative) {
            // Passed through even when null, so setNativeAd always runs when the flag is on.
            setNativeAd(createNativeAd())
        }

        if (showBanner) {
            setBannerAd(createBannerAd())
        }

        // Without an interstitial there is no countdown, so the button text is posted at once.
        if (interstitialAd == null) {
            // The pager has no adapter yet, so getButtonText sees item 0: start for a one-page
            // list, next otherwise.
            postEvent(OnboardingState.ButtonText(getButtonText()))
        } else {
            startCountdown()
        }

        interstitialAd?.setListener(
            object : AdCloseListener {
                override fun onAdClosed(shown: Boolean) {
                    // shown is ignored: the same state is posted whether or not an ad appeared.
                    postEvent(OnboardingState.AdClosed(buttonText = getButtonText()))
                }
            })

        with(binding.pager) {
            setPageTransformer(
                pageTransformer
            )
            // this@ is needed because inside with(binding.pager) a bare adapter means the pager's
            // own property.
            adapter = this@BaseOnboardingActivity.adapter
            registerOnPageChangeCallback(
                pageChangeListener
            )
        }

        // The callback is always enabled, so system back never finishes this activity directly.
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val currentIndex = binding.pager.currentItem
                    // Only a back press on the first page is logged.
                    if (currentIndex == 0) {
                        Analytics.of(Tracking)
                            .logEvent("onboarding_back_pressed", null)
                        DebugLog.trackEvent("onboarding_back_pressed")
                    }
                    triggerBackPress()
                }
            })

        if (PromptManager.shouldShow(this, key = "onboarding")) {
            PromptManager.show(this) {}
        }

        // Runs after setContentView, so findViewById can find btnBack in the inflated layout.
        checkBackButton()
    }

    private fun checkBackButton() {
        val backButton = binding.root.findViewById<View>(
            R.id.btnBack
        )

        // In debuggable builds, an activity must either report hasBackButton or contain a btnBack
        // view, or this throws.
        if (!hasBackButton() && backButton == null && ActivityChecker.isDebuggable(this)) {
            throw NullPointerException("Please don't forget to add back button in your activity")
        }
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from posting states after destroy.
        countDownTimer?.cancel()
        if (::binding.isInitialized) {
            pager.unregisterOnPageChangeCallback(
                pageChangeListener
            )
        }
        // The done flags are set on every destroy, including the skip path.
        InterstitialAd.setOnboardingDone(true)
        AdsState.setOnboardingDone(true)

        // super.onDestroy runs last, after the timer and pager callback are released.
        super.onDestroy()
    }

    /**
     * Not reached on the skip path, since finishing inside onCreate goes straight to onDestroy;
     * otherwise every return to the foreground logs again.
     */
    override fun onStart() {
        super.onStart()
        Analytics.of(Tracking).logEvent("user_in_onboarding", null)
        DebugLog.logEvent("user_in_onboarding")
    }

    /**
     * Example: with 5 pages, only item 4 counts as last.
     */
    fun isLastPage(): Boolean {
        return pager.currentItem == adapter.itemCount - 1
    }

    /**
     * Open so a screen whose back button is not btnBack can still satisfy checkBackButton.
     */
    protected open fun hasBackButton(): Boolean {
        return backButtonEnabled
    }

    /**
     * Countdown, ad-close and initial button-text states go through here; page selection and the
     * loading text call updateState directly.
     */
    private fun postEvent(event: OnboardingState) {
        viewModel.updateState(event)
        premium = true
    }

    /**
     * These values are process-wide, so the count keeps growing across activity instances.
     */
    object BackPressState {
        /**
         * Incremented only by triggerBackPress in debuggable builds, on page 0, while callback is
         * set.
         */
        var count = 0
        /**
         * Nothing in this class assigns it; while null, first-page back presses do nothing beyond
         * the log.
         */
        var callback: Consumer<Int>? = null
    }
}
