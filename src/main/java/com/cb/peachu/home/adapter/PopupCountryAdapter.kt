package com.cb.peachu.home.adapter

import android.content.Context

/** The filter pop-up's country grid: every country as a chip, the chosen one highlighted. */
class PopupCountryAdapter(context: Context?) : CountryAdapter(context) {
    override fun getItemCount(): Int = mList.size
}
