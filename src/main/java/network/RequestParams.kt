package network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The parameters of one backend call, sent as a JSON body. Values may be JSONArray/JSONObject.
 */
class RequestParams {
    private val params = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): RequestParams {
        params[key] = value
        return this
    }

    fun build(): RequestBody = JSONObject(params as Map<*, *>).toString().toRequestBody(JSON)

    fun body(): RequestBody = build()

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
