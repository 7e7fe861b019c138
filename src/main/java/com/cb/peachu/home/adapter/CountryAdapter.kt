/*
 * Shows at most four country rows, each with the country code as its label and an icon loaded
 * through Glide, and highlights one row by its position. The highlighted position starts at 0 and
 * changes in three ways: selectUserCountry swaps the saved country into slot 1, updateSelectIndex
 * finds a code in place, and a row tap records the tapped position and passes the country to the
 * registered listener. Only the two code-matching methods call notifyDataSetChanged themselves.
 */
package com.cb.peachu.home.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cb.peachu.home.R
import com.library.common.base.BaseRVAdapter
import com.library.common.holder.SuperViewHolder
import com.net.httpworker.entity.CountryBean
import imageloader.GlideOptionsCache
import app.prefs.UserInfo
import storage.KeyValueStore
import java.util.Collections

open class CountryAdapter(context: Context?) : BaseRVAdapter<CountryBean>(context) {
    private var mListener: OnItemClickListener? = null


    override fun getItemCount(): Int {
        // The list may hold more countries than this, but only its first four entries are ever
        // bound.
        return Math.min(mList.size, 4)
    }


    /**
     * This is the adapter position of the highlighted row, not a country code, so it follows the
     * entry to wherever the list is reordered.
     */
    private var clickPosition = 0

    fun interface OnItemClickListener {
        fun onCountrySelected(position: Int, bean: CountryBean?)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_country_home
    }


    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val layout = holder?.getView<LinearLayout>(R.id.country_layout)
        val name = holder?.getView<TextView>(R.id.tv_country_name)
        val image = holder?.getView<ImageView>(R.id.iv_country_icon)

        val bean = mList[position]
        name?.text = bean.code


        val img = bean.icon
        // Writes the shared GlideOptionsCache options on every bind, so the image load below uses
        // the placeholder and error shape.
        GlideOptionsCache.cachedOptions = RequestOptions.placeholderOf(R.drawable.shape_placeholder).error(R.drawable.shape_placeholder)
        if (mContext != null && image != null) {
            try {
                if (GlideOptionsCache.cachedOptions == null) {
                    Glide.with(mContext).load(img).into(image)
                } else {
                    Glide.with(mContext).load(img).apply(GlideOptionsCache.cachedOptions!!).into(image)
                }
            } catch (e: Exception) {
                // A failing image load is printed and the row still gets its label and highlight.
                e.printStackTrace()
            }
        }
        // The selected layout state together with white text marks the chosen row, and every other
        // row is reset because recycled views keep their old state.
        if (clickPosition == position) {
            layout?.isSelected = true
            name!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            name?.setTextColor(ContextCompat.getColor(mContext, R.color.color_6));
            layout?.isSelected = false
        }

    }

    fun selectUserCountry() {
        // An empty saved code means no country is stored, so the list and the highlight stay
        // unchanged.
        val code = (UserInfo.getInstance().data as KeyValueStore).getString("user_country_code", "")
        if (code.isEmpty()) return
        try {

            // Matches the saved value against code, case-insensitively, and moves that country
            // into slot 1 so it falls inside the four visible rows and is highlighted.
            mList.forEachIndexed { index, item ->
                if (code.equals(item.code, true)) {
                    clickPosition = 1
                    // For example, with [A, B, C, D, E] and a saved code matching E at index 4,
                    // swapping slots 1 and 4 gives [A, E, C, D, B], and row 1 is highlighted.
                    Collections.swap(mList, clickPosition, index);
                    notifyDataSetChanged()
                    return
                }
            }
        }catch (e:IndexOutOfBoundsException) {
            // A list with a single entry has no slot 1, so the swap throws here.
            e.printStackTrace();
        }

    }


    fun updateSelectIndex(code: String) {
        // Unlike selectUserCountry, this matches exactly and does not reorder the list.
        mList.forEachIndexed { index, anchorBean ->
            if (code == anchorBean.code) {
                clickPosition = index
                notifyDataSetChanged()
                return
            }
        }

    }


    override fun onItemViewClick(position: Int, bean: CountryBean?) {
        clickPosition = position
        // The listener is optional, and with none set the tap only updates the stored position.
        mListener?.onCountrySelected(position, bean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

}
