/*
 * Singleton state that the splash view model's state flow starts with.
 */
package com.obdarex.animechatgirl.presentation.fragments.splash

object Default : SplashViewStates
