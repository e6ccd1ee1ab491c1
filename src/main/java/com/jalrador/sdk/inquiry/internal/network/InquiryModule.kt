/*
 * Supplies the Dagger bindings for the inquiry flow's networking and screens. Each service
 * interface is created from the shared Retrofit instance and kept as a singleton. The companion
 * contributes a User-Agent header, Moshi adapter sets and the screen view factories, and those
 * factories are folded into one ViewRegistry.
 */
package com.jalrador.sdk.inquiry.internal.network

import android.os.Build
import com.jalrador.sdk.inquiry.database.network.DatabaseService
import com.jalrador.sdk.inquiry.document.network.DocumentService
import com.jalrador.sdk.inquiry.governmentid.network.GovernmentIdService
import com.jalrador.sdk.inquiry.internal.InquiryCompleteRunner
import com.jalrador.sdk.inquiry.internal.InquiryContactSupportRunner
import com.jalrador.sdk.inquiry.internal.InquiryCountrySelectRunner
import com.jalrador.sdk.inquiry.internal.InquiryFailRunner
import com.jalrador.sdk.inquiry.internal.InquiryInitializingRunner
import com.jalrador.sdk.inquiry.internal.InquiryStartRunner
import com.jalrador.sdk.inquiry.network.HttpHeader
import com.jalrador.sdk.inquiry.network.JsonAdapterBinding
import com.jalrador.sdk.inquiry.network.MoshiJsonAdapter
import com.jalrador.sdk.inquiry.phone.network.PhoneService
import com.jalrador.sdk.inquiry.selfie.network.SelfieService
import com.jalrador.sdk.inquiry.ui.network.UiComponent
import com.jalrador.sdk.inquiry.ui.network.UiService
import com.squareup.moshi.JsonAdapter
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.ViewRegistry
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
internal class InquiryModule {
  /**
   * Singleton scope means retrofit.create runs once per component, so every consumer shares one
   * service proxy.
   */
  @Provides
  @Singleton
  fun inquiryService(retrofit: Retrofit): InquiryService = retrofit.create(InquiryService::class.java)

  @Provides
  @Singleton
  fun phoneService(retrofit: Retrofit): PhoneService = retrofit.create(PhoneService::class.java)

  @Provides
  @Singleton
  fun governmentService(retrofit: Retrofit): GovernmentIdService = retrofit.create(GovernmentIdService::class.java)

  @Provides
  @Singleton
  fun selfieService(retrofit: Retrofit): SelfieService = retrofit.create(SelfieService::class.java)

  @Provides
  @Singleton
  fun databaseService(retrofit: Retrofit): DatabaseService = retrofit.create(DatabaseService::class.java)

  @Provides
  @Singleton
  fun documentService(retrofit: Retrofit): DocumentService = retrofit.create(DocumentService::class.java)

  @Provides
  @Singleton
  fun uiService(retrofit: Retrofit): UiService = retrofit.create(UiService::class.java)

  @Module
  companion object {
    // Contributed under the key User-Agent to a map of @HttpHeader strings. Device values are read
    // when the provider runs; for example, release R, manufacturer M and model X give "Inquiry
    // Android SDK (Android R; M X)".
    @Provides
    @IntoMap
    @StringKey("User-Agent")
    @JvmStatic
    fun userAgent(): @HttpHeader String =
      "Inquiry Android SDK (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"

    // Contributing an empty set keeps the multibound set declared even when no module adds
    // entries, so injecting it does not fail.
    @Provides
    @ElementsIntoSet
    @JvmStatic
    fun provideMoshiJsonAdapter(): @MoshiJsonAdapter Set<Any> = emptySet()

    @Provides
    @ElementsIntoSet
    @JvmStatic
    fun provideMoshiJsonAdapterBinding(): Set<JsonAdapterBinding<*>> = emptySet()

    // @ElementsIntoSet merges these two factories with any that other modules contribute to the
    // same set.
    @Provides
    @ElementsIntoSet
    @JvmStatic
    fun provideMoshiJsonAdapterFactory(): Set<JsonAdapter.Factory> =
      setOf(NextStep.createAdapter(), UiComponent.createAdapter())

    // Every runner listed here becomes a ViewFactory in the set consumed by viewRegistry; a runner
    // left out has no view binding in that registry.
    @Provides
    @ElementsIntoSet
    @JvmStatic
    fun provideViewBindings(): Set<ViewFactory<*>> = setOf(
      InquiryStartRunner,
      InquiryInitializingRunner,
      InquiryCountrySelectRunner,
      InquiryContactSupportRunner,
      InquiryCompleteRunner,
      InquiryFailRunner,
    )

    // @JvmSuppressWildcards keeps the Java parameter type as Set<ViewFactory<?>> rather than a
    // wildcard Set<? extends ...>, so it matches the multibound set.
    @Provides
    @Singleton
    @JvmStatic
    fun viewRegistry(viewBindings: Set<@JvmSuppressWildcards ViewFactory<*>>): ViewRegistry =
      ViewRegistry(*viewBindings.toTypedArray())
  }
}
