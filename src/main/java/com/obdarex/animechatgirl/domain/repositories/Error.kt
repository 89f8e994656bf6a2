/*
 * Singleton RestoreStatus value, separate from the nested ChatRepository.Error object.
 */
package com.obdarex.animechatgirl.domain.repositories

object Error : RestoreStatus
