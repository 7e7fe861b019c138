package com.cb.peachu.imkit.adapter

import app.click.CallAndDialogClickListener
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cb.peachu.imkit.R
import com.cb.peachu.imkit.holder.VideoRecommendHolder
import com.net.httpworker.entity.BlurMsgVideoEntity

/** The pages of a host's recommended videos. */
class VideoRecommendAdapter(private val activity: Activity) : RecyclerView.Adapter<VideoRecommendHolder>() {
    val mList = ArrayList<BlurMsgVideoEntity>()
    private var onCallAction: View.OnClickListener? = null

    fun addAll(list: List<BlurMsgVideoEntity>?) {
        if (list.isNullOrEmpty()) return
        val start = mList.size
        mList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun setOnCallAction(action: View.OnClickListener) {
        onCallAction = action
    }

    override fun getItemCount() = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VideoRecommendHolder(
        LayoutInflater.from(activity).inflate(R.layout.item_video_recommend, parent, false)
    )

    override fun onBindViewHolder(holder: VideoRecommendHolder, position: Int) {
        holder.bind(mList[position], position)
        holder.callButton.setOnClickListener(CallAndDialogClickListener(this, 4))
    }

    override fun onViewRecycled(holder: VideoRecommendHolder) {
        holder.getPlayer().release()
    }

    companion object {
        /** The call button of a page: the screen's call action. */
        @JvmStatic
        fun onItemClick(adapter: VideoRecommendAdapter, view: View) {
            adapter.onCallAction?.onClick(view)
        }
    }
}
