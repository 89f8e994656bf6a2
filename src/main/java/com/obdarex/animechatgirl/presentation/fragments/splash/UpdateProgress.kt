/*
 * Splash state carrying the current step, from 0 to 100.
 */
package com.obdarex.animechatgirl.presentation.fragments.splash

data class UpdateProgress(val progress: Int) : SplashViewStates
