/*
 * Singleton PurchaseStatus value that holds no data, so check for it by identity.
 */
package com.obdarex.animechatgirl.domain.repositories

object ErrorPurchase : PurchaseStatus
