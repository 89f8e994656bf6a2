/*
 * Singleton RestoreStatus value that a restore flow can hold.
 */
package com.obdarex.animechatgirl.domain.repositories

object ExpiredSubscription : RestoreStatus
