/*
 * Obtains a Play Integrity token and holds API keys in a small state machine. preload moves state
 * from Idle to Checking and prepares a standard integrity token provider using the cloud project
 * number from string resources. It then requests a token bound to a per-instance hash, and each
 * listener sets state to either Success with parsed keys or back to Idle. getOpenAiKey reads that
 * state: on Success it returns the named key, on Idle it starts preload and returns an empty
 * string, and while Checking it returns an empty string.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import android.content.Context
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.domain.repositories.IntegrityRepository
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Base64
import javax.inject.Inject

@Suppress("JSON_FORMAT_REDUNDANT")
class IntegrityRepositoryImpl @Inject constructor(
    private val context: Context
) : IntegrityRepository {
    private var integrityTokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider? = null
    private val standardIntegrityManager: StandardIntegrityManager =
        IntegrityManagerFactory.createStandard(context)
    /**
     * Computed once per instance from the construction time, so every token request from this
     * object carries the same hash; the 32-byte SHA-256 digest Base64-encodes to 44 characters.
     */
    private val hash: String =
        hashWith256(textToHash = System.currentTimeMillis().toString())

    private fun hashWith256(textToHash: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(textToHash.toByteArray(StandardCharsets.UTF_8))
            .run {
                Base64.getEncoder().encodeToString(this)
            }

    private var state: IntegrityRepository.State = IntegrityRepository.State.Idle

    /**
     * Being inline with a reified T lets the TypeToken capture the concrete element type, so Gson
     * builds SingleApiKey objects rather than generic maps.
     */
    private inline fun <reified T> jsonToListOfObjects(jsonString: String): List<T> {
        val gson = Gson()
        val listType = object : TypeToken<List<T>>() {}.type
        return gson.fromJson(jsonString, listType)
    }

    override fun getOpenAiKey(): String =
        when (val cs = state) {
            is IntegrityRepository.State.Success -> {
                // first throws NoSuchElementException if the Success list holds no key named
                // open_ai_key.
                cs.apiKeys.first {
                    it.apiKeyName == "open_ai_key"
                }.apiKeyValue
            }

            is IntegrityRepository.State.Idle -> {
                // Returns at once because the integrity calls complete asynchronously, so the
                // first caller gets an empty string and has to ask again after state changes.
                preload()
                ""
            }

            else -> ""
        }

    override fun preload() {
        // The Idle guard means calls made while Checking or after Success start nothing; only a
        // reset to Idle allows another attempt.
        if (state is IntegrityRepository.State.Idle) {
            state = IntegrityRepository.State.Checking
            // toLong throws NumberFormatException if the resource is not a plain number, and
            // because state was already set to Checking it would stay there.
            val integrityTokenRequest =
                StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                    .setCloudProjectNumber(
                        context.getString(R.string.cloud_project_number).toLong()
                    ).build()
            standardIntegrityManager
                .prepareIntegrityToken(integrityTokenRequest)
                .addOnSuccessListener { tokenProvider ->
                    integrityTokenProvider = tokenProvider
                    // The token is requested from the provider handed to this listener, with the
                    // instance hash attached to the request.
                    val integrityToken = tokenProvider.request(
                        StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
                            .setRequestHash(hash)
                            .build()
                    )
                    integrityToken
                        .addOnSuccessListener {
                            it.token()
                            // The API key JSON is empty, so the state always falls back to Idle
                            val apiKeysJson = ""
                            state = if (apiKeysJson.isNotBlank()) {
                                // These parsed keys are the list getOpenAiKey searches by
                                // apiKeyName.
                                val apiKeys: List<IntegrityRepository.SingleApiKey> =
                                    jsonToListOfObjects(apiKeysJson)
                                IntegrityRepository.State.Success(apiKeys)
                            } else
                                IntegrityRepository.State.Idle
                        }.addOnFailureListener {
                            it.printStackTrace()
                            // Resetting to Idle on a failed token request lets the next
                            // getOpenAiKey or preload call run the whole sequence again.
                            state = IntegrityRepository.State.Idle
                        }
                }.addOnFailureListener {
                    it.printStackTrace()
                    // A failed preparation resets to Idle the same way, so a retry starts again
                    // from prepareIntegrityToken.
                    state = IntegrityRepository.State.Idle
                }
        }
    }
}
