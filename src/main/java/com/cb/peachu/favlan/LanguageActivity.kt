/*
 * Lists the favourite languages passed in the intent, lets the user mark one, and on continue
 * posts it with UserModel.setFavLanguage. Only a successful response writes the language to
 * DevicePrefs and leaves the screen. A refused response shows its error message, a network failure
 * shows a generic toast, and the loading indicator is hidden in every case. Leaving either opens
 * the main screen as a fresh task (type 0 or absent) or just finishes.
 */
package com.cb.peachu.favlan

import app.click.ActionClickListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.BaseView
import app.prefs.DevicePrefs
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.BaseActivity
import com.cb.base.R
import com.cb.peachu.favlan.databinding.ActivityLanguageBinding
import com.library.common.base.BaseRVAdapter
import com.library.common.holder.SuperViewHolder
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseNoUIPresenter
import com.net.httpworker.entity.FavLanguage.FavLanguageBean
import com.net.httpworker.model.UserModel
import config.AppConfig
import network.ResponseCallback
import toast.ToastHelper

/**
 * The favourite-language choice (extras: "data", the languages; "type", 0 after login, when the
 * app goes on to main). The chosen language is sent to the backend and kept in DevicePrefs.
 */
@Route(path = "/langu/fav/activity")
class LanguageActivity : BaseActivity<BaseNoUIPresenter, BaseView>() {
    /**
     * initView uses this, so initViewBinding must have run before it.
     */
    private lateinit var binding: ActivityLanguageBinding
    private lateinit var adapter: LanguageAdapter
    /**
     * Created on first use, with this activity's lifecycle.
     */
    private val userModel by lazy { UserModel(lifecycle) }

    override fun getLayoutResId(): Int = R.layout.activity_language

    override fun initViewBinding(view: View) {
        binding = ActivityLanguageBinding.bind(view)
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = LanguageAdapter(this)
        binding.languageList.layoutManager = LinearLayoutManager(this)
        binding.languageList.adapter = adapter
        binding.tvNext.setOnClickListener(ActionClickListener(this, 2))
    }

    override fun initData() {
        val languages = intent.getParcelableArrayListExtra<FavLanguageBean>("data").orEmpty()
        val current = DevicePrefs.instance.favLanguage
        // Initial choice: the first item the backend flagged selected, else the item matching the
        // stored favLanguage, else 0. For example, with no flags and the stored language at index
        // 2 the result is 2; with no match indexOfFirst gives -1, which is coerced to 0.
        adapter.selected = languages.indexOfFirst { it.selected }.takeIf { it >= 0 }
            ?: languages.indexOfFirst { it.language == current }.coerceAtLeast(0)
        // selected is set before the items are added, so the first bind already highlights the
        // right row.
        adapter.addAll(languages)
    }

    /** Sends the chosen language, keeps it and goes on; a refusal is shown and the screen stays. */
    private fun confirm() {
        // With an empty list, index 0 is out of range and getOrNull gives null, so nothing is sent
        // and the screen moves on directly.
        val language = adapter.list.getOrNull(adapter.selected)?.language ?: return goOn()
        AppConfig.showLoading(this)
        userModel.setFavLanguage(language, object : ResponseCallback<Any>() {
            override fun onResult(response: BaseResponse<Any>?) {
                AppConfig.hideLoading()
                if (response?.isSuccess == true) {
                    // Stored only after the backend accepts it, so a refused or failed request
                    // leaves the previous preference in place.
                    DevicePrefs.instance.favLanguage = language
                    goOn()
                } else {
                    ToastHelper.getInstance().showError(response?.errorMsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                AppConfig.hideLoading()
                ToastHelper.getInstance().show(R.string.net_error)
            }
        })
    }

    private fun goOn() {
        // A missing type extra counts as 0. CLEAR_TASK with NEW_TASK drops this and every earlier
        // activity in the task, so back does not return here.
        if (intent.getIntExtra("type", 0) == 0) {
            ARouter.getInstance().build("/home/main/activity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(this)
        }
        finish()
    }

    private class LanguageAdapter(activity: LanguageActivity) : BaseRVAdapter<FavLanguageBean>(activity) {
        /**
         * Position of the highlighted row, starting at 0. It is not bounds-checked here, which is
         * why confirm reads it with getOrNull.
         */
        var selected = 0

        override fun getLayoutId(viewType: Int): Int = R.layout.item_fav_language

        override fun onBindItemView(holder: SuperViewHolder, position: Int) {
            val row = holder.getView<TextView>(R.id.tv_language)
            row.text = mList[position].name
            row.isSelected = position == selected
        }

        override fun onItemViewClick(position: Int, item: FavLanguageBean?) {
            selected = position
            // Redraws every row, since both the old and the new selection change their isSelected
            // state.
            notifyDataSetChanged()
        }
    }

    companion object {
        /** The continue button. */
        @JvmStatic
        fun onViewClick(activity: LanguageActivity, v: View) = activity.confirm()
    }
}
