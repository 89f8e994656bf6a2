/*
 * Open marker interface typing the flow that makePurchase returns.
 */
package com.obdarex.animechatgirl.domain.repositories

interface PurchaseStatus
