/*
 * Adds the government ID screens' view factories to a Dagger multibound Set<ViewFactory<*>>
 * through ElementsIntoSet: the injected camera screen factory plus four runner companion objects.
 * The module also includes CameraModule.
 */
package com.jalrador.sdk.inquiry.governmentid

import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.camera.CameraModule
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module(includes = [CameraModule::class])
class GovernmentIdModule {
  @Module
  companion object {
    @Provides
    @ElementsIntoSet
    @JvmStatic fun provideViewBindings(governmentIdCameraScreenViewFactory: GovernmentIdCameraScreenViewFactory): Set<ViewFactory<*>> =
      setOf(
        GovernmentIdInstructionsRunner,
        governmentIdCameraScreenViewFactory,
        GovernmentIdReviewRunner,
        GovernmentIdSubmittingRunner,
        GovernmentIdFailedRunner
      )
  }
}
