package userconfig

import com.net.httpworker.repository.UserRepo
import entity.IMUserEntity
import network.RequestParams

/** Profiles from the backend's host profiles (anchor/info), fetched fresh on each findUser. */
class BackendUserConfig : UserConfig {
    /** Nothing is kept here between lookups, so there is nothing to refresh. */
    override fun refresh() {
    }

    override fun findUser(uid: String?): IMUserEntity? {
        if (uid.isNullOrEmpty()) return null
        val response = try {
            UserRepo.apiService.getAnchor(RequestParams().put("anchor_id", uid).build()).blockingFirst()
        } catch (e: RuntimeException) {
            return null
        }
        val profile = response.takeIf { it.isSuccess }?.data?.profile ?: return null
        return IMUserEntity().apply {
            this.uid = uid
            nickname = profile.nickname
            avatar = profile.avatar
        }
    }
}
