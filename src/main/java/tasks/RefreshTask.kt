package tasks

import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel

/** A call ended: the user's data (balances, cards) is loaded again and stored. */
class RefreshTask : Runnable {
    override fun run() = UserModel().loadUserInfo(object : UserModel.DataCallback<UserData> {
        override fun onData(data: UserData?) {
            if (data != null) UserData.saveUser(data)
        }
    })
}
