/*
 * Open marker interface typing the flow that restoreUserPurchases returns.
 */
package com.obdarex.animechatgirl.domain.repositories

interface RestoreStatus
