package app.core

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.permission.core.PermissionCallback
import com.permission.core.PermissionSets
import com.permission.core.PermissionUtils
import com.startup.core.module.route.Router
import app.analytics.ChannelRegistry
import app.analytics.CoroutineScopes
import app.analytics.EventTracker
import com.weldeza.service.account.AppContext
import com.weldeza.service.listener.AdListener
import app.ui.base.activity.BaseActivity
import app.config2.AppConfig
import com.weldeza.stepcount.network.NetworkCheck
import app.privacy.dialog.AgreementDialog
import app.privacy.dialog.PrivacyDialogState as ConsentNotifier
import app.privacy.dialog.SimpleAgreementDialog
import com.weldeza.stepcount.splash.state.SplashCloudState
import app.storage2.KeyValueStore
import app.startup3.StringDecoder
import com.weldeza.stepcount.tools.HandlerUtilsKt.postDelayed as runDelayed
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.device.env.PermissionGate
import sdk.device.env.consent.ConsentTracker
import com.base.common.process.ProcessInfo
import widget.CountdownProgressBar

open class BaseSplashAct : BaseActivity() {

    private var splashHelper: ForegroundTracker? = null
    private var skipButton: TextView? = null
    private var splashProgress: CountdownProgressBar? = null
    private var contentGroup: Group? = null
    private var loadingGroup: Group? = null
    private var adContainer: FrameLayout? = null
    private var adCallback: BoolCallback? = null
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    @Volatile
    private var canSkip = true
    private var pendingAd = false
    private var consentGiven = false
    private var isFirstLaunch = false

    private var startTime = 0L
    private var launchTime = 0L
    private var pageName = StringDecoder.decode("")
    @Volatile
    private var launchStarted = false
    private var interstitialShown = false
    private var adLoadStarted = false
    private var adTimeoutMillis = 18000L
    private var adTimedOut = false

    @Volatile
    private var navigationDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideSystemUi()
        splashHelper = ForegroundTracker(this)

        isFirstLaunch = KeyValueStore.getBoolean(StringDecoder.decode(""), true)
        if(isFirstLaunch){
            KeyValueStore.putBoolean(StringDecoder.decode(""), false)
        }
        Router.start(application)
        setContentView(R.layout.activity_splash)
        pageName = StringDecoder.decode(if (AppContext.get().isVip()) "" else "")
        initViews()

