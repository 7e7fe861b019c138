package listener

import com.net.httpworker.entity.ConstellationInfo

/** The answer to a constellation-info request. */
interface ConstellationListener {
    fun onSuccess(data: ConstellationInfo?)
    fun onFailure()
}
