/*
 * Singleton PurchaseStatus value alongside ErrorPurchase and SuccessPurchase.
 */
package com.obdarex.animechatgirl.domain.repositories

object PurchaseStarted : PurchaseStatus
