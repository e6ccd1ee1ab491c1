/*
 * Contributes the document step's instruction and loading view factories to Dagger's multibound
 * set of ViewFactory.
 */
package com.jalrador.sdk.inquiry.document

import com.squareup.workflow1.ui.ViewFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
class DocumentModule {
  @Module
  companion object {
    @Provides
    @ElementsIntoSet
    @JvmStatic
    fun provideViewBindings(): Set<ViewFactory<*>> = setOf(DocumentInstructionsRunner, DocumentLoadingRunner)
  }
}
