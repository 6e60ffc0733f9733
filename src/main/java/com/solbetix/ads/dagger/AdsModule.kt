/*
 * Dagger module that builds AdsServerImpl from the Context given to its constructor and a
 * FlavourSettings resolved from the graph, which includes ContentModule and CoreModule.
 */
package com.solbetix.ads.dagger

import android.content.Context
import com.solbetix.ads.AdsServer
import com.solbetix.ads.AdsServerImpl
import com.solbetix.content.FlavourSettings
import com.solbetix.content.dagger.ContentModule
import com.solbetix.core.di.CoreModule
import dagger.Module
import dagger.Provides

@Module(includes = [
    ContentModule::class
    , CoreModule::class
])
class AdsModule(val context: Context) {

    @Provides
    fun provideAdsServer(flavourSettings: FlavourSettings): AdsServer {
        return AdsServerImpl(context, flavourSettings)
    }
}
