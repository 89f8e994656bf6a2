/*
 * Singleton RestoreStatus value alongside Success, Error and ExpiredSubscription.
 */
package com.obdarex.animechatgirl.domain.repositories

object RestoreStarted : RestoreStatus
