/*
 * Shows a full-screen popup with a four-column grid of countries positioned under a given anchor
 * view, and reports the country tapped. The caller sets the list with setData and then calls
 * showLangagePopup, which stores the anchor, the current country code and the listener before
 * showing. initView places the grid from the anchor, initData fills it and marks the current code,
 * and onDestroy drops the anchor and listener.
 */
package com.cb.peachu.home.dialog

import app.click.NavClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.cb.peachu.home.adapter.PopupCountryAdapter
import com.cb.peachu.home.databinding.PopupLanguageFilterABinding
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseCenterDialog
import com.net.httpworker.entity.CountryBean

class LanguageFilterPopupA : BaseCenterDialog() {

    private var languageList: List<CountryBean>? = null
    private lateinit var dialogBinding: PopupLanguageFilterABinding
    private var countryCode = ""
    private var adapter: PopupCountryAdapter? = null
    private var dropView: View?= null

    private var listener: LanguageSelectListener? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialogBinding = PopupLanguageFilterABinding.inflate(inflater, container, false)
        return dialogBinding.root
    }

    override fun initView(view: View?) {
        dialogBinding.rootView.setOnClickListener(NavClickListener(this, 2))
        dropView?.let {
            // The grid's top margin is the anchor's top within its parent plus the status bar
            // height. For example, with an anchor top of 100 px and a 60 px status bar, the grid
            // starts 160 px down.
            val layoutParams = dialogBinding.recyclerView.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.let { params ->
                params.topMargin = it.top + ImmersionBar.getStatusBarHeight(this)
            }
        }
    }

    override fun initData() {
        adapter = PopupCountryAdapter(context)
        dialogBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        dialogBinding.recyclerView.adapter = adapter
        languageList?.let {
            if (it.isNotEmpty()) {
                adapter?.addAll(it)
            }
        }
        adapter?.updateSelectIndex(countryCode)
        // This handler only notifies the listener and does not dismiss the popup itself.
        adapter?.setOnItemClickListener { position, bean ->
            bean?.let {
                listener?.onCountrySelected(it)
            }
        }
    }

    override fun parseBundle(bundle: Bundle?) {

    }

    override fun setDialogWidthRate(): Float {
        return ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
    }

    override fun setDialogHeightRate(): Float {
        return ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
    }

    override fun onDestroy() {
        super.onDestroy()
        dropView = null
        listener = null
    }

    fun showLangagePopup(countryCode: String?, dropView: View, listener: LanguageSelectListener) {
        this.dropView = dropView
        // A null code is stored as an empty string before it reaches updateSelectIndex.
        this.countryCode = countryCode ?: ""
        this.listener = listener
        showDialog(dropView.context, null)
    }

    fun setData(languageList: List<CountryBean>?) {
        this.languageList = languageList
    }

    interface LanguageSelectListener {
        fun onCountrySelected(country: CountryBean)
    }

    companion object {
        @JvmStatic
        fun onDismissClick(popup: LanguageFilterPopupA, v: View) = popup.dismissDialog()
    }
}
