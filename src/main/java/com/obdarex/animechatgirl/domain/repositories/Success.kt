/*
 * Singleton RestoreStatus value, unrelated to the nested ChatRepository.Success data class.
 */
package com.obdarex.animechatgirl.domain.repositories

object Success : RestoreStatus
