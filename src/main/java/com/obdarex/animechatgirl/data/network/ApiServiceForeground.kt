/*
 * Declares the same two endpoints as the background service, but on a client without logging and
 * with OkHttp's default per-phase timeouts. On top of those, an interceptor measures each call and
 * turns a slow one into an IOException. The limit is read from RemoteConfigHelper each time
 * retrofitInstance is accessed, and every access builds a new client. The check runs only after
 * the response arrives, so it rejects a late response rather than cutting a call short.
 */
package com.obdarex.animechatgirl.data.network

import android.util.Log
import com.obdarex.animechatgirl.data.network.models.ModerationRequestBody
import com.obdarex.animechatgirl.data.network.models.ModerationResponse
import com.obdarex.animechatgirl.data.network.models.inapp.AiRequestBodyDto
import com.obdarex.animechatgirl.data.network.models.inapp.AiResponseDto
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiServiceForeground {
    @Headers("Content-Type: application/json")
    @POST("chat/completions")
    suspend fun sendSingleMessage(
        @Header("Authorization") apiKey: String,
        @Body aiRequestBodyDto: AiRequestBodyDto,
    ): Response<AiResponseDto>

    @Headers("Content-Type: application/json")
    @POST("moderations")
    suspend fun messageModeration(
        @Header("Authorization") apiKey: String,
        @Body moderationRequestBody: ModerationRequestBody,
    ): ModerationResponse

    companion object {
        val retrofitInstance: ApiServiceForeground get() {
            // The value is in seconds, since the interceptor is built with
            // TimeUnit.SECONDS.
            val totalTimeoutSeconds = RemoteConfigHelper.retrofitTimeoutSeconds()
            // No explicit connect, read or write timeouts are set, so OkHttp's defaults still
            // bound each phase separately.
            val client = OkHttpClient.Builder().addInterceptor(TimeoutInterceptor(totalTimeoutSeconds, TimeUnit.SECONDS)).build()

            val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(RemoteConfigHelper.getApiBaseUrl()).client(client)
                .build()
            return retrofit.create(ApiServiceForeground::class.java)
        }

        // Fails the call if the whole request took longer than totalTimeout, measured after the response arrives
        private class TimeoutInterceptor constructor(private val totalTimeout: Long, private val timeUnit: TimeUnit) : Interceptor {
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                val request = chain.request()
                // proceed returns once response headers arrive, so the measured span excludes
                // reading the response body.
                val startNanos = System.nanoTime()
                val response = chain.proceed(request)
                val endNanos = System.nanoTime()

                // convert truncates. With a 5-second limit, 5.9 s becomes 5 and passes, while 6.0
                // s becomes 6 and throws.
                val elapsed = timeUnit.convert(endNanos - startNanos, TimeUnit.NANOSECONDS)
                Log.d("tag_123", "Intercept, elapsedNanos = ${endNanos - startNanos}")
                if (elapsed > totalTimeout) {
                    // The caller never receives this response, so it is closed here to release its
                    // connection.
                    response.close()
                    throw IOException("Request timed out after $elapsed ${timeUnit.toString().lowercase()}")
                }

                return response
            }
        }
    }
}
