/*
 * View holder for one recommended video: bind points the player at the video's url, loads the
 * cover with Glide, and shows the lock only for videos that are not free.
 */
package com.cb.peachu.imkit.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cb.peachu.imkit.R
import com.net.httpworker.entity.BlurMsgVideoEntity
import com.video.videoplayer.SampleCoverVideo

/** One page of the recommended videos: the player with its cover, a lock while not free, and call. */
class VideoRecommendHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val player: SampleCoverVideo = itemView.findViewById(R.id.player)
    private val lock: View = itemView.findViewById(R.id.ivLock)
    /**
     * Public, and the holder sets no click on it itself.
     */
    val callButton: View = itemView.findViewById(R.id.ivCall)

    fun getPlayer() = player

    fun bind(video: BlurMsgVideoEntity, position: Int) {
        player.setUp(video.url)
        player.playTag = "VideoRecommendHolder"
        // Set on every bind, since a recycled holder gets a new position.
        player.playPosition = position
        Glide.with(player).load(video.cover).into(player.coverImage)
        lock.visibility = if (video.isFree) View.GONE else View.VISIBLE
    }
}
