/*
 * Sends a profile query and reacts to its result, and routes redirect configs to screens, dialogs
 * or URLs. fetchQuery subscribes a ResultSubscriber, which either runs the caller's action or
 * shows a dialog keyed by the error code. StoreDialogListener turns each dialog outcome into a
 * store dialog through StoreServiceProvider. navigate picks a destination from the type string,
 * and showPopDialog reuses the same listener for pop-up codes.
 */
package app.click

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.store.IStoreCallback
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.yx.RedirectConfig
import com.net.httpworker.repository.UserRepo
import dialog.DialogListener
import dialog.DialogManager
import web.WebNavigator
import network.RequestParams
import network.ResponseCallback
import toast.ToastHelper
import com.cb.base.R
import transformer.LoadingTransformer

object RouteHelper{

    /**
     * Sends query_type and extra_info through updateProfile; onResult runs only when the response
     * is null or successful, never from onError, which says the network failed.
     */
    fun fetchQuery(context: Context, queryType: Int, extraInfo: String?, onResult: () -> Unit) =
        UserRepo.userService
            .updateProfile(
                RequestParams().apply {
                    put("query_type", queryType)
                    put("extra_info", extraInfo)
                }.build()
            )
            .compose(LoadingTransformer(null))
            .subscribe(ResultSubscriber(context, onResult))


    /**
     * Holds the caller's context for dialogs and the action to run once the update is accepted.
     */
    class ResultSubscriber(
        private val context: Context,
        private val onResult: () -> Unit
    ) : ResponseCallback<Any>() {

        override fun onSuccess(response: BaseResponse<Any>?) {
            val code = response?.errorCode
            // A null response counts as success and runs onResult. A response that is present but
            // not successful shows the dialog for its errorCode, and throws if that code is null.
            if (response != null && !response.isSuccess) {
                DialogManager.show(code!!, StoreDialogListener(context))
            } else {
                onResult()
            }
        }

        // Any failure only shows the network error toast; onResult is not called.
        override fun onError(e: Throwable?) {
            ToastHelper.getInstance().show(R.string.net_error)
        }
    }

    /**
     * Maps dialog outcomes to store dialogs. onDismiss, onCancel, onSkip and onClose do nothing.
     */
    class StoreDialogListener(private val context: Context) : DialogListener {
        override fun onDismiss() {

        }

        override fun onDiamondWilling() {
            StoreServiceProvider.showDiamondWillingDialog(context, 20, null)
        }

        override fun onNewUser() {
            StoreServiceProvider.showNewUserDialog(context, 20, null)
        }

        override fun onFirstChargeVip() {
            StoreServiceProvider.showFirstChargeVipDialog(context, 20, null)
        }

        override fun onInsufficientBalance() {
            // The non-forced variant passes EmptyStoreCallback, whereas
            // onInsufficientBalanceForced passes null.
            StoreServiceProvider.showInsufficientBalanceDialog(context,false,EmptyStoreCallback())
        }

        override fun onPayInsufficient(code: String) {
            StoreServiceProvider.showPayInsufficientDialog(context, code, null)
        }

        override fun onCancel() {

        }

        override fun onCoinCharge() {
            StoreServiceProvider.showCoinChargeDialog(context, 20, null)
        }

        override fun onVipCharge() {
            StoreServiceProvider.showVipChargeDialog(context, 20, null)
        }

        override fun onSkip() {

        }

        override fun onInsufficientBalanceForced() {
            StoreServiceProvider.showInsufficientBalanceDialog(context,true,null)
        }

        override fun onVipWilling() {
            StoreServiceProvider.showVipWillingDialog(context,20,null)
        }

        override fun onClose() {

        }

        /**
         * Both methods are empty, so closing the dialog or choosing a product triggers nothing
         * here.
         */
        class EmptyStoreCallback : IStoreCallback {
            override fun closeDialog() {

            }

            override fun goCharge(product: Product) {
            }
        }

    }


    /**
     * Dispatches on type. Unknown types do nothing, and every type except yx_list also does
     * nothing when content or its needed field is null.
     */
    fun navigate(
        context: Context,
        source: String,
        type: String,
        content: RedirectConfig?
    ) {
        when (type) {
            "dialog" -> {
                // A null or empty popCode shows no dialog.
                content?.popCode?.takeIf { it.isNotEmpty() }?.let { popCode ->
                    showPopDialog(popCode, context)
                }
            }

            "native" -> {
                content?.nativeContent?.let { nativeContent ->
                    val targetPage = nativeContent.uiPage
                    val targetId = nativeContent.userId
                    // Page names other than chat and anchor are ignored.
                    when (targetPage) {
                        "chat" -> {
                            // The chat screen takes the id as a String, while anchor converts it
                            // with toInt.
                            val str_id = targetId.toString()
                            ARouter.getInstance()
                                .build("/im/chat/activity")
                                .withString("peerId", str_id)
                                .navigation()
                        }

                        "anchor" -> {
                            val int_id = targetId.toInt()
                            ARouter.getInstance()
                                .build("/home/anchor/activity")
                                .withInt("anchorId", int_id)
                                .withString("source", source)
                                .withBoolean("isFromChatting", false)
                                .navigation()
                        }
                    }
                }
            }

            "yx_list" -> {
                // yx_list ignores content and forwards only the source.
                val bundle = Bundle().apply {
                    putString("source", source)
                }
                ARouter.getInstance()
                    .build("/yx/list/activity")
                    .with(bundle)
                    .navigation()
            }

            "yx" -> {
                // The in-app web screen is opened only for a non-empty url, passed with the
                // source.
                content?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                    val bundle = Bundle().apply {
                        putString("source", source)
                        putString("url", url)
                    }
                    ARouter.getInstance()
                        .build("/yx/web/activity")
                        .with(bundle)
                        .navigation()
                }
            }

            "web" -> {
                // The web type hands the url to WebNavigator rather than using the router.
                content?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                    WebNavigator.INSTANCE.openUrl(url)
                }
            }

            "browser" -> {
                // Opens the url with an ACTION_VIEW intent through the given context.
                content?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                    val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    context.startActivity(browserIntent)
                }
            }
        }
    }

    /**
     * Reuses StoreDialogListener so pop-up outcomes lead to the same store dialogs as failed
     * queries.
     */
    fun showPopDialog(popCode: String, context: Context) {
        DialogManager.show(popCode, StoreDialogListener(context))
    }


}
