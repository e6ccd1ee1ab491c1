/*
 * Contributes the selfie flow's view factories to a Dagger multibound set; the camera screen
 * factory arrives by injection, and the others are companion-object singletons.
 */
package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.camera.CameraModule
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module(includes = [CameraModule::class])
class SelfieModule {
    @Module
    internal companion object {
        /**
         * ElementsIntoSet adds each element of the returned set to the shared Set<ViewFactory<*>>;
         * JvmSuppressWildcards keeps "? extends" out of the Java type so the key matches.
         */
        @Provides
        @ElementsIntoSet
        @JvmStatic
        fun provideViewBindings(
            selfieCameraScreenViewFactory: SelfieCameraScreenViewFactory
        ): @JvmSuppressWildcards Set<ViewFactory<*>> {
            return setOf(
                SelfieInstructionsRunner,
                selfieCameraScreenViewFactory,
                SelfieSubmittingRunner,
                SelfieFailedRunner,
                GenericLoadingScreenRunner
            )
        }
    }
}
