/*
 * Runs the login screen, where visitor, email-and-password, Google and Facebook logins all start
 * here and their results come back through LiveData on the presenter. Visitor, Google and Facebook
 * logins all end in doThirdLogin. It shows loading and pushes a token into accessTokenLiveData,
 * whose observer passes the token and loginType to socialLogin on a thread-pool executor. A
 * successful login arrives on loginLiveData, which stores the user in UserInfo and requests
 * favourite languages. That answer then opens the language route, carrying loginType. The screen
 * also requests location permission and turns the terms and privacy names into links.
 */
package com.cb.peachu.login

import app.click.CallAndDialogClickListener
import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.NonNull
import androidx.lifecycle.Observer
import core.AppContext
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.BaseActivity
import com.cb.login.LoginPresenter
import com.cb.peachu.login.databinding.ActivityLoginBinding
import com.cb.peachu.login.dialog.PasswordLoginDialog
import com.app.report.Analytics
import com.cb.push.FcmMessageServiceImp
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.FavAccessToken
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel
import com.library.common.handler.ThreadPool
import concurrent.WeakHandler
import config.AppConfig
import java.util.Objects
import app.callback.BaseView
import app.prefs.UserInfo
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import signin.SignInHelper
import toast.ToastHelper
import track.EventTracker
import util.AppUtil
import util.LocationHelper
import web.WebNavigator

@Route(path = "/login/activity")
class LoginActivity : BaseActivity<LoginPresenter, BaseView>(), Handler.Callback {
    /**
     * Set in initViewBinding; every !! use below assumes that has already run, otherwise it
     * throws.
     */
    private var viewBinding: ActivityLoginBinding? = null
    /**
     * 1 = Google, 2 = Facebook, 3 = visitor, 4 = email and password. The value is passed to
     * socialLogin and to the language screen, so it must describe the login in progress.
     */
    private var loginType = 1
    private var passwordLoginDialog: PasswordLoginDialog? = null
    /**
     * Created in initView and released in onDestroy; handleMessage consumes nothing delivered
     * through it.
     */
    private var handler: WeakHandler? = null;

    private val userModel = UserModel();

