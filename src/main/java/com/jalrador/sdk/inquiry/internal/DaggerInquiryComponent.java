/*
 * Builds the inquiry flow's object graph with Dagger. The Builder collects module instances, the
 * private constructor passes them to initialize, which sets up chains of providers, and the two
 * InquiryComponent methods read from those chains. Network objects feed forward: the interceptor
 * and a string map go into the OkHttp client, three JSON adapter sets go into Moshi, both go into
 * Retrofit, and Retrofit goes into each feature service. Providers wrapped by DoubleCheck hold one
 * instance per component, so services, Moshi, Retrofit, the device id, the result launchers, the
 * two camera channels and the view registry are shared by everything built here. The private
 * methods build new worker factories, workers and child workflows on each call, and workflow()
 * calls them all to assemble one InquiryWorkflow.
 */
package com.jalrador.sdk.inquiry.internal;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.workflow1.ui.ViewFactory;
import com.squareup.workflow1.ui.ViewRegistry;
import com.jalrador.sdk.camera.CameraModule;
import com.jalrador.sdk.camera.CameraModule_ParsedSideResultFactory;
import com.jalrador.sdk.camera.CameraModule_SelfieDirectionFactory;
import com.jalrador.sdk.camera.CameraPermissionWorker;
import com.jalrador.sdk.camera.CameraPreview_Factory;
import com.jalrador.sdk.camera.GovernmentIdBarcodePdf417Feed;
import com.jalrador.sdk.camera.GovernmentIdBarcodePdf417Feed_Factory;
import com.jalrador.sdk.camera.GovernmentIdFrontFeed;
import com.jalrador.sdk.camera.GovernmentIdFrontFeed_Factory;
import com.jalrador.sdk.camera.GovernmentIdFrontOrBackFeed;
import com.jalrador.sdk.camera.GovernmentIdFrontOrBackFeed_Factory;
import com.jalrador.sdk.camera.GovernmentIdProcessor;
import com.jalrador.sdk.camera.GovernmentIdProcessor_Factory;
import com.jalrador.sdk.camera.NoOpFeed;
import com.jalrador.sdk.camera.NoOpFeed_Factory;
import com.jalrador.sdk.camera.SelfieDirectionFeed;
import com.jalrador.sdk.camera.SelfieDirectionFeed_Factory;
import com.jalrador.sdk.camera.SelfiePhoto;
import com.jalrador.sdk.camera.SelfieProcessor;
import com.jalrador.sdk.camera.SelfieProcessor_Factory;
import com.jalrador.sdk.inquiry.database.DatabaseModule;
import com.jalrador.sdk.inquiry.database.DatabaseModule_ProvideViewBindingsFactory;
import com.jalrador.sdk.inquiry.database.DatabaseWorkflow;
import com.jalrador.sdk.inquiry.database.network.DatabaseService;
import com.jalrador.sdk.inquiry.database.network.DatabaseVerificationWorker;
import com.jalrador.sdk.inquiry.document.DocumentCameraWorker;
import com.jalrador.sdk.inquiry.document.DocumentModule;
import com.jalrador.sdk.inquiry.document.DocumentModule_ProvideViewBindingsFactory;
import com.jalrador.sdk.inquiry.document.DocumentSelectWorker;
import com.jalrador.sdk.inquiry.document.DocumentWorkflow;
import com.jalrador.sdk.inquiry.document.network.DocumentService;
import com.jalrador.sdk.inquiry.document.network.DocumentUploadWorker;
import com.jalrador.sdk.inquiry.governmentid.CountdownCameraWorker;
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdAnalyzeWorker;
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdCameraScreenViewFactory;
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdCameraScreenViewFactory_Factory;
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdModule;
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdModule_ProvideViewBindingsFactory;
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow;
import com.jalrador.sdk.inquiry.governmentid.network.CheckVerificationWorker;
import com.jalrador.sdk.inquiry.governmentid.network.GovernmentIdService;
import com.jalrador.sdk.inquiry.governmentid.network.GovernmentIdVerificationWorker;
import com.jalrador.sdk.inquiry.governmentid.network.SubmitVerificationWorker;
import com.jalrador.sdk.inquiry.governmentid.network.UpdateVerificationWorker;
import com.jalrador.sdk.inquiry.internal.network.InquiryModule;
import com.jalrador.sdk.inquiry.internal.network.InquiryModule_Companion_UserAgentFactory;
import com.jalrador.sdk.inquiry.internal.network.InquiryModule_DatabaseServiceFactory;
import com.jalrador.sdk.inquiry.internal.network.InquiryModule_DocumentServiceFactory;
import com.jalrador.sdk.inquiry.internal.network.InquiryModule_GovernmentServiceFactory;
import com.jalrador.sdk.inquiry.internal.network.InquiryModule_InquiryServiceFactory;
import com.jalrador.sdk.inquiry.internal.network.InquiryModule_PhoneServiceFactory;
import com.jalrador.sdk.inquiry.internal.network.InquiryModule_ProvideMoshiJsonAdapterBindingFactory;
import com.jalrador.sdk.inquiry.internal.network.InquiryModule_ProvideMoshiJsonAdapterFactory;
import com.jalrador.sdk.inquiry.internal.network.InquiryModule_ProvideMoshiJsonAdapterFactoryFactory;
import com.jalrador.sdk.inquiry.internal.network.InquiryModule_ProvideViewBindingsFactory;
import com.jalrador.sdk.inquiry.internal.network.InquiryModule_SelfieServiceFactory;
import com.jalrador.sdk.inquiry.internal.network.InquiryModule_UiServiceFactory;
import com.jalrador.sdk.inquiry.internal.network.InquiryModule_ViewRegistryFactory;
import com.jalrador.sdk.inquiry.internal.network.InquiryService;
import com.jalrador.sdk.inquiry.network.JsonAdapterBinding;
import com.jalrador.sdk.inquiry.network.NetworkConstants;
import com.jalrador.sdk.inquiry.network.NetworkConstants_ViewRegistryFactory;
import com.jalrador.sdk.inquiry.network.NetworkModule;
import com.jalrador.sdk.inquiry.network.NetworkModule_CountryFactory;
import com.jalrador.sdk.inquiry.network.NetworkModule_InterceptorFactory;
import com.jalrador.sdk.inquiry.network.NetworkModule_KeyInflectionFactory;
import com.jalrador.sdk.inquiry.network.NetworkModule_MoshiFactory;
import com.jalrador.sdk.inquiry.network.NetworkModule_OkhttpClientFactory;
import com.jalrador.sdk.inquiry.network.NetworkModule_RetrofitFactory;
import com.jalrador.sdk.inquiry.permissions.DocumentPermissionsModule;
import com.jalrador.sdk.inquiry.permissions.DocumentPermissionsModule_OpenDocumentResultLauncherFactory;
import com.jalrador.sdk.inquiry.permissions.DocumentPermissionsModule_TakePictureResultLauncherFactory;
import com.jalrador.sdk.inquiry.permissions.PermissionsModule;
import com.jalrador.sdk.inquiry.permissions.PermissionsModule_RequestPermissionResultLauncherFactory;
import com.jalrador.sdk.inquiry.phone.PhoneModule;
import com.jalrador.sdk.inquiry.phone.PhoneModule_ProvideViewBindingsFactory;
import com.jalrador.sdk.inquiry.phone.PhoneVerificationWorker;
import com.jalrador.sdk.inquiry.phone.PhoneWorkflow;
import com.jalrador.sdk.inquiry.phone.network.PhoneService;
import com.jalrador.sdk.inquiry.selfie.SelfieAnalyzeWorker;
import com.jalrador.sdk.inquiry.selfie.SelfieCameraScreenViewFactory;
import com.jalrador.sdk.inquiry.selfie.SelfieCameraScreenViewFactory_Factory;
import com.jalrador.sdk.inquiry.selfie.SelfieDetectWorker;
import com.jalrador.sdk.inquiry.selfie.SelfieModule;
import com.jalrador.sdk.inquiry.selfie.SelfieModule_ProvideViewBindingsFactory;
import com.jalrador.sdk.inquiry.selfie.SelfieWorkflow;
import com.jalrador.sdk.inquiry.selfie.network.SelfieService;
import com.jalrador.sdk.inquiry.selfie.network.SelfieVerificationWorker;
import com.jalrador.sdk.inquiry.ui.UiModule;
import com.jalrador.sdk.inquiry.ui.UiModule_Companion_ProvideViewBindingsFactory;
import com.jalrador.sdk.inquiry.ui.UiWorkflow;
import com.jalrador.sdk.inquiry.ui.UiWorkflow_Factory;
import com.jalrador.sdk.inquiry.ui.network.UiService;
import com.jalrador.sdk.inquiry.ui.network.UiTransitionWorker;
import com.jalrador.sdk.inquiry.ui.network.UiTransitionWorker_Factory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each instance is one graph whose scoped singletons live as long as the component, so callers
 * that need one shared set of services and channels must keep and reuse a single component.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerInquiryComponent implements InquiryComponent {
  // This provider is unscoped, so each get() asks NetworkModule again; its only reader is the
  // client provider, and that is read only through Retrofit.
  private Provider<Interceptor> interceptorProvider;

  private Provider<String> keyInflectionProvider;

  private Provider<String> countryProvider;

  // Each get() yields a new map and calls its three entry providers again; the key inflection and
  // country entries are unscoped, so NetworkModule is asked again for each map.
  private Provider<Map<String,String>> mapOfStringAndStringProvider;

  // This provider is unscoped, so each get() builds a new client, but its only reader is the
  // scoped Retrofit provider, so in practice one client is built per component.
  private Provider<OkHttpClient> okhttpClientProvider;

  // Each of these three sets holds the contents of one collection from InquiryModule and no single
  // elements; all three are inputs to the Moshi factory.
  private Provider<Set<Object>> setOfObjectProvider;

  private Provider<Set<JsonAdapterBinding<?>>> setOfJsonAdapterBindingOfProvider;

  private Provider<Set<JsonAdapter.Factory>> setOfJsonAdapterFactoryProvider;

  // The provider is scoped, so the Moshi built on the first get() is the one Retrofit and every
  // UiTransitionWorker.Factory receive.
  private Provider<Moshi> moshiProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<InquiryService> inquiryServiceProvider;

  // Used only to build the device id; the private methods that need a Context call the static
  // context method on the stored module instead.
  private Provider<Context> contextProvider;

  // The provider is scoped, so every CreateInquirySessionWorker.Factory and
  // CheckInquiryWorker.Factory gets the same DeviceId.
  private Provider<DeviceId> deviceIdProvider;

  private Provider<PhoneService> phoneServiceProvider;

  private Provider<GovernmentIdService> governmentServiceProvider;

  private Provider<ActivityResultLauncher<String>> requestPermissionResultLauncherProvider;

  // A scoped channel of parsed ID sides; every government ID feed, the no-op feed and the
  // countdown worker built here get this same channel object.
  private Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> parsedSideResultProvider;

  private Provider<SelfieService> selfieServiceProvider;

  // A scoped channel of selfie directions, shared by every SelfieDirectionFeed built here, whether
  // it is for a worker or for the camera view.
  private Provider<Channel<SelfiePhoto.Direction>> selfieDirectionProvider;

  private Provider<DatabaseService> databaseServiceProvider;

  private Provider<ActivityResultLauncher<Uri>> takePictureResultLauncherProvider;

  private Provider<ActivityResultLauncher<String[]>> openDocumentResultLauncherProvider;

  private Provider<DocumentService> documentServiceProvider;

  private Provider<UiService> uiServiceProvider;

  // These feed providers are unscoped and serve only the camera view factory; the analyze worker
  // gets separate feeds from the private methods, though both kinds hold the same channel.
  private Provider<GovernmentIdFrontFeed> governmentIdFrontFeedProvider;

  private Provider<GovernmentIdBarcodePdf417Feed> governmentIdBarcodePdf417FeedProvider;

  private Provider<GovernmentIdFrontOrBackFeed> governmentIdFrontOrBackFeedProvider;

  private Provider<NoOpFeed> noOpFeedProvider;

  private Provider<GovernmentIdCameraScreenViewFactory> governmentIdCameraScreenViewFactoryProvider;

  // The union of the feature view factory sets; its only reader is the view registry provider.
  private Provider<Set<ViewFactory<?>>> setOfViewFactoryOfProvider;

  // The government ID view factory set, built on top of the camera screen view factory provider.
  private Provider<Set<ViewFactory<?>>> provideViewBindingsProvider;

  private Provider<SelfieDirectionFeed> selfieDirectionFeedProvider;

  private Provider<SelfieCameraScreenViewFactory> selfieCameraScreenViewFactoryProvider;

  private Provider<Set<ViewFactory<?>>> selfieViewBindingsProvider;

  // The provider is scoped, so the registry is built on the first viewRegistry() call and the same
  // object is returned after that.
  private Provider<ViewRegistry> viewRegistryProvider;

  private final DaggerInquiryComponent inquiryComponent = this;

  // Kept so the private methods can take a Context straight from the module each time they build a
  // worker.
  private final InquiryActivityModule inquiryActivityModule;

  // Only Builder.build calls this, after it has checked or defaulted every module. The activity
  // module is stored for the private methods to use later, while initialize works only from its
  // parameters.
  private DaggerInquiryComponent(NetworkModule networkModuleParam,
      InquiryModule inquiryModuleParam, InquiryActivityModule inquiryActivityModuleParam,
      CameraModule cameraModuleParam, PermissionsModule permissionsModuleParam,
      DocumentPermissionsModule documentPermissionsModuleParam) {
    this.inquiryActivityModule = inquiryActivityModuleParam;

    initialize(networkModuleParam, inquiryModuleParam, inquiryActivityModuleParam, cameraModuleParam, permissionsModuleParam, documentPermissionsModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Each call makes a new factory, but the service inside it comes from the scoped provider, so
  // all inquiry worker factories share one InquiryService.
  private CreateInquiryWorker.Factory createInquiryWorkerFactory() {
    return new CreateInquiryWorker.Factory(inquiryServiceProvider.get());
  }

  // Both inputs are scoped, so factories made on any call use the same service and the same
  // DeviceId.
  private CreateInquirySessionWorker.Factory createInquirySessionWorkerFactory() {
    return new CreateInquirySessionWorker.Factory(inquiryServiceProvider.get(), deviceIdProvider.get());
  }

  private CheckInquiryWorker.Factory checkInquiryWorkerFactory() {
    return new CheckInquiryWorker.Factory(inquiryServiceProvider.get(), deviceIdProvider.get());
  }

  private UpdateInquiryWorker.Factory updateInquiryWorkerFactory() {
    return new UpdateInquiryWorker.Factory(inquiryServiceProvider.get());
  }

  private ContactSupportWorker.Factory contactSupportWorkerFactory() {
    return new ContactSupportWorker.Factory(inquiryServiceProvider.get());
  }

  // The verification factory and PhoneWorkflow receive the same scoped PhoneService.
  private PhoneVerificationWorker.Factory phoneVerificationWorkerFactory() {
    return new PhoneVerificationWorker.Factory(phoneServiceProvider.get());
  }

  private PhoneWorkflow phoneWorkflow() {
    return new PhoneWorkflow(phoneServiceProvider.get());
  }

  private GovernmentIdVerificationWorker.Factory governmentIdVerificationWorkerFactory() {
    return new GovernmentIdVerificationWorker.Factory(governmentServiceProvider.get());
  }

  // Returns a new worker on each call; one workflow() call builds two of them, one for the
  // government ID workflow and one for the selfie workflow, and both hold the same scoped
  // permission launcher.
  private CameraPermissionWorker cameraPermissionWorker() {
    return new CameraPermissionWorker(requestPermissionResultLauncherProvider.get(), InquiryActivityModule_ContextFactory.context(inquiryActivityModule));
  }

  private UpdateVerificationWorker.Factory updateVerificationWorkerFactory() {
    return new UpdateVerificationWorker.Factory(governmentServiceProvider.get());
  }

  private SubmitVerificationWorker.Factory submitVerificationWorkerFactory() {
    return new SubmitVerificationWorker.Factory(governmentServiceProvider.get());
  }

  private CheckVerificationWorker.Factory checkVerificationWorkerFactory() {
    return new CheckVerificationWorker.Factory(governmentServiceProvider.get());
  }

  // Each call creates its own GovernmentIdProcessor but reuses the scoped parsed-side channel; the
  // three feed methods differ only in the feed type they construct.
  private GovernmentIdFrontFeed governmentIdFrontFeed() {
    return new GovernmentIdFrontFeed(new GovernmentIdProcessor(), parsedSideResultProvider.get());
  }

  private GovernmentIdBarcodePdf417Feed governmentIdBarcodePdf417Feed() {
    return new GovernmentIdBarcodePdf417Feed(new GovernmentIdProcessor(), parsedSideResultProvider.get());
  }

  private GovernmentIdFrontOrBackFeed governmentIdFrontOrBackFeed() {
    return new GovernmentIdFrontOrBackFeed(new GovernmentIdProcessor(), parsedSideResultProvider.get());
  }

  // Each factory gets three new feeds, and so three new processors, which are separate objects
  // from the feeds given to the camera view factory.
  private GovernmentIdAnalyzeWorker.Factory governmentIdAnalyzeWorkerFactory() {
    return new GovernmentIdAnalyzeWorker.Factory(InquiryActivityModule_ContextFactory.context(inquiryActivityModule), governmentIdFrontFeed(), governmentIdBarcodePdf417Feed(), governmentIdFrontOrBackFeed());
  }

  // Receives the same channel object the feeds were given, so the countdown worker and the feeds
  // share one channel.
  private CountdownCameraWorker countdownCameraWorker() {
    return new CountdownCameraWorker(InquiryActivityModule_ContextFactory.context(inquiryActivityModule), parsedSideResultProvider.get());
  }

  // Builds a new subtree on each call: a new permission worker, three network factories over the
  // shared GovernmentIdService, the analyze factory with its three feeds, and a countdown worker
  // on the shared channel.
  private GovernmentIdWorkflow governmentIdWorkflow() {
    return new GovernmentIdWorkflow(cameraPermissionWorker(), updateVerificationWorkerFactory(), submitVerificationWorkerFactory(), checkVerificationWorkerFactory(), governmentIdAnalyzeWorkerFactory(), countdownCameraWorker());
  }

  private SelfieVerificationWorker.Factory selfieVerificationWorkerFactory() {
    return new SelfieVerificationWorker.Factory(selfieServiceProvider.get());
  }

  // The selfie package classes share simple names with the government ID workers, so fully
  // qualified names keep them apart; all three use the scoped SelfieService.
  private com.jalrador.sdk.inquiry.selfie.network.UpdateVerificationWorker.Factory updateSelfieVerificationWorkerFactory(
      ) {
    return new com.jalrador.sdk.inquiry.selfie.network.UpdateVerificationWorker.Factory(selfieServiceProvider.get());
  }

  private com.jalrador.sdk.inquiry.selfie.network.SubmitVerificationWorker.Factory submitSelfieVerificationWorkerFactory(
      ) {
    return new com.jalrador.sdk.inquiry.selfie.network.SubmitVerificationWorker.Factory(selfieServiceProvider.get());
  }

  private com.jalrador.sdk.inquiry.selfie.network.CheckVerificationWorker.Factory checkSelfieVerificationWorkerFactory(
      ) {
    return new com.jalrador.sdk.inquiry.selfie.network.CheckVerificationWorker.Factory(selfieServiceProvider.get());
  }

  // A new processor on each call over the shared direction channel.
  private SelfieDirectionFeed selfieDirectionFeed() {
    return new SelfieDirectionFeed(new SelfieProcessor(), selfieDirectionProvider.get());
  }

  private SelfieAnalyzeWorker.Factory selfieAnalyzeWorkerFactory() {
    return new SelfieAnalyzeWorker.Factory(InquiryActivityModule_ContextFactory.context(inquiryActivityModule), selfieDirectionFeed());
  }

  // selfieWorkflow reaches selfieDirectionFeed() twice, once here and once through the analyze
  // factory, so the detect worker and the analyze factory hold different feed objects over the
  // same channel.
  private SelfieDetectWorker selfieDetectWorker() {
    return new SelfieDetectWorker(selfieDirectionFeed());
  }

  private SelfieWorkflow selfieWorkflow() {
    return new SelfieWorkflow(cameraPermissionWorker(), updateSelfieVerificationWorkerFactory(), submitSelfieVerificationWorkerFactory(), checkSelfieVerificationWorkerFactory(), selfieAnalyzeWorkerFactory(), selfieDetectWorker());
  }

  private DatabaseVerificationWorker.Factory databaseVerificationWorkerFactory() {
    return new DatabaseVerificationWorker.Factory(databaseServiceProvider.get());
  }

  // The database package has its own namesake classes; the database workflow is given only update
  // and check factories here, both over the scoped DatabaseService.
  private com.jalrador.sdk.inquiry.database.network.UpdateVerificationWorker.Factory updateDatabaseVerificationWorkerFactory(
      ) {
    return new com.jalrador.sdk.inquiry.database.network.UpdateVerificationWorker.Factory(databaseServiceProvider.get());
  }

  private com.jalrador.sdk.inquiry.database.network.CheckVerificationWorker.Factory checkDatabaseVerificationWorkerFactory(
      ) {
    return new com.jalrador.sdk.inquiry.database.network.CheckVerificationWorker.Factory(databaseServiceProvider.get());
  }

  private DatabaseWorkflow databaseWorkflow() {
    return new DatabaseWorkflow(updateDatabaseVerificationWorkerFactory(), checkDatabaseVerificationWorkerFactory());
  }

  // The document workers get scoped launchers from DocumentPermissionsModule, one that takes a Uri
  // and one that takes a String array, so repeated calls share the launchers.
  private DocumentCameraWorker documentCameraWorker() {
    return new DocumentCameraWorker(takePictureResultLauncherProvider.get(), InquiryActivityModule_ContextFactory.context(inquiryActivityModule));
  }

  private DocumentSelectWorker documentSelectWorker() {
    return new DocumentSelectWorker(openDocumentResultLauncherProvider.get(), InquiryActivityModule_ContextFactory.context(inquiryActivityModule));
  }

  private DocumentUploadWorker.Factory documentUploadWorkerFactory() {
    return new DocumentUploadWorker.Factory(documentServiceProvider.get());
  }

  private DocumentWorkflow documentWorkflow() {
    return new DocumentWorkflow(documentCameraWorker(), documentSelectWorker(), documentUploadWorkerFactory());
  }

  // The factory receives the scoped UiService and the same Moshi instance that Retrofit uses.
  private UiTransitionWorker.Factory uiTransitionWorkerFactory() {
    return UiTransitionWorker_Factory_Factory.newInstance(uiServiceProvider.get(), moshiProvider.get());
  }

  private UiWorkflow uiWorkflow() {
    return UiWorkflow_Factory.newInstance(uiTransitionWorkerFactory());
  }

  // Each create call captures the provider objects passed to it at that moment, so every field
  // must be assigned before a later line passes it on. A field that is still null when it is
  // passed would be captured as null and would fail only later, when get() runs.
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final InquiryModule inquiryModuleParam, final InquiryActivityModule inquiryActivityModuleParam,
      final CameraModule cameraModuleParam, final PermissionsModule permissionsModuleParam,
      final DocumentPermissionsModule documentPermissionsModuleParam) {
    this.interceptorProvider = NetworkModule_InterceptorFactory.create(networkModuleParam);
    this.keyInflectionProvider = NetworkModule_KeyInflectionFactory.create(networkModuleParam);
    this.countryProvider = NetworkModule_CountryFactory.create(networkModuleParam);
    // Three entries, matching the capacity given to builder(3). The user agent entry comes from
    // the InquiryModule companion and needs no module instance.
    this.mapOfStringAndStringProvider = MapFactory.<String, String>builder(3).put("Key-Inflection", keyInflectionProvider).put("Persona-Country", countryProvider).put("User-Agent", InquiryModule_Companion_UserAgentFactory.create()).build();
    this.okhttpClientProvider = NetworkModule_OkhttpClientFactory.create(networkModuleParam, interceptorProvider, mapOfStringAndStringProvider);
    // builder(0, 1) means zero single-element providers and one collection provider; adding or
    // removing a contribution means changing those counts to match.
    this.setOfObjectProvider = SetFactory.<Object>builder(0, 1).addCollectionProvider(InquiryModule_ProvideMoshiJsonAdapterFactory.create()).build();
    this.setOfJsonAdapterBindingOfProvider = SetFactory.<JsonAdapterBinding<?>>builder(0, 1).addCollectionProvider(InquiryModule_ProvideMoshiJsonAdapterBindingFactory.create()).build();
    this.setOfJsonAdapterFactoryProvider = SetFactory.<JsonAdapter.Factory>builder(0, 1).addCollectionProvider(InquiryModule_ProvideMoshiJsonAdapterFactoryFactory.create()).build();
    // DoubleCheck builds Moshi on the first get(), resolving the three sets at that time, and
    // returns the same object after that, even across threads.
    this.moshiProvider = DoubleCheck.provider(NetworkModule_MoshiFactory.create(networkModuleParam, setOfObjectProvider, setOfJsonAdapterBindingOfProvider, setOfJsonAdapterFactoryProvider));
    // Needs the client and Moshi providers assigned above; because Retrofit is scoped, the
    // unscoped client provider is read only once.
    this.retrofitProvider = DoubleCheck.provider(NetworkModule_RetrofitFactory.create(networkModuleParam, NetworkConstants_ViewRegistryFactory.create(), okhttpClientProvider, moshiProvider));
    // Every service provider from here on wraps this single scoped Retrofit, so all services share
    // one client and one Moshi.
    this.inquiryServiceProvider = DoubleCheck.provider(InquiryModule_InquiryServiceFactory.create(inquiryModuleParam, retrofitProvider));
    this.contextProvider = InquiryActivityModule_ContextFactory.create(inquiryActivityModuleParam);
    // A single DeviceId for the component, created the first time a worker factory asks for it.
    this.deviceIdProvider = DoubleCheck.provider(DeviceId_Factory.create(contextProvider));
    this.phoneServiceProvider = DoubleCheck.provider(InquiryModule_PhoneServiceFactory.create(inquiryModuleParam, retrofitProvider));
    this.governmentServiceProvider = DoubleCheck.provider(InquiryModule_GovernmentServiceFactory.create(inquiryModuleParam, retrofitProvider));
    // Scoped, so the permission launcher is created once and shared by every
    // CameraPermissionWorker.
    this.requestPermissionResultLauncherProvider = DoubleCheck.provider(PermissionsModule_RequestPermissionResultLauncherFactory.create(permissionsModuleParam));
    // One channel per component; the feeds from the private methods and the feeds in the view
    // factory chain below all reach it through this provider.
    this.parsedSideResultProvider = DoubleCheck.provider(CameraModule_ParsedSideResultFactory.create(cameraModuleParam));
    this.selfieServiceProvider = DoubleCheck.provider(InquiryModule_SelfieServiceFactory.create(inquiryModuleParam, retrofitProvider));
    this.selfieDirectionProvider = DoubleCheck.provider(CameraModule_SelfieDirectionFactory.create(cameraModuleParam));
    this.databaseServiceProvider = DoubleCheck.provider(InquiryModule_DatabaseServiceFactory.create(inquiryModuleParam, retrofitProvider));
    this.takePictureResultLauncherProvider = DoubleCheck.provider(DocumentPermissionsModule_TakePictureResultLauncherFactory.create(documentPermissionsModuleParam));
    this.openDocumentResultLauncherProvider = DoubleCheck.provider(DocumentPermissionsModule_OpenDocumentResultLauncherFactory.create(documentPermissionsModuleParam));
    this.documentServiceProvider = DoubleCheck.provider(InquiryModule_DocumentServiceFactory.create(inquiryModuleParam, retrofitProvider));
    this.uiServiceProvider = DoubleCheck.provider(InquiryModule_UiServiceFactory.create(inquiryModuleParam, retrofitProvider));
    // View-side feed providers are unscoped: each get() gives a new feed with its own processor,
    // while the channel they share stays the same.
    this.governmentIdFrontFeedProvider = GovernmentIdFrontFeed_Factory.create(GovernmentIdProcessor_Factory.create(), parsedSideResultProvider);
    this.governmentIdBarcodePdf417FeedProvider = GovernmentIdBarcodePdf417Feed_Factory.create(GovernmentIdProcessor_Factory.create(), parsedSideResultProvider);
    this.governmentIdFrontOrBackFeedProvider = GovernmentIdFrontOrBackFeed_Factory.create(GovernmentIdProcessor_Factory.create(), parsedSideResultProvider);
    this.noOpFeedProvider = NoOpFeed_Factory.create(parsedSideResultProvider);
    // Takes the three ID feeds, the no-op feed and a camera preview provider, all five unscoped,
    // so each camera screen factory gets fresh feeds.
    this.governmentIdCameraScreenViewFactoryProvider = GovernmentIdCameraScreenViewFactory_Factory.create(governmentIdFrontFeedProvider, governmentIdBarcodePdf417FeedProvider, governmentIdFrontOrBackFeedProvider, noOpFeedProvider, CameraPreview_Factory.create());
    // Must come after the camera screen factory provider, which it captures.
    this.provideViewBindingsProvider = GovernmentIdModule_ProvideViewBindingsFactory.create(governmentIdCameraScreenViewFactoryProvider);
    // The selfie side follows the same layering: first the feed, then the camera screen view
    // factory, then the selfie view set.
    this.selfieDirectionFeedProvider = SelfieDirectionFeed_Factory.create(SelfieProcessor_Factory.create(), selfieDirectionProvider);
    this.selfieCameraScreenViewFactoryProvider = SelfieCameraScreenViewFactory_Factory.create(CameraPreview_Factory.create(), selfieDirectionFeedProvider);
    this.selfieViewBindingsProvider = SelfieModule_ProvideViewBindingsFactory.create(selfieCameraScreenViewFactoryProvider);
    // This is the union of seven modules' view factory sets; the second argument to builder must
    // equal the seven addCollectionProvider calls. The government ID and selfie sets are the
    // providers built just above, so this line must stay after them.
    this.setOfViewFactoryOfProvider = SetFactory.<ViewFactory<?>>builder(0, 7).addCollectionProvider(InquiryModule_ProvideViewBindingsFactory.create()).addCollectionProvider(PhoneModule_ProvideViewBindingsFactory.create()).addCollectionProvider(provideViewBindingsProvider).addCollectionProvider(selfieViewBindingsProvider).addCollectionProvider(DocumentModule_ProvideViewBindingsFactory.create()).addCollectionProvider(DatabaseModule_ProvideViewBindingsFactory.create()).addCollectionProvider(UiModule_Companion_ProvideViewBindingsFactory.create()).build();
    this.viewRegistryProvider = DoubleCheck.provider(InquiryModule_ViewRegistryFactory.create(setOfViewFactoryOfProvider));
  }

  // Builds a new InquiryWorkflow and its whole tree of worker factories, workers and child
  // workflows on every call; two results share only the objects that come from scoped providers.
  @Override
  public InquiryWorkflow workflow() {
    return new InquiryWorkflow(createInquiryWorkerFactory(), createInquirySessionWorkerFactory(), checkInquiryWorkerFactory(), updateInquiryWorkerFactory(), contactSupportWorkerFactory(), phoneVerificationWorkerFactory(), phoneWorkflow(), governmentIdVerificationWorkerFactory(), governmentIdWorkflow(), selfieVerificationWorkerFactory(), selfieWorkflow(), databaseVerificationWorkerFactory(), databaseWorkflow(), documentWorkflow(), uiWorkflow());
  }

  // Returns the single registry held by the scoped provider, so every call gives the same object.
  @Override
  public ViewRegistry viewRegistry() {
    return viewRegistryProvider.get();
  }

  // Collects module instances for build(). Each setter rejects null with a NullPointerException
  // and returns the builder so calls can be chained.
  public static final class Builder {
    private NetworkModule networkModule;

    private InquiryModule inquiryModule;

    private InquiryActivityModule inquiryActivityModule;

    private CameraModule cameraModule;

    private PermissionsModule permissionsModule;

    private DocumentPermissionsModule documentPermissionsModule;

    private Builder() {
    }

    /**
     * The deprecated setters only null-check their argument and return the builder; the module is
     * never stored, so passing one does not change the graph.
     */
    @Deprecated
    public Builder governmentIdModule(GovernmentIdModule governmentIdModule) {
      Preconditions.checkNotNull(governmentIdModule);
      return this;
    }

    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    @Deprecated
    public Builder selfieModule(SelfieModule selfieModule) {
      Preconditions.checkNotNull(selfieModule);
      return this;
    }

    @Deprecated
    public Builder phoneModule(PhoneModule phoneModule) {
      Preconditions.checkNotNull(phoneModule);
      return this;
    }

    @Deprecated
    public Builder documentModule(DocumentModule documentModule) {
      Preconditions.checkNotNull(documentModule);
      return this;
    }

    @Deprecated
    public Builder uiModule(UiModule uiModule) {
      Preconditions.checkNotNull(uiModule);
      return this;
    }

    /**
     * Required: build() throws if this module was never set.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Like the other deprecated setters, this one only null-checks NetworkConstants and then drops
     * it.
     */
    @Deprecated
    public Builder networkConstants(NetworkConstants networkConstants) {
      Preconditions.checkNotNull(networkConstants);
      return this;
    }

    /**
     * Optional: if this is never set, build() creates a default InquiryModule.
     */
    public Builder inquiryModule(InquiryModule inquiryModule) {
      this.inquiryModule = Preconditions.checkNotNull(inquiryModule);
      return this;
    }

    /**
     * Required: build() throws if this module was never set.
     */
    public Builder inquiryActivityModule(InquiryActivityModule inquiryActivityModule) {
      this.inquiryActivityModule = Preconditions.checkNotNull(inquiryActivityModule);
      return this;
    }

    /**
     * Optional: if this is never set, build() creates a default CameraModule.
     */
    public Builder cameraModule(CameraModule cameraModule) {
      this.cameraModule = Preconditions.checkNotNull(cameraModule);
      return this;
    }

    /**
     * Required: build() throws if this module was never set.
     */
    public Builder permissionsModule(PermissionsModule permissionsModule) {
      this.permissionsModule = Preconditions.checkNotNull(permissionsModule);
      return this;
    }

    /**
     * Required: build() throws if this module was never set.
     */
    public Builder documentPermissionsModule(
        DocumentPermissionsModule documentPermissionsModule) {
      this.documentPermissionsModule = Preconditions.checkNotNull(documentPermissionsModule);
      return this;
    }

    /**
     * Checks the modules in field order. A missing network, activity, permissions or document
     * permissions module throws IllegalStateException naming that class, while a missing inquiry
     * or camera module is replaced with a new default. For example, a builder given only the
     * network and activity modules fails at the permissions check.
     */
    public InquiryComponent build() {
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // The default is stored in the builder, so a second build() reuses this module object while
      // still creating a separate component.
      if (inquiryModule == null) {
        this.inquiryModule = new InquiryModule();
      }
      Preconditions.checkBuilderRequirement(inquiryActivityModule, InquiryActivityModule.class);
      if (cameraModule == null) {
        this.cameraModule = new CameraModule();
      }
      Preconditions.checkBuilderRequirement(permissionsModule, PermissionsModule.class);
      Preconditions.checkBuilderRequirement(documentPermissionsModule, DocumentPermissionsModule.class);
      // Each call creates a new component with its own scoped singletons, so two components from
      // the same builder share no services, channels or launchers.
      return new DaggerInquiryComponent(networkModule, inquiryModule, inquiryActivityModule, cameraModule, permissionsModule, documentPermissionsModule);
    }
  }
}