        if (!SettingsHolder.isAgreed()){
            showPrivacyDialog()
        } else {
            agreeAgreement(true)
        }
    }

    open fun requiresReload(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        splashHelper?.unregister()
        (findCachedView(R.id.splash_ad_container) as FrameLayout?)?.removeAllViews()
        AppContext.get().setActive(false)
        ChannelRegistry.getAdSession().release()
    }

    override fun onBackPressed() {
        // 禁用返回键
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        pageName = StringDecoder.decode(if (AppContext.get().isVip()) "" else "")
    }

    override fun onPause() {
        super.onPause()
        splashProgress?.pause()
    }

    override fun onResume() {
        super.onResume()
        splashProgress?.resume()
    }

    override fun onStop() {
        super.onStop()
        splashHelper?.report(
            KeyValueStore.getBoolean(StringDecoder.decode(""), true),
            AppContext.get().isVip()
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) hideSystemUi()
    }

    private suspend fun waitWPCloud(delayMillis: Long): Boolean = withContext(Dispatchers.Default) {
        var remaining = delayMillis
        var isCloudAvailable = true

        val poll: Long = 500

        while (isCloudAvailable && remaining > 0) {
            // 1. 检查云控状态
            isCloudAvailable = ChannelRegistry.getSplashChannel().isAdReady()
            val ret = ProcessInfo.launchType()
            if (ret == 0 || ret == 1) {
                isCloudAvailable = ret == 1
                SplashCloudState.reported = true
                val keyC = StringDecoder.decode(if (isFirstLaunch) "" else "")
                val extra = ret.toString()
                val durationC = System.currentTimeMillis() - startTime
                EventTracker.trackTimed(StringDecoder.decode(""), result = extra, type = keyC, action = StringDecoder.decode(""), duration = durationC)
                break
            }

            delay(poll)
            remaining -= poll

            // 2. 剩余时间不足 5 秒时尝试提前开始加载广告
            if(remaining <= 5000 && !launchStarted) {
                val needImmediateAction = isLongSplash()
                if (needImmediateAction) {
                    withContext(Dispatchers.Main) {
                        if (consentGiven) {
                            startAds(if (adLoadStarted) canSkip else false)
                        }
                    }
                }
            }
        }
        return@withContext isCloudAvailable
    }

    protected open fun isLongSplash(): Boolean {
        return false
    }

    protected open fun onBeforeAgree() {}

    protected fun agreeAgreement(first: Boolean = false){
        ConsentNotifier.notifyObservers(0)

        onBeforeAgree()

        val cloudReady = ChannelRegistry.getSplashChannel().isAdReady()

        startTime = System.currentTimeMillis()
        adTimeoutMillis = if(isLongSplash()) 5000L else AppConfig.retryInterval

        if(isFirstLaunch) {
            EventTracker.track(StringDecoder.decode(""), duration = adTimeoutMillis)
        }

        if(cloudReady) {
            loadInterstitial()
            CoroutineScopes.ioIndependent(StringDecoder.decode("")).launch {
                canSkip = waitWPCloud(adTimeoutMillis)
                if(canSkip && requiresReload()){
                    canSkip = false
                }
                val durationC = System.currentTimeMillis() - startTime
                if (SplashCloudState.reported != true) {
                    val keyC = StringDecoder.decode(if (isFirstLaunch) "" else "")
                    EventTracker.trackTimed(StringDecoder.decode(""), type = keyC, action = StringDecoder.decode(""), duration = durationC)
                }
                ChannelRegistry.getAdSession().onSplashEnd()
                withContext(Dispatchers.Main) {
                    pendingAd = true
                    if (!canSkip) {
                        KeyValueStore.putBoolean(StringDecoder.decode(""), true)
                        ConsentNotifier.notifyObservers(1)
                    }
                    if (consentGiven) {
                        startAds(if (adLoadStarted) canSkip else false)
                    }
                }
            }
        } else {
            KeyValueStore.putBoolean(StringDecoder.decode(""), true)
            EventTracker.trackTimed(StringDecoder.decode(""), source = StringDecoder.decode(""), action = StringDecoder.decode(""))
            canSkip = cloudReady
            pendingAd = true
            ConsentNotifier.notifyObservers(1)
        }

        if (PermissionGate.needsPermissions() && !canSkip) {
            requestPermissions()
        } else {
            consentGiven = true
            proceed()
        }
    }

    private fun onCountdownFinished(){
        val progress = splashProgress?.getProgress()?: 0
        if(progress < 100){
            return
        }
        splashProgress?.complete()

        if(adTimedOut) return

        if(!interstitialShown)
            maybeShowInterstitial()

        onAdFinished()
    }

    private fun onAdFinished() {
        getAdCallback()?.onResult(canSkip) ?: launchNextActivity()
    }

    // Looks a view up once and keeps it by id for later calls.
    open fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }


    open fun shouldSkipAd(launchType: Int) : Boolean = false

    private fun resolveAdMode(launchType: Int): Int {
        return if (isFirstLaunch) {
            if (launchType == 0) 0 else 3
        } else if (AppContext.get().isVip()) {
            2
        } else if(launchType == 0) {
            1
        }
        else {
            3
        }
    }

    private fun startAds(first: Boolean = false){
        if(!NetworkCheck.isNetworkAvailable(this)) return
        if(launchStarted ) return
        launchStarted = true
        launchTime = System.currentTimeMillis()
        loadAd(first)

        if(canSkip || AppContext.get().isVip()) return

        if(ChannelRegistry.getSettingsChannel().isEnabled()){
            ChannelRegistry.getAdSession().hide(1)
            ChannelRegistry.getAdSession().preload()
        }
        if(ChannelRegistry.getSettingsChannel().hasPreload() && !ChannelRegistry.getSettingsChannel().isOptedOut()){
            ChannelRegistry.getAdSession().pauseAds()
            ChannelRegistry.getAdSession().prepareAds()
        }
    }

    private fun loadAd(first: Boolean) {
        val mode = resolveAdMode(ProcessInfo.launchType())
        ChannelRegistry.getAdSession().loadAd(mode, first, findCachedView(R.id.splash_ad_container) as FrameLayout?, 1, object : AdListener() {

            override fun onAdReady() {
                super.onAdReady()
                adTimedOut = true
                maybeShowInterstitial()
            }

            override fun onAdFailed(adSource: String?, errorMsg: String?) {
                super.onAdFailed(adSource, errorMsg)
                onAdFinished()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                onAdFinished()
            }
        })
    }

    protected open fun getAdCallback(): BoolCallback? = adCallback

    private fun proceed(){
        if (pendingAd) {
            startAds()
        }
        showSplashContent()
    }

    private fun launchNextActivity(){
        if(AppContext.get().isVip()){
            finish()
            return
        }
        if(!canSkip){
            val duration = System.currentTimeMillis() - launchTime
            val key = StringDecoder.decode(if(adTimedOut) "" else "")
            EventTracker.trackTimed(StringDecoder.decode(""), result = key, action = StringDecoder.decode(""), duration = duration)
        }

        val intent = Intent()
        val cls: Class<*> = if(canSkip) ChannelRegistry.getWPChannel().targetActivity() else ChannelRegistry.getSettingsChannel().targetActivity()
        intent.setComponent(ComponentName(packageName, cls.name))
        if(intent.resolveActivity(packageManager) != null){
            startActivity(intent)
            finish()
        }
    }

    private fun hideSystemUi() {
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
    private fun initViews() {
        EventTracker.track(StringDecoder.decode(""), source = pageName)
        contentGroup = findViewById(R.id.group_splash_content)
        loadingGroup = findViewById(R.id.group_splash_loading)
        splashProgress = findViewById(R.id.splash_progress)
        skipButton = findViewById(R.id.tv_splash_skip)
        adContainer = findViewById(R.id.splash_ad_container)
        skipButton?.setOnClickListener { proceed() }
    }

    private fun isVendorAlpha(): Boolean {
        val currentPhoneType = Build.MANUFACTURER.lowercase(Locale.ROOT)
        return currentPhoneType == StringDecoder.decode("")
    }

    private fun isVendorBeta(): Boolean {
        val currentPhoneType = Build.MANUFACTURER.lowercase(Locale.ROOT)
        return currentPhoneType == StringDecoder.decode("")
    }

    protected fun isRestrictedVendor(): Boolean {
        val currentPhoneType = Build.MANUFACTURER.lowercase(Locale.ROOT)
        return currentPhoneType == StringDecoder.decode("") || currentPhoneType == StringDecoder.decode("")
    }

    @Synchronized
    private fun skipToNext(){
        if(navigationDone) return
        navigationDone = true
        proceed()
    }

    private fun showSplashContent() {
        contentGroup?.visibility = View.VISIBLE
        if (!NetworkCheck.isNetworkAvailable(this)) {
            runDelayed(5000L) {
                loadingGroup?.visibility = View.VISIBLE
            }
            splashProgress?.start()
            return
        } else {
            loadingGroup?.visibility = View.GONE
        }

        splashHelper?.markStart()
        EventTracker.track(StringDecoder.decode(""))

        adTimeoutMillis = AppConfig.retryInterval
        splashProgress?.startTimer(adTimeoutMillis + 1000){ onCountdownFinished() }
    }

    private fun maybeShowInterstitial() {
        if (interstitialShown || canSkip || AppContext.get().isVip()) return
        interstitialShown = true
        if(ChannelRegistry.getSettingsChannel().hasPreload() && ChannelRegistry.getSettingsChannel().isOptedOut()) {
            ChannelRegistry.getAdSession().preloadInterstitial()
            ChannelRegistry.getAdSession().showInterstitial()
        }
    }

    private fun loadInterstitial(){
        if(AppContext.get().isVip()) return

        val launchType = ProcessInfo.launchType()
        if(shouldSkipAd(launchType)) return
        val adMode = resolveAdMode(launchType)

        adLoadStarted = true
        ChannelRegistry.getAdSession().showAd(adMode, findCachedView(R.id.splash_ad_container) as FrameLayout?, 1)
    }

    private fun requestPermissions() {
        if (DailyCheck.INSTANCE.wasCheckedRecently()) {
            consentGiven = true
            skipToNext()
            return
        }

        val builder = PermissionUtils.with(this)

        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P && (isVendorBeta() || isVendorAlpha())) {
            builder.add(StringDecoder.decode(""))
            builder.permissions(arrayOf(PermissionSets.Default.permissions))
        } else {
            builder.permissions(arrayOf(PermissionSets.Default.permissions))
        }

        builder.request(object : PermissionCallback {
            override fun onGranted(granted: List<String>, allGranted: Boolean) {
                DailyCheck.INSTANCE.markChecked()
                consentGiven = true
                skipToNext()
            }
            override fun onDenied(denied: List<String>, allDenied: Boolean) {
                consentGiven = true
                skipToNext()
            }
        })
    }

    private fun showPrivacyDialog() {
        val dialog = AgreementDialog(this) { agreed ->
            if (agreed) {
                SettingsHolder.setAgreed(true)
                agreeAgreement()
                ConsentTracker.onAccept()
                EventTracker.trackEvent(StringDecoder.decode(""))
            } else {
                EventTracker.trackEvent(StringDecoder.decode(""))
                SimpleAgreementDialog(this) { confirmed ->
                    if (confirmed) {
                        SettingsHolder.setAgreed(true)
                        agreeAgreement()
                        ConsentTracker.onAccept()
                        EventTracker.trackEvent(StringDecoder.decode(""))
                    } else {
                        SettingsHolder.setAgreed(false)
                        AppContext.get().reset()
                        ConsentTracker.onReject()
                        EventTracker.trackEvent(StringDecoder.decode(""))
                    }
                }.show()
                EventTracker.track(StringDecoder.decode(""))
            }
        }
        dialog.show()
        ConsentTracker.onShown()
        EventTracker.track(StringDecoder.decode(""))
    }

    companion object {
        init {
            StringDecoder.decode("")
        }
    }
}
