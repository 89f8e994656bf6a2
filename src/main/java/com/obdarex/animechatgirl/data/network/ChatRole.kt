package com.obdarex.animechatgirl.data.network

/**
 * Only these two roles exist; there is no system role.
 */
enum class ChatRole { User, Assistant }
