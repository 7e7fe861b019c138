package com.cb.mine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.library.common.structure.BaseNoUIPresenter
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel

/** The logged-in user's data for the mine tab, loaded each time the screen resumes. */
class MinePresenter : BaseNoUIPresenter() {
    /** The latest user data; null when a load failed (the screen then shows the stored user). */
    val userLiveData: MutableLiveData<UserData?> by lazy { MutableLiveData<UserData?>() }

    private val userModel by lazy { UserModel(lifecycle) }

    override fun onResume(owner: LifecycleOwner) = getUserInfo()

    fun getUserInfo() = userModel.loadUserInfo(object : UserModel.DataCallback<UserData> {
        override fun onData(data: UserData?) {
            userLiveData.value = data
        }
    })
}
