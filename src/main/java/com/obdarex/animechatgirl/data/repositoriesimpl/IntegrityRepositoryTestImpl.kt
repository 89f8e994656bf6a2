/*
 * Supplies API keys to callers through a small state machine of Idle, Checking and Success.
 * getOpenAiKey returns a key only in Success; from Idle it starts preload and returns an empty
 * string, so callers must ask again later. preload moves to Checking, waits five seconds on an IO
 * coroutine, and enqueues an HTTP request whose callback can set Success or reset to Idle. It then
 * parses a bundled raw JSON resource into the key list. The state field is written both from that
 * coroutine and from the OkHttp callback thread.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import android.content.Context
import android.util.Log
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.repositories.IntegrityRepository
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Base64
import java.util.Scanner
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class IntegrityRepositoryTestImpl @Inject constructor(
    private val context: Context,
) : IntegrityRepository{

    companion object {
        private const val DO_ERROR = false
    }

    /**
     * Built once per instance from the construction time in milliseconds, so each instance logs a
     * different value.
     */
    private val hash = hashWith256(System.currentTimeMillis().toString())
    private var state: IntegrityRepository.State = IntegrityRepository.State.Idle

    /**
     * Registering here means RemoteConfigHelper.integrityRepository points at the most recently
     * constructed instance.
     */
    init {
        RemoteConfigHelper.integrityRepository = this
    }

    private fun getJsonFromResource(resourceId: Int): String {
        // This local context shadows the injected one and comes from the default Firebase app, so
        // Firebase must be initialised before a resource is read.
        val context = Firebase.app.applicationContext
        val inputStream: InputStream = context.resources.openRawResource(resourceId)
        // The "\A" delimiter matches only the start of input, so next() returns the whole stream
        // as one token. On an empty resource next() throws NoSuchElementException instead of
        // returning "". use closes the scanner and the stream.
        return Scanner(inputStream).useDelimiter("\\A").use { it.next() }
    }

    private fun hashWith256(textToHash: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val byteOfTextToHash = textToHash.toByteArray(StandardCharsets.UTF_8)
        val hashedByetArray = digest.digest(byteOfTextToHash)
        // A 32-byte SHA-256 digest encodes to a 44-character Base64 string that ends in one '='.
        return Base64.getEncoder().encodeToString(hashedByetArray)
    }

    /**
     * T must be reified so the TypeToken captures the real element type; otherwise Gson would
     * build map elements instead of T.
     */
    private inline fun <reified T> jsonToListOfObjects(jsonString: String): List<T> {
        val gson = Gson()
        val listType = object : TypeToken<List<T>>() {}.type
        return gson.fromJson(jsonString, listType)
    }

    override fun getOpenAiKey(): String {
        val currentState = state
        if (currentState is IntegrityRepository.State.Success) {
            // first throws NoSuchElementException if no entry is named "open_ai_key".
            return currentState.apiKeys.first { it.apiKeyName == "open_ai_key" }.apiKeyValue
        }
        // Only Idle starts loading; during Checking the caller gets "" and no second load begins.
        if (currentState is IntegrityRepository.State.Idle) {
            preload()
        }
        return ""
    }

    override fun preload(){
        // This guard makes repeated calls a no-op while a load is in progress or after Success.
        if(state !is IntegrityRepository.State.Idle){
            return
        }
        Log.d("tag_integrity", "Hash: $hash")
        state = IntegrityRepository.State.Checking

        CoroutineScope(Dispatchers.IO).launch {
            // State stays Checking for at least these five seconds, so getOpenAiKey returns ""
            // throughout.
            delay(5000)

            val build: OkHttpClient = OkHttpClient()
            val request: Request = Request.Builder().url("https://keys.example/getapikeys/YOUR_TOKEN",).build()

            // enqueue returns at once and its callback runs later on an OkHttp thread, so the
            // resource read below does not wait for the response.
            build.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {

                }

                override fun onResponse(call: Call, response: Response) {
                    // A non-2xx response is closed without touching state.
                    if (!response.isSuccessful) {
                        response.close()
                    } else {
                        val data = response.body?.string()
                        // Null or blank content resets to Idle so a later getOpenAiKey can start
                        // preload again.
                        if(data.isNullOrBlank()){
                            state = IntegrityRepository.State.Idle
                        } else {
                            state = IntegrityRepository.State.Success(jsonToListOfObjects(data))
                        }
                    }
                }

            })

            // the bundled example data overrides whatever state is current
            val jsonFromServer = getJsonFromResource(R.raw.data_from_server_example)
            // A blank resource likewise returns to Idle, which allows another preload.
            if(jsonFromServer.isBlank()){
                state = IntegrityRepository.State.Idle
            } else {
                state = IntegrityRepository.State.Success(jsonToListOfObjects(jsonFromServer))
            }
        }
    }
}
