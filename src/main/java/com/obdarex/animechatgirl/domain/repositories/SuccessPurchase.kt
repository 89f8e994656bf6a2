/*
 * Singleton PurchaseStatus value sharing its interface with PurchaseStarted and ErrorPurchase.
 */
package com.obdarex.animechatgirl.domain.repositories

object SuccessPurchase : PurchaseStatus
