package com.net.httpworker.entity

import android.os.Parcel
import android.os.Parcelable

/** The languages a user may pick as favourite. */
data class FavLanguage(val list: List<FavLanguageBean>?) {
    /** One language: its code, its name and whether it is the user's current choice. */
    data class FavLanguageBean(val language: String?, val name: String?, val selected: Boolean) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(language)
            dest.writeString(name)
            dest.writeInt(if (selected) 1 else 0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<FavLanguageBean> {
            override fun createFromParcel(source: Parcel) =
                FavLanguageBean(source.readString(), source.readString(), source.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<FavLanguageBean>(size)
        }
    }
}
