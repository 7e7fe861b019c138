/*
 * Carries an image ad between screens as a Parcelable. writeToParcel and createFromParcel must
 * keep the same field order.
 */
package com.net.httpworker.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName
import com.net.httpworker.entity.yx.RedirectConfig

/** An image ad: its picture and where a tap leads (a redirect type as banners use). */
data class AdsBean(val wide_pic: String?, val type: String?, @JsonName("jump_config") val jumpConfig: RedirectConfig?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(wide_pic)
        dest.writeString(type)
        dest.writeSerializable(jumpConfig)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AdsBean> {
        /**
         * Reads the fields back in write order: picture, type, then the redirect config, which may
         * be null.
         */
        override fun createFromParcel(source: Parcel) =
            AdsBean(source.readString(), source.readString(), source.readSerializable() as RedirectConfig?)

        override fun newArray(size: Int) = arrayOfNulls<AdsBean>(size)
    }
}
