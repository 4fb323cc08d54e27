/*
 * Turns a throwable into a user-facing message: other errors keep their own message, while
 * response errors are parsed as JSON and mapped to a localized string.
 */
package app.provider.error

import android.content.Context
import app.network.error.ResponseException
import app.payment.R
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.zalrodor.provider.core.ZalroDorCoreProvider

class ErrorResponse {

    var message: String? = null
    var errorMessages: Array<String?>? = null
    var errorType: String? = null

    fun parseThrowable(throwable: Throwable?): ErrorResponse {
        val context: Context? = ZalroDorCoreProvider.contextRef?.get()
        val default = context?.getString(R.string.zp_sdk_error_unknown).toString()

        if (throwable !is ResponseException) {
            message = throwable?.message ?: default
            return this
        }

        // Expects the exception message to be a JSON object containing a meta object; other shapes
        // throw here.
        val root = JsonParser.parseString(throwable.message).asJsonObject
        val meta = root["meta"].asJsonObject

        val messagesJson = meta["error_message"].takeIf { it !is JsonNull }?.asJsonArray
        errorMessages = messagesJson?.map { it.asString }?.toTypedArray()
        errorType = meta["error_type"].asString

        // The first error message takes priority over the error type, and an empty message array
        // falls back to it; for example, a key of "x" looks up zp_sdk_error_x.
        val key = errorMessages?.firstOrNull() ?: errorType
        val errorResId = context!!.resources.getIdentifier(
            "zp_sdk_error_$key",
            "string",
            context.packageName
        )

        // getIdentifier returns 0 when no such string exists, so the unknown-error text is used.
        message = if (errorResId != 0) context.getString(errorResId) else default
        return this
    }
}
