/*
 * Dagger scope: scoped bindings yield one instance per component.
 */
package com.obdarex.animechatgirl.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class ApplicationScope
