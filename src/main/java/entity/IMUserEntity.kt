package entity

/**
 * A user's profile as the IM screens show it, stored in the IM_USER table with a row id; uid is the
 * user's id. updateTime (ms) is when the row was last saved.
 */
class IMUserEntity {
    var id: Long? = null
    var uid: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var updateTime: Long = 0L

    /** Before saving: blank profile fields are stored as null. */
    fun prepare() {
        nickname = nickname?.trim()?.ifEmpty { null }
        avatar = avatar?.trim()?.ifEmpty { null }
    }

    /** After loading: a user without a name shows its uid. */
    fun normalize() {
        if (nickname.isNullOrEmpty()) nickname = uid
    }
}
