/*
 * Hosts the home screen reached at route "/home/main/activity" and relays presenter and event
 * callbacks to dialogs, routes and the main content view. onCreate sets window transition options
 * and registers OnMainInit before the base class runs; initData then starts a version check
 * (skipped when AppConfig.appType is 12) and hands the launch intent's extras to the presenter.
 * The content UI is built only in onUserLoad, which adds a MainContentLayout to
 * viewBinding.contentView. Every method that goes through iMainUiImpl reads the first child of
 * that container, so those methods do nothing until onUserLoad has run.
 */
package com.cb.peachu.home.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.BaseActivity
import com.cb.home.MainPresenter
import com.cb.home.OnMainInit
import com.cb.peachu.home.MainContentLayout
import com.cb.peachu.home.R
import com.cb.peachu.home.databinding.ActivityMainBinding
import com.cb.peachu.home.databinding.MainBottomLayoutBinding
import com.cb.peachu.home.dialog.DynamicContentDialog
import com.cb.peachu.home.dialog.ServicePrivacyDialog
import com.cb.peachu.home.update.UpdateChecker
import com.cb.router.provider.AccountServiceProvider
import com.cb.router.provider.MainServiceProvider
import com.cb.router.review.IReviewService
import com.gyf.immersionbar.ImmersionBar
import com.library.common.rx.RxLifecycleActivity
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.repository.UserRepo
import config.AppConfig
import app.view.MainView
import app.dialog.DynamicDialog
import listener.MainEventListener
import mainui.HomeNavigator
import mainui.MainUiView
import lifecycle.AppActivityManager
import app.prefs.UserInfo
import network.RequestParams
import toast.ToastHelper
import transformer.LoadingTransformer
import transition.EmptySharedElementCallback
import updater.UpdateObserver

/**
 * SplashActivity navigates to this same path string, so both must change together.
 */