    /**
     * Starts location updates at once when both location permissions are held. Otherwise it
     * requests them with code 1000, and onPermissionsGranted starts updates once the grant
     * arrives.
     */
    private fun checkLocationPermission() {
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            LocationHelper.getInstance().start()
        } else {
            EasyPermissions.requestPermissions(PermissionRequest.Builder(this, 1000, *permissions).build())
        }
    }
    /**
     * Connects presenter results to the screen and is called from initData. Each observer except
     * the favourite-language one is bound to this activity's lifecycle.
     */
    private fun createObserver() {
        if (presenter != null) {
            presenter.fbAccessTokenLiveData.observe(this) { token -> showGoogleTokenResult(token) }
            presenter.fbAccessTokenErrorMsg.observe(this) { s -> showFbAccessTokenError(s) }
            presenter.loginLiveData.observe(this, observer)
            presenter.loginErrorCodeLiveData.observe(this) { code -> showPasswordLoginError(code) }
            presenter.loginErrorMsgLiveData.observe(this) { msg -> showLoginErrorMsg(msg) }
            // Registered with observeForever, so it has no lifecycle owner and receives values in
            // any activity state. This is the last step of a successful login.
            presenter.favLanguageLiveData.observeForever { favAccessToken -> showFavLanguage(favAccessToken) }
            // Every value set by doThirdLogin lands here and starts socialLogin, even when it
            // equals the previous token, because LiveData dispatches on each assignment.
            presenter.accessTokenLiveData.observe(this) { token -> realThirdLogin(token) }
        }
    }

    /**
     * Visitor login uses the device token in place of a social token, then follows the same path
     * as Google and Facebook.
     */
    private fun onVisitorClick(v: View?) {
        loginType = 3
        doThirdLogin(AppUtil.getDeviceToken(AppUtil.getContext()))
        Analytics.trackEvent(
            "click_login", object : HashMap<String, Any>() {}
        )
    }

    /**
     * The dialog and its listener are created on the first click and reused afterwards. loginType
     * only changes to 4 once the dialog reports a login through doPasswordLogin.
     */
    private fun onPasswordClick(v: View?) {
        if (passwordLoginDialog == null) {
            passwordLoginDialog = PasswordLoginDialog()
            passwordLoginDialog!!.setOnLoginClickListener(object : PasswordLoginDialog.OnLoginClickListener {
                override fun onLoginClickListener(name: String?, password: String?) {
                    doPasswordLogin(name, password)
                }
            })
        }
        passwordLoginDialog!!.showDialog(this, null)
    }

    /**
     * The account picker result returns through onActivityResult, which then calls doThirdLogin
     * with the id token.
     */
    private fun onGoogleClick(v: View?) {
        loginType = 1
        if (presenter != null) {
            presenter.googleLogin(this)
        }
        Analytics.trackEvent(
            "click_login", object : HashMap<String, Any>() {}
        )
    }

    /**
     * The token arrives through fbAccessTokenLiveData and showGoogleTokenResult, not through
     * onActivityResult, which skips results while loginType is 2.
     */
    private fun onFacebookClick(v: View?) {
        loginType = 2
        if (presenter != null) {
            presenter.facebookLogin(this)
        }
        Analytics.trackEvent(
            "click_login", object : HashMap<String, Any>() {}
        )
    }

    /**
     * Formats the sign notice with the terms and privacy names inserted, then makes each name a
     * purple, non-underlined link to its URL. Both names must appear in the formatted text,
     * because indexOf returns -1 for a missing one and setSpan then gets an out-of-range start.
     */
    private fun initPrivacyAndTerms() {
        val privacyPolicy = getString(R.string.privacy_policy)
        val termsService = getString(R.string.terms_service)
        val message = String.format(
            getString(R.string.sign_notice),
            termsService, privacyPolicy
        )
        val spannableString = SpannableString(message)
        // indexOf finds the first occurrence, so each span covers the first place its name
        // appears.
        val privacySpanStartIndex = message.indexOf(privacyPolicy)
        val termsSpanStartIndex = message.indexOf(termsService)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.color_7C31FD)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    WebNavigator.INSTANCE.openUrl(AppContext.getPrivacyPolicyUrl())
                }
            },
            privacySpanStartIndex,
            privacySpanStartIndex + privacyPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.color_7C31FD)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    WebNavigator.INSTANCE.openUrl(AppContext.getTermsOfServiceUrl())
                }
            },
            termsSpanStartIndex,
            termsSpanStartIndex + termsService.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what routes taps to the ClickableSpans, and the transparent
        // highlight hides the tap background.
        viewBinding!!.tvPolicy.text = spannableString
        viewBinding!!.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding!!.tvPolicy.highlightColor = Color.TRANSPARENT
    }

    /**
     * Called by the password dialog's listener. Loading stays up until the loginLiveData observer
     * or one of the error observers hides it.
     */
    fun doPasswordLogin(email: String?, password: String?) {
        loginType = 4
        AppConfig.showLoading(this)
        if (presenter != null) {
            presenter.pwdLogin(email, password)
        }
        Analytics.trackEvent(
            "click_login", object : HashMap<String, Any>() {}
        )
    }

    /**
     * Shows loading and publishes the token, and the accessTokenLiveData observer turns it into
     * realThirdLogin. It must run on the main thread because it assigns value directly.
     */
    private fun doThirdLogin(token: String?) {
        AppConfig.showLoading(this)
        presenter.accessTokenLiveData.value = token
    }

    /**
     * Moves socialLogin off the main thread. loginType is read when the task runs, not when the
     * token was posted.
     */
    private fun realThirdLogin(token: String?) {
        ThreadPool.getExecutor(0).execute { realThirdLoginSocial(token) }
    }

    private fun realThirdLoginSocial(token: String?) {
        if (presenter != null) {
            presenter.socialLogin(this, token, loginType)
        }
    }

    /**
     * Stores the session token before anything else; with no user object, only the token is
     * stored. Ids become strings by concatenation, so id 42 is stored as "42".
     */
    private fun saveUserInfos(userData: UserData?) {
        if (userData != null) {
            UserInfo.getInstance().token = userData.getToken()
            // A push token that came before login is uploaded now.
            FcmMessageServiceImp.uploadSavedToken()
            val userBean = userData.getUser()
            if (userBean != null) {
                Analytics.login(this, "" + userData.getUser().getId())
                UserInfo.getInstance().name = userBean.getNickname()
                UserInfo.getInstance().photo = userBean.getAvatar()
                UserInfo.getInstance().id = "" + userBean.getId()
                UserInfo.getInstance().setGender(userBean.getGender())
                UserInfo.getInstance().setLoginType(userBean.login_type)
                UserInfo.getInstance().setRole(userBean.getRole())
            }
        }
    }

    /**
     * The getter builds a new Observer on each read; it is read once, in createObserver.
     */
    private val observer: Observer<UserData>
        get() = Observer { userData: UserData? ->
        AppConfig.hideLoading()
        hidePasswordDialog()
        if (userData != null) {
            saveUserInfos(userData)
            UserInfo.getInstance().setNewUserRecommend(userData.isRegister)
        }
        if (presenter != null) {
            presenter.getFavLogIn()
        }
    }

    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Only code 1000, the request made in checkLocationPermission, starts location updates.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        super.onPermissionsGranted(requestCode, perms)
        if (requestCode == 1000) {
            LocationHelper.getInstance().start()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, @NonNull permissions: Array<String?>, @NonNull grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the system result to EasyPermissions, which calls back onPermissionsGranted for
        // granted permissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_login

    /**
     * Returning false leaves every message unhandled by this callback.
     */
    override fun handleMessage(msg: Message): Boolean {
        return false
    }

    private fun hidePasswordDialog() {
        if (passwordLoginDialog != null && passwordLoginDialog!!.isShowing) {
            passwordLoginDialog!!.dismissDialog()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        handler = WeakHandler(this)
        initPrivacyAndTerms()
        checkLocationPermission() //申请位置权限
        EventTracker.trackPageShow("login_page_show")
        // The visitor button is shown only when no user is logged in.
        val isLoggedIn = UserInfo.getInstance().isLoggedIn
        if (isLoggedIn) {
            viewBinding!!.ivVisitorLogin.visibility = View.GONE
        } else {
            viewBinding!!.ivVisitorLogin.visibility = View.VISIBLE
        }
        // App types 38 and 39 use their own artwork and hide Google and Facebook login. Any other
        // type keeps both buttons and uses the pro images.
        when (AppConfig.appType) {
            38 -> {
                viewBinding!!.ivLoginLogo.setImageResource(R.drawable.img_login_pro)
                viewBinding!!.ivLogin.setImageResource(R.drawable.img_login_peachu_pro)
                viewBinding!!.ivGoogleLogin.visibility = View.GONE
                viewBinding!!.ivFbLogin.visibility = View.GONE
            }
            39 -> {
                viewBinding!!.ivLoginLogo.setImageResource(R.drawable.img_login_lite)
                viewBinding!!.ivLogin.setImageResource(R.drawable.img_login_peachu)
                viewBinding!!.ivGoogleLogin.visibility = View.GONE
                viewBinding!!.ivFbLogin.visibility = View.GONE
            }
            else -> {
                viewBinding!!.ivLoginLogo.setImageResource(R.drawable.img_login_pro)
                viewBinding!!.ivLogin.setImageResource(R.drawable.img_login_peachu_pro)
            }
        }
        // All four buttons get a CallAndDialogClickListener built with this activity and 6. The
        // companion's onLoginClick takes a clicked view and dispatches on which of the four it is.
        viewBinding!!.ivVisitorLogin.setOnClickListener (CallAndDialogClickListener(this, 6))
        viewBinding!!.tvPasswordLogin.setOnClickListener (CallAndDialogClickListener(this, 6))
        viewBinding!!.ivGoogleLogin.setOnClickListener (CallAndDialogClickListener(this, 6))
        viewBinding!!.ivFbLogin.setOnClickListener (CallAndDialogClickListener(this, 6))
    }

    override fun initData() {
        createObserver()
    }

    override fun initViewBinding(view: View) {
        viewBinding = ActivityLoginBinding.bind(view)
    }

    /**
     * Draws under a transparent status bar without fitting content to system windows.
     */
    override fun setImmersionStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().init()
    }

    public override fun createPresenter(): LoginPresenter? {
        return initPresenter(LoginPresenter::class.java)
    }

    /**
     * Always false, so anything asking this activity whether to show a rationale is told not to.
     */
    override fun shouldShowRequestPermissionRationale(@NonNull permission: String): Boolean {
        return false
    }

    /**
     * Logs a page view on every resume; if either SDK reference is null, that call is skipped.
     */
    override fun onResume() {
        super.onResume()
        Analytics.thinkingSdk?.track("login_page", null)
        Analytics.firebaseAnalytics?.logEvent("login_page", null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are ignored while a Facebook login is in progress, and only the Google sign-in
        // request code is handled.
        if (loginType != 2) {
            if (requestCode == SignInHelper.REQUEST_CODE) {
                try {
                    // Throws NullPointerException when no helper instance is returned; only
                    // ApiException is caught below.
                    Objects.requireNonNull(SignInHelper.getInstance(AppContext.context))
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    // getResult throws ApiException when sign-in failed. A null account or id
                    // token makes handleGoogleSignInResult do nothing, and no loading is shown.
                    val account = task.getResult(ApiException::class.java)
                    handleGoogleSignInResult(account?.idToken)
                } catch (e: ApiException) {
                    e.printStackTrace()
                    val code = e.statusCode
                    // Cancel and network errors get their own messages. Any other status appends
                    // its code, so a status of 8 shows the login_error text followed by ", Code =
                    // 8".
                    if (code == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                        ToastHelper.getInstance().showToast(R.string.login_cancel)
                    } else if (code == GoogleSignInStatusCodes.NETWORK_ERROR) {
                        ToastHelper.getInstance().showMessage(
                            getString(R.string.net_error)
                        )
                    } else {
                        ToastHelper.getInstance().showMessage(
                            getString(R.string.login_error) + ", Code = " + code
                        )
                    }
                }
            }
        }
    }

    private fun handleGoogleSignInResult(idToken: String?) {
        if (null != idToken) {
            doThirdLogin(idToken)
        }
    }

    /**
     * Receives values from fbAccessTokenLiveData. A null or empty token is reported as a cancelled
     * login, and no login starts.
     */
    private fun showGoogleTokenResult(token: String?) {
        if (!TextUtils.isEmpty(token)) {
            doThirdLogin(token)
        } else {
            ToastHelper.getInstance().showToast(R.string.login_cancel)
        }
    }

    /**
     * Hides loading for every error code, but only "7000" shows a message, the account-canceled
     * text.
     */
    private fun showPasswordLoginError(msg: String?) {
        AppConfig.hideLoading()
        if ("7000" == msg) {
            ToastHelper.getInstance().showMessage(getString(R.string.str_account_canceled))
        }
    }

    /**
     * A null message falls back to the network-error toast.
     */
    private fun showLoginErrorMsg(msg: String?) {
        AppConfig.hideLoading()
        if (msg == null) {
            ToastHelper.getInstance().showToast(R.string.net_error)
        } else {
            ToastHelper.getInstance().showError(msg)
        }
    }

    private fun showFbAccessTokenError(errorMsg: String?) {
        // Concatenation turns a null message into the text "null".
        ToastHelper.getInstance().showMessage("" + errorMsg)
    }

    /**
     * Final step of a login: it passes type 0, the current loginType and the favourite language
     * list to the language route.
     */
    private fun showFavLanguage(favAccessToken: FavAccessToken) {
        AppConfig.hideLoading()
        ARouter.getInstance().build("/langu/fav/activity")
            .withInt("type", 0)
            .withInt("loginType", loginType)
            .withParcelableArrayList(
                "data",
                favAccessToken.favLanguage.list as java.util.ArrayList<out Parcelable>?
            ).navigation()
    }

    override fun onDestroy() {
        // Asks the handler to drop its queued callbacks and messages, then drops the reference,
        // before the superclass teardown.
        if (handler != null) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
        super.onDestroy()
    }

    companion object {
        /** The four login buttons, told apart by their ids. */
        @JvmStatic
        fun onLoginClick(activity: LoginActivity, view: View) {
            // Compares the clicked view with each bound view by equality. A view that matches none
            // does nothing, and a null binding throws.
            val binding = activity.viewBinding!!
            when (view) {
                binding.ivVisitorLogin -> activity.onVisitorClick(view)
                binding.tvPasswordLogin -> activity.onPasswordClick(view)
                binding.ivGoogleLogin -> activity.onGoogleClick(view)
                binding.ivFbLogin -> activity.onFacebookClick(view)
            }
        }
    }
}
