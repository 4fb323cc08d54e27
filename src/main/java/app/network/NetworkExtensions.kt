package app.network

import app.network.request2.RequestBuilder
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.zalrodor.provider.core.network.methods.Post
import okhttp3.Response

// The gateway repositories' calls over NetworkClient (its execute is a suspend function to Kotlin).

suspend fun NetworkClient.asGet(url: String): Response {
    // Each call replaces the client's requestBuilder, so calls on one client must not overlap.
    requestBuilder = object : RequestBuilder(url) {}
    return execute()
}

/** POSTs the body as JSON. */
suspend fun NetworkClient.asPost(url: String, body: String): Response {
    requestBuilder = Post(url, body)
    return execute()
}

suspend fun NetworkClient.asPost(url: String, body: Map<String, Any?>): Response = asPost(url, body.toJsonString())

/**
 * A missing body gives "". OkHttp's string() consumes the body, so read it once.
 */
fun Response.bodyString(): String = body()?.string() ?: ""

/**
 * Reads the body through bodyString, which consumes it.
 */
fun Response.toJsonElement(): JsonElement = JsonParser.parseString(bodyString())

fun Map<String, Any?>.toJsonString(): String = Gson().toJson(this)
