package updater

import com.cb.peachu.home.update.UpdateChecker
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.VersionData
import network.ResponseCallback

/** Hands the backend's newest version to the checker; a failed check changes nothing. */
class UpdateObserver(private val checker: UpdateChecker) : ResponseCallback<VersionData>() {
    override fun onResult(response: BaseResponse<VersionData>?) {
        val version = response?.takeIf { it.isSuccess }?.data ?: return
        checker.onVersion(version)
    }
}
