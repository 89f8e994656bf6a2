/*
 * Singleton state that the splash view model emits when init is called.
 */
package com.obdarex.animechatgirl.presentation.fragments.splash

object Initial : SplashViewStates
