/*
 * Final splash state, carrying the subscription status read at completion.
 */
package com.obdarex.animechatgirl.presentation.fragments.splash

data class Finished(val isUserHaveSubscription: Boolean) : SplashViewStates