@Route(path = "/home/main/activity")
open class MainActivity : BaseActivity<MainPresenter, MainView>(), MainView, MainEventListener,
    HomeNavigator {

    //上次点击返回键的时间
    private var lastPressBackTime: Long = 0

    /**
     * Assigned in initViewBinding; initFragments and iMainUiImpl read it, and reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityMainBinding

    private var bottomLayoutBinding: MainBottomLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content view is set, which is why this and
        // the next two calls come before super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        setExitSharedElementCallback(EmptySharedElementCallback())
        // With overlay off, shared elements are drawn inside their own view hierarchy during the
        // transition instead of in the window overlay.
        window.setSharedElementsUseOverlay(false)
        // Added while the lifecycle is still INITIALIZED, so the observer receives every event
        // from ON_CREATE onward.
        lifecycle.addObserver(OnMainInit)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Draws content under a status bar given the translate colour with dark icons, and lets
        // the layout adjust for the soft keyboard.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.translate)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    override fun initViewBinding(view: View?) {
        viewBinding = ActivityMainBinding.bind(view!!)
    }


    override fun initData() {
        // For every appType except 12, the version request goes out only if UpdateChecker exposes
        // a non-null RxLifecycleActivity; otherwise no request is made.
        if (AppConfig.appType != 12) {
            //启动检查更新
            val updateChecker = UpdateChecker(this)
            val activity: RxLifecycleActivity? = updateChecker.activity
            if (activity != null) {
                val observer = UpdateObserver(updateChecker)
                val params = RequestParams()
                // LoadingTransformer is bound to that activity and wraps the request, and
                // UpdateObserver delivers the response to the checker.
                UserRepo.userService.checkVersion(params.build())
                    .compose(LoadingTransformer(activity))
                    .subscribe(observer)
            }
        }
        // Runs whether or not the version request was sent; intent.extras is null when the intent
        // carries no extras.
        presenter.parseFcm(intent.extras)
    }

    override fun createPresenter(): MainPresenter {
        return initPresenter(MainPresenter::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    /**
     * - ----------------------- UI Base ---------------------
     */
    private fun initFragments() {
        //评论审核
        val iReviewService = ARouter.getInstance()
            .build("/review/service")
            .navigation() as IReviewService
        // Starts the review-mode check with this activity before any content view exists.
        iReviewService.checkReviewMode(this)

        // Every call adds another MainContentLayout, but iMainUiImpl only ever reads child 0, so
        // only the first one added is attached and updated.
        val contentView = MainContentLayout(this)
        viewBinding.contentView.addView(contentView)

        // attach and setCallback run only when child 0 is a MainUiView; otherwise the content is
        // left unwired.
        if (iMainUiImpl != null) {
            iMainUiImpl!!.attach(this)
            iMainUiImpl!!.setCallback(this)
        }
    }

    /**
     * Computed again on each access: null when the container is empty or its first child is not a
     * MainUiView.
     */
    private val iMainUiImpl: MainUiView?
        get() {
            return if (viewBinding.contentView.childCount <= 0) {
                null
            } else viewBinding.contentView.getChildAt(0) as? MainUiView
        }

    private val isReviewMode: Boolean
        get() = UserInfo.getInstance().role == 4

    override fun onBackPressed() {
        val currentTs = System.currentTimeMillis()
        // lastPressBackTime starts at 0, so the first press always shows the toast. Example: a
        // press at 10000 ms stores 10000, and a press at 11500 ms (gap 1500) finishes; a press at
        // 12500 ms instead (gap 2500) shows the toast again and resets the time.
        if (currentTs - lastPressBackTime > 2000) {
            ToastHelper.getInstance().show(R.string.press_again_exit)
            lastPressBackTime = currentTs
        } else {
            finish()
        }
    }

    override fun changeToMessage() {}

    override fun changeToMine() {}

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun updateImUnReadNum(unReadNum: Int) {
        // Counts that arrive before onUserLoad has built the content are dropped.
        if (iMainUiImpl == null) return
        iMainUiImpl!!.updateImUnReadNum(unReadNum)
    }

    override fun hasShowDiscoverPage(mIsShow: Boolean) {
    }

    /**
     * initFragments runs before updateUnReadCount so the content view already exists when a count
     * reaches updateImUnReadNum.
     */
    override fun onUserLoad() {
        //用户资料加载，做UI初始化
        initFragments()

        //获取Im未读消息状态
        if (presenter != null) presenter.updateUnReadCount()
    }

    /**
     * The three controller accessors give HomeNavigator users this activity's class, its support
     * fragment manager and its lifecycle.
     */
    override fun getControllerClass(): Class<*> {
        return javaClass
    }

    override fun getControllerFragmentManager(): FragmentManager? {
        return supportFragmentManager
    }

    override fun getControllerLifecycle(): Lifecycle? {
        return lifecycle
    }

    override fun changeToHome() {}

    override fun changeToMatch() {
        ARouter.getInstance().build("/match/activity").navigation(this)
    }

    override fun onAccountTokenError() {
        AccountServiceProvider.tokenError(this)
    }

    override fun onDeviceDisconnect() {
        AccountServiceProvider.deviceOffline(this)
    }

    override fun onShowDynamicContentDialog(dlg: DynamicDialog) {
        val dynamicContentDialog = DynamicContentDialog()
        dynamicContentDialog.setDynamicDialogNotify(dlg)
        // Shown over whichever activity AppActivityManager reports as the top one, which need not
        // be this activity.
        dynamicContentDialog.showDialog(AppActivityManager.instance.getTopActivity(), null)
    }

    //显示商店打分的对话框
    override fun showRateScoreDialog() {
        AccountServiceProvider.showRateScoreApp(this)
    }

    //显示底部隐私中心
    override fun showServicePrivacyDialog() {
        val bottomDialog = ServicePrivacyDialog()
        // The anonymous listener overrides nothing, so every ConfirmListener callback falls back
        // to the interface's default body.
        bottomDialog.setConfirmListener(object : ServicePrivacyDialog.ConfirmListener {
        })
        bottomDialog.showDialog(this, null)
    }

    //显示被其他漂亮妹妹hi的对话框
    override fun onShowOtherGirlDialog(
        toast: String,
        list: List<AnchorBean>?,
        source: String
    ) {
        MainServiceProvider.showRecommondDia(this, toast, list, source)
    }

    //显示选择常用语言的页面
    fun showFavLanguagePage(favLanguageList: List<FavLanguage.FavLanguageBean>?) {
        // The unchecked cast requires callers to pass an ArrayList or null; any other List
        // implementation throws ClassCastException here.
        ARouter.getInstance()
            .build("/langu/fav/activity")
            .withInt("type", 2)
            .withParcelableArrayList(
                "data",
                favLanguageList as ArrayList<out Parcelable>?
            )
            .navigation()
    }
}
