/*
 * Provides API keys: State models Checking, Idle and Success, the last holding named key pairs,
 * and getOpenAiKey returns one key as a string.
 */
package com.obdarex.animechatgirl.domain.repositories

interface IntegrityRepository {

    companion object {
        /**
         * Reachable as IntegrityRepository.KEY_OPEN_AI_LABEL without an instance.
         */
        const val KEY_OPEN_AI_LABEL = "open_ai_key"
    }

    sealed class State {
        object Checking : State()
        object Idle : State()
        data class Success(val apiKeys: List<SingleApiKey>) : State()
    }

    fun preload()
    fun getOpenAiKey(): String

    data class SingleApiKey(
        val apiKeyName: String,
        val apiKeyValue: String,
    )

}
