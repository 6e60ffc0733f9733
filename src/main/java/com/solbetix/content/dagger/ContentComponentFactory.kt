/*
 * Builds a new Dagger ContentComponent on each call and hands the same Context to both
 * ContentModule and CoreModule.
 */
package com.solbetix.content.dagger

import android.content.Context

import com.solbetix.core.di.CoreModule

object ContentComponentFactory {

  fun getComponent(context: Context): ContentComponent {
    return DaggerContentComponent.builder()
      .contentModule(ContentModule(context))
      .coreModule(CoreModule(context))
      .build()
  }

}
