/*
 * Reads a JSON payload into the fields of a dialog description. parseJson takes the
 * "dialog_content" object and copies its id, image, type and close-button flag. When a
 * "jump_config" object is present, it also builds a DynamicDialogConfig, whose native-content part
 * is filled only if "native_content" exists. reset does nothing, so fields keep their last parsed
 * values between calls.
 */
package app.dialog

import app.config.BaseDialogConfig
import org.json.JSONException
import org.json.JSONObject

class DynamicDialog : BaseDialogConfig() {
    var dialogId: String?=null
    var imageUrl = ""
    var dialogType = ""
    var displayCloseBtn = true

    public override fun reset() {
    }

    data class DynamicDialogNativeContent(
        val uiPage: String,
        val userId: Long
    )
    data class DynamicDialogConfig(
        val url: String?,
        val popCode: String?,
        val nativeContent: DynamicDialogNativeContent?
    )

    var config: DynamicDialogConfig? = null

    override fun parseJson(json: String?) {
        if (json == null || json.isEmpty()) {
            return
        }
        try {
            val jsonObject = JSONObject(json)
            val dialogContent = jsonObject.optJSONObject("dialog_content")
            // dialogId is set before the null check, so a payload without dialog_content clears it
            // to null while every other field keeps its earlier value.
            dialogId = dialogContent?.optString("dialog_id")
            if (dialogContent == null) {
                return
            }
            imageUrl = dialogContent.optString("img")
            dialogType = dialogContent.optString("type")
            // A missing flag falls back to true, the same as the field's initial value.
            displayCloseBtn = dialogContent.optBoolean("display_close_btn", true)
            val jumpConfig = dialogContent.optJSONObject("jump_config")
            if (jumpConfig != null) {
                val native_content = jumpConfig.optJSONObject("native_content")
                var nativeContent: DynamicDialogNativeContent? = null
                if (null!=native_content){
                    nativeContent = DynamicDialogNativeContent(native_content.optString("ui_page"),native_content.optLong("user_id"))
                }
                // config is replaced only when jump_config exists; otherwise any earlier config
                // stays. Missing keys come back as org.json's defaults rather than null.
                config = DynamicDialogConfig(jumpConfig.optString("url"),jumpConfig.optString("pop_code"),nativeContent)
            }
        } catch (e: JSONException) {
            // Malformed JSON is only logged, and fields assigned before the failure keep their new
            // values.
            e.printStackTrace()
        }
    }
}
