package com.obdarex.animechatgirl.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only these two roles exist; there is no system role. Sent in the API's lower-case form.
 */
@Serializable
enum class ChatRole { @SerialName("user") User, @SerialName("assistant") Assistant }
