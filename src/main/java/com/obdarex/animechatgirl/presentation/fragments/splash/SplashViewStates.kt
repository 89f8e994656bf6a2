/*
 * Marker type shared by all splash screen states.
 */
package com.obdarex.animechatgirl.presentation.fragments.splash

interface SplashViewStates
