/*
 * Loads the prize list and submits sign-ins through CommonModel, publishing the results to
 * LiveData for a view to observe. start fetches the prize list. signIn validates the task id
 * before sending it. Both requests are tied to the presenter's lifecycle.
 */
package com.cb.sign

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import network.ResponseCallback
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseNoUIPresenter
import com.net.httpworker.entity.Prize
import com.net.httpworker.model.CommonModel
import network.RequestParams

class SignInPresenter : BaseNoUIPresenter() {
    /**
     * Set to the list inside the response data, or to null when the response or its data is
     * missing.
     */
    val listLiveData: MutableLiveData<List<Prize>> by lazy { MutableLiveData<List<Prize>>() }

    /**
     * Holds true only for a response whose isSuccess() is true; invalid input, failed requests and
     * unsuccessful responses all post false.
     */
    val signInResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Built lazily, so lifecycle is read at the first request rather than at construction.
     */
    private val commonModel by lazy {
        CommonModel(lifecycle)
    }

    override fun start() {
        getPrizeList()
    }

    fun getPrizeList() {
        val requestParams = RequestParams()
        val requestData = requestParams.build()
        commonModel.request(
            commonModel.api().prizeList(requestData),
            commonModel.lifecycle,
            object : ResponseCallback<Prize>() {
                override fun onSuccess(response: BaseResponse<Prize>?) {
                    Log.i("SignInPresenter", response?.isSuccess().toString())
                    listLiveData.value = response?.data?.list
                }

                override fun onFailure(e: Throwable?) {
                    // A failure is only logged, and listLiveData keeps its last value.
                    Log.i("SignInPresenter", e?.message.toString())
                }
            }
        )
    }

    fun signIn(taskId: String?) {
        // Example: "12a" or "" posts false with no request, while "12" is sent as the integer 12
        // under task_id.
        if (taskId.isNullOrEmpty() || !TextUtils.isDigitsOnly(taskId)) {
            signInResult.value = false
            return
        }

        val requestParams = RequestParams()
        requestParams.put("task_id", taskId.toInt())
        val requestData = requestParams.build()
        commonModel.request(
            commonModel.api().signIn(requestData),
            commonModel.lifecycle,
            object : ResponseCallback<Any>() {
                override fun onSuccess(response: BaseResponse<Any>?) {
                    // Assigning value directly requires the callback to run on the main thread, as
                    // LiveData setValue does.
                    signInResult.value = response?.isSuccess() == true
                }

                override fun onFailure(e: Throwable?) {
                    signInResult.value = false
                }
            }
        )
    }

    override fun onDetach() {
    }
}
