/*
 * Shows a full-screen, non-cancelable promotional dialog described by a DynamicDialog, which must
 * be passed in through setDynamicDialogNotify before initData runs. initData loads its image,
 * shows or hides the close button and records an "activity_dialog" event. Confirming calls
 * redirectPage, which routes to the configured target and records "activity_dialog_click", and
 * then dismisses the dialog. Both events carry the same type, url and popCode properties.
 */
package com.cb.peachu.home.dialog

import app.click.HomeTabClickListener
import app.click.HomeClickListener
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lifecycle.AppActivityManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.peachu.home.databinding.DialogDynamicContentBinding
import com.app.report.Analytics
import com.library.common.base.BaseCenterDialog
import com.net.httpworker.entity.yx.NativeContent
import com.net.httpworker.entity.yx.RedirectConfig
import imageloader.GlideOptionsCache
import app.dialog.DynamicDialog
import app.click.RouteHelper

class DynamicContentDialog : BaseCenterDialog() {

    private var dynamicDialogNotify: DynamicDialog? = null
    /**
     * Set in getRootView, so getRootView must run before initView and initData use it.
     */
    private lateinit var binding: DialogDynamicContentBinding

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogDynamicContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View?) {
        dialogCancelable = false
        dialogCanceledOnTouchOutside = false

        binding.ivClose.setOnClickListener(HomeClickListener(this, 5))
        binding.ivContent.setOnClickListener(HomeTabClickListener(this, 5))
    }

    override fun initData() {
        dynamicDialogNotify?.let {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            binding.ivClose.visibility = if (it.displayCloseBtn) View.VISIBLE else View.INVISIBLE
            context?.let { context ->
                val image = it.imageUrl
                val ivContent = binding.ivContent
                // Shared options are cleared so that a placeholder left by another screen is not
                // applied to this image.
                GlideOptionsCache.options = null
                if (ivContent != null) {
                    try {
                        if (GlideOptionsCache.options == null) {
                            Glide.with(context).load(image).into(ivContent)
                        } else {
                            val builder: RequestBuilder<Drawable> = Glide.with(context).load(image)
                            builder.apply(GlideOptionsCache.options!!).into(ivContent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Without a DynamicDialog the event is still sent, with each value as the string "null".
        val properties = mutableMapOf<String, Any>()
        properties["type"] = "${dynamicDialogNotify?.dialogType}";
        properties["url"] = "${dynamicDialogNotify?.config?.url}";
        properties["popCode"] = "${dynamicDialogNotify?.config?.popCode}";
        Analytics.trackEvent("activity_dialog", properties);
    }

    /**
     * Returns without navigating or tracking when the dialog has no context or no DynamicDialog.
     * The native content is copied into a new NativeContent and packed with the url and popCode
     * into a RedirectConfig.
     */
    private fun redirectPage() {
        context ?: return
        val notify = dynamicDialogNotify ?: return
        val config = notify.config;
        val nativeContent = config?.nativeContent?.let { NativeContent(it.uiPage, it.userId) }
        val redirectConfig = RedirectConfig(config?.url, config?.popCode, nativeContent)
        context?.let {
            // Navigation starts from the current activity when one is known, and otherwise from
            // the dialog's context.
            RouteHelper.navigate(AppActivityManager.instance.currentActivity() ?: it, "pop", notify.dialogType, redirectConfig)
        }

        val properties = mutableMapOf<String, Any>()
        properties["type"] = "${dynamicDialogNotify?.dialogType}";
        properties["url"] = "${dynamicDialogNotify?.config?.url}";
        properties["popCode"] = "${dynamicDialogNotify?.config?.popCode}";
        Analytics.trackEvent("activity_dialog_click", properties);
    }

    fun setDynamicDialogNotify(notify: DynamicDialog) {
        dynamicDialogNotify = notify
    }

    override fun parseBundle(bundle: Bundle?) {

    }

    override fun setDialogHeightRate(): Float {
        return ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
    }

    override fun setDialogWidthRate(): Float {
        return ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
    }

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: DynamicContentDialog, v: View) = dialog.dismissDialog()

        @JvmStatic
        fun onConfirmClick(dialog: DynamicContentDialog, v: View) {
            dialog.redirectPage()
            dialog.dismissDialog()
        }
    }
}
