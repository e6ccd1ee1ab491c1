/*
 * Adds EntryScreenFactory and the loading runner's companion factory to Dagger's multibound set of
 * ViewFactory, through a static provider.
 */
package com.jalrador.sdk.inquiry.database

import com.squareup.workflow1.ui.ViewFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
class DatabaseModule {
  @Module
  companion object {
    @Provides
    @ElementsIntoSet
    @JvmStatic
    fun provideViewBindings(): Set<ViewFactory<*>> = setOf(EntryScreenFactory, DatabaseLoadingRunner)
  }
}
