/*
 * Map key annotation tagging each ViewModel binding with its class for Dagger's multibound map.
 */
package com.obdarex.animechatgirl.di

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.reflect.KClass

@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)
