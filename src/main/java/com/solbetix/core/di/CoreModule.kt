/*
 * Binds GlobalApplicationTimes to an implementation built from the module's Context; it is
 * unscoped, so each request builds a new one.
 */
package com.solbetix.core.di

import android.content.Context

import com.solbetix.core.GlobalApplicationTimes
import com.solbetix.core.GlobalApplicationTimesImpl

import dagger.Module
import dagger.Provides

@Module
class CoreModule(private val context: Context) {

  @Provides
  fun provideGlobalAppTimes(): GlobalApplicationTimes {
    return GlobalApplicationTimesImpl(context)
  }
}
