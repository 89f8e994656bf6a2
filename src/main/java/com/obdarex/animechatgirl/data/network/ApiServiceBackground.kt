/*
 * Declares two POST endpoints, chat completions and moderations, each sending the caller's
 * Authorization value and a JSON body. The companion getter builds a fresh OkHttp client and
 * Retrofit instance on every access. That client uses fixed connect, write and read timeouts and
 * body-level logging. The base URL is read from RemoteConfigHelper at that moment, so a config
 * change shows up on the next access.
 */
package com.obdarex.animechatgirl.data.network

import com.obdarex.animechatgirl.data.network.models.ModerationRequestBody
import com.obdarex.animechatgirl.data.network.models.ModerationResponse
import com.obdarex.animechatgirl.data.network.models.inapp.AiRequestBodyDto
import com.obdarex.animechatgirl.data.network.models.inapp.AiResponseDto
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiServiceBackground {
    /**
     * Returning Response means a non-2xx status does not throw, so the caller must check
     * isSuccessful and the body itself.
     */
    @Headers("Content-Type: application/json")
    @POST("chat/completions")
    suspend fun sendSingleMessage(
        @Header("Authorization") apiKey: String,
        @Body body: AiRequestBodyDto,
    ): Response<AiResponseDto>

    /**
     * Returning the bare body type makes Retrofit throw an HttpException when the status is not
     * 2xx.
     */
    @Headers("Content-Type: application/json")
    @POST("moderations")
    suspend fun messageModeration(
        @Header("Authorization") apiKey: String,
        @Body moderationRequestBody: ModerationRequestBody,
    ): ModerationResponse

    companion object {
        val retrofitInstance: ApiServiceBackground get() {
            val builder =
                OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
            val interceptor = HttpLoggingInterceptor()
            // BODY level writes full request and response bodies, including message text, to the
            // log.
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            // Keep the API key out of the logs
            interceptor.redactHeader("Authorization")
            val client = builder.addInterceptor(interceptor).build()

            // Retrofit rejects a base URL that does not end with "/", and the relative paths above
            // are resolved against it.
            val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(RemoteConfigHelper.getApiBaseUrl()).client(client)
                .build()
            return retrofit.create(ApiServiceBackground::class.java)
        }
    }
}
