/*
 * Sends a whole conversation to the chat/completions endpoint as one streamed POST and passes the
 * growing reply back through callbacks. sendMessage maps each MessageEntity through MessageMapper
 * and takes the base URL, token limit and Authorization value from RemoteConfigHelper. It then
 * enqueues the call on this instance's OkHttp client. The response callback reads the body line by
 * line and keeps the reply text accumulated so far.
 */
package com.obdarex.animechatgirl.data.network

import com.google.firebase.firestore.FirebaseFirestore
import com.obdarex.animechatgirl.data.mappers.MessageMapper
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.MessageEntity
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Streamed chat/completions: the reply arrives as server-sent `data:` chunks. onUpdateUi gets the
 * whole text so far, onCloseConnection comes at `[DONE]`, onError on any failure. Returns at once;
 * the callbacks run on OkHttp's thread.
 */
class ChatCommunication @Inject constructor(
    private val messageMapper: MessageMapper,
    private val db: FirebaseFirestore,
) {
    /**
     * ignoreUnknownKeys lets each chunk decode into ChatCompletionDelta despite extra fields, and
     * encodeDefaults keeps defaulted ChatRequest fields in the body.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    /**
     * A wait of over 60 seconds for data, before or during the stream, ends with onError.
     */
    private val client = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()

    fun sendMessage(
        messages: List<MessageEntity>,
        onUpdateUi: (String) -> Unit,
        onCloseConnection: () -> Unit,
        onError: () -> Unit,
    ) {
        val chatRequest = ChatRequest(
            model = "gpt-3.5-turbo",
            messages = messages.map { messageMapper.messageEntityToChatMessage(it) },
            max_tokens = RemoteConfigHelper.maxTokens().toInt(),
            stream = true
        )
        val request = Request.Builder().url(RemoteConfigHelper.getApiBaseUrl() + "chat/completions")
            .header("Authorization", RemoteConfigHelper.getOpenAiKey())
            .post(json.encodeToString(chatRequest).toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = onError()

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    // A non-2xx status reports onError without reading the body.
                    if (!it.isSuccessful) return onError()
                    var text = ""
                    try {
                        val source = it.body!!.source()
                        while (true) {
                            val line = source.readUtf8Line() ?: break
                            if (!line.startsWith("data:")) continue
                            val data = line.removePrefix("data:").trim()
                            // Returning here still closes the response through use.
                            if (data == "[DONE]") return onCloseConnection()
                            // Chunks with no choice or no content are skipped. For example, chunks
                            // carrying "Hi" and then " there" give onUpdateUi("Hi") and then
                            // onUpdateUi("Hi there").
                            val content = json.decodeFromString<ChatCompletionDelta>(data)
                                .choices.firstOrNull()?.delta?.content ?: continue
                            text += content
                            onUpdateUi(text)
                        }
                    } catch (e: Exception) {
                        // Malformed chunk JSON, a missing body or a read timeout mid-stream all
                        // land here.
                        return onError()
                    }
                    // the stream ended without [DONE]
                    onError()
                }
            }
        })
    }
}
