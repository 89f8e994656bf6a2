/*
 * Levels span 120 experience each: 250 total gives level 3 with 10 left over; per-message
 * experience comes from remote config.
 */
package com.obdarex.animechatgirl.data.utils

object LevelUtils {
    private const val LEVEL_EXP = 120

    fun expToLvl(exp: Int) = (exp / LEVEL_EXP) + 1

    fun totalExpToLvlExp(totalExp: Int) = totalExp % LEVEL_EXP

    val expForOneMessage get() = LEVEL_EXP / RemoteConfigHelper.messagesBeforeLevel().toInt()

}
