package userconfig

import entity.IMUserEntity

/** Where the IM user service gets profiles it has not stored. */
interface UserConfig {
    /** Called before the age of a stored profile is checked. */
    fun refresh()

    /** The profile of uid from its source, or null; called off the main thread. */
    fun findUser(uid: String?): IMUserEntity?
}
