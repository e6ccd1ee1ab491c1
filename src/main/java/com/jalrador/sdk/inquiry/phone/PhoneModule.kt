/*
 * Dagger module adding both phone screen runners to the multibound set of view factories;
 * JvmStatic exposes the companion provider as static.
 */
package com.jalrador.sdk.inquiry.phone

import com.squareup.workflow1.ui.ViewFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import kotlin.jvm.JvmStatic

@Module
internal class PhoneModule {

  @Module
  companion object {
    @[Provides ElementsIntoSet JvmStatic]
    fun provideViewBindings(): Set<ViewFactory<*>> = setOf(
      PhoneNumberEntryRunner,
      ConfirmationCodeEntryRunner,
    )
  }
}
