/*
 * Contributes UiScreenRunner to a Dagger multibound set of workflow ViewFactory entries, alongside
 * any other factories the graph collects.
 */
package com.jalrador.sdk.inquiry.ui

import com.squareup.workflow1.ui.ViewFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
public class UiModule {
  @Module
  public companion object {
    @Provides
    @ElementsIntoSet
    @JvmStatic
    public fun provideViewBindings(): Set<ViewFactory<*>> {
      return setOf(UiScreenRunner)
    }
  }
}
