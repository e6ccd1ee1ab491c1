/*
 * Assembles an InquiryWorkflow for Dagger from worker factories and step workflows supplied
 * through providers. The constructor and create() only store the providers. Resolution happens in
 * get(), which pulls one value from each provider and forwards them to newInstance(), and
 * newInstance() passes them positionally to the InquiryWorkflow constructor. newInstance() can
 * also be called directly with objects that are already built, without any providers. Adding,
 * removing or reordering a dependency means changing the fields, the constructor, create(), get()
 * and newInstance() together, because each one repeats the same sequence.
 */
package com.jalrador.sdk.inquiry.internal;

import com.jalrador.sdk.inquiry.database.DatabaseWorkflow;
import com.jalrador.sdk.inquiry.database.network.DatabaseVerificationWorker;
import com.jalrador.sdk.inquiry.document.DocumentWorkflow;
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow;
import com.jalrador.sdk.inquiry.governmentid.network.GovernmentIdVerificationWorker;
import com.jalrador.sdk.inquiry.phone.PhoneVerificationWorker;
import com.jalrador.sdk.inquiry.phone.PhoneWorkflow;
import com.jalrador.sdk.inquiry.selfie.SelfieWorkflow;
import com.jalrador.sdk.inquiry.selfie.network.SelfieVerificationWorker;
import com.jalrador.sdk.inquiry.ui.UiWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies InquiryWorkflow with fifteen dependencies in a fixed order. The five inquiry worker
 * factories come first, then a worker factory and workflow pair for each of phone, government id,
 * selfie and database, and finally the document and UI workflows.
 */
public final class InquiryWorkflow_Factory implements Factory<InquiryWorkflow> {
  /**
   * Every field holds a provider rather than the dependency itself, so nothing is built until
   * get() runs, and each provider is asked again on every get() call.
   */
  private final Provider<CreateInquiryWorker.Factory> createInquiryWorkerProvider;

  /**
   * Holds the CreateInquirySessionWorker.Factory provider; the field and the matching
   * newInstance() parameter both drop the Create prefix, so trace this dependency by its type.
   */
  private final Provider<CreateInquirySessionWorker.Factory> inquirySessionWorkerProvider;

  private final Provider<CheckInquiryWorker.Factory> checkInquiryWorkerProvider;

  private final Provider<UpdateInquiryWorker.Factory> updateInquiryWorkerProvider;

  private final Provider<ContactSupportWorker.Factory> contactSupportWorkerProvider;

  private final Provider<PhoneVerificationWorker.Factory> phoneWorkerProvider;

  private final Provider<PhoneWorkflow> phoneWorkflowProvider;

  private final Provider<GovernmentIdVerificationWorker.Factory> governmentIdWorkerProvider;

  private final Provider<GovernmentIdWorkflow> governmentIdWorkflowProvider;

  private final Provider<SelfieVerificationWorker.Factory> selfieWorkerProvider;

  private final Provider<SelfieWorkflow> selfieWorkflowProvider;

  private final Provider<DatabaseVerificationWorker.Factory> databaseWorkerProvider;

  private final Provider<DatabaseWorkflow> databaseWorkflowProvider;

  /**
   * The document and UI workflows are the only two steps with no worker factory provider beside
   * them, unlike the four step pairs before them.
   */
  private final Provider<DocumentWorkflow> documentWorkflowProvider;

  private final Provider<UiWorkflow> uiWorkflowProvider;

  /**
   * The constructor only stores providers and calls none of them, so building this factory cannot
   * fail because of a dependency; any exception from a provider surfaces in get().
   */
  public InquiryWorkflow_Factory(Provider<CreateInquiryWorker.Factory> createInquiryWorkerProvider,
      Provider<CreateInquirySessionWorker.Factory> inquirySessionWorkerProvider,
      Provider<CheckInquiryWorker.Factory> checkInquiryWorkerProvider,
      Provider<UpdateInquiryWorker.Factory> updateInquiryWorkerProvider,
      Provider<ContactSupportWorker.Factory> contactSupportWorkerProvider,
      Provider<PhoneVerificationWorker.Factory> phoneWorkerProvider,
      Provider<PhoneWorkflow> phoneWorkflowProvider,
      Provider<GovernmentIdVerificationWorker.Factory> governmentIdWorkerProvider,
      Provider<GovernmentIdWorkflow> governmentIdWorkflowProvider,
      Provider<SelfieVerificationWorker.Factory> selfieWorkerProvider,
      Provider<SelfieWorkflow> selfieWorkflowProvider,
      Provider<DatabaseVerificationWorker.Factory> databaseWorkerProvider,
      Provider<DatabaseWorkflow> databaseWorkflowProvider,
      Provider<DocumentWorkflow> documentWorkflowProvider,
      Provider<UiWorkflow> uiWorkflowProvider) {
    this.createInquiryWorkerProvider = createInquiryWorkerProvider;
    this.inquirySessionWorkerProvider = inquirySessionWorkerProvider;
    this.checkInquiryWorkerProvider = checkInquiryWorkerProvider;
    this.updateInquiryWorkerProvider = updateInquiryWorkerProvider;
    this.contactSupportWorkerProvider = contactSupportWorkerProvider;
    this.phoneWorkerProvider = phoneWorkerProvider;
    this.phoneWorkflowProvider = phoneWorkflowProvider;
    this.governmentIdWorkerProvider = governmentIdWorkerProvider;
    this.governmentIdWorkflowProvider = governmentIdWorkflowProvider;
    this.selfieWorkerProvider = selfieWorkerProvider;
    this.selfieWorkflowProvider = selfieWorkflowProvider;
    this.databaseWorkerProvider = databaseWorkerProvider;
    this.databaseWorkflowProvider = databaseWorkflowProvider;
    this.documentWorkflowProvider = documentWorkflowProvider;
    this.uiWorkflowProvider = uiWorkflowProvider;
  }

  /**
   * Returns a new InquiryWorkflow on each call, because newInstance() always invokes the
   * constructor; sharing one workflow has to be arranged by whatever wraps this factory.
   */
  @Override
  public InquiryWorkflow get() {
    // All fifteen providers are resolved on every call, including steps a given inquiry may never
    // reach, so every dependency must be obtainable whenever the workflow is built. Because every
    // parameter type is distinct, a misplaced argument fails to compile rather than silently
    // swapping dependencies.
    return newInstance(createInquiryWorkerProvider.get(), inquirySessionWorkerProvider.get(), checkInquiryWorkerProvider.get(), updateInquiryWorkerProvider.get(), contactSupportWorkerProvider.get(), phoneWorkerProvider.get(), phoneWorkflowProvider.get(), governmentIdWorkerProvider.get(), governmentIdWorkflowProvider.get(), selfieWorkerProvider.get(), selfieWorkflowProvider.get(), databaseWorkerProvider.get(), databaseWorkflowProvider.get(), documentWorkflowProvider.get(), uiWorkflowProvider.get());
  }

  /**
   * This static entry wraps the same fifteen providers, in the same order as the constructor.
   */
  public static InquiryWorkflow_Factory create(
      Provider<CreateInquiryWorker.Factory> createInquiryWorkerProvider,
      Provider<CreateInquirySessionWorker.Factory> inquirySessionWorkerProvider,
      Provider<CheckInquiryWorker.Factory> checkInquiryWorkerProvider,
      Provider<UpdateInquiryWorker.Factory> updateInquiryWorkerProvider,
      Provider<ContactSupportWorker.Factory> contactSupportWorkerProvider,
      Provider<PhoneVerificationWorker.Factory> phoneWorkerProvider,
      Provider<PhoneWorkflow> phoneWorkflowProvider,
      Provider<GovernmentIdVerificationWorker.Factory> governmentIdWorkerProvider,
      Provider<GovernmentIdWorkflow> governmentIdWorkflowProvider,
      Provider<SelfieVerificationWorker.Factory> selfieWorkerProvider,
      Provider<SelfieWorkflow> selfieWorkflowProvider,
      Provider<DatabaseVerificationWorker.Factory> databaseWorkerProvider,
      Provider<DatabaseWorkflow> databaseWorkflowProvider,
      Provider<DocumentWorkflow> documentWorkflowProvider,
      Provider<UiWorkflow> uiWorkflowProvider) {
    // Nothing is resolved or checked here; a null provider shows up only as a NullPointerException
    // when get() calls it.
    return new InquiryWorkflow_Factory(createInquiryWorkerProvider, inquirySessionWorkerProvider, checkInquiryWorkerProvider, updateInquiryWorkerProvider, contactSupportWorkerProvider, phoneWorkerProvider, phoneWorkflowProvider, governmentIdWorkerProvider, governmentIdWorkflowProvider, selfieWorkerProvider, selfieWorkflowProvider, databaseWorkerProvider, databaseWorkflowProvider, documentWorkflowProvider, uiWorkflowProvider);
  }

  /**
   * Takes resolved dependencies instead of providers, so an InquiryWorkflow can be built from
   * existing objects; the parameter order is the same one get() uses to resolve the providers.
   */
  public static InquiryWorkflow newInstance(CreateInquiryWorker.Factory createInquiryWorker,
      CreateInquirySessionWorker.Factory inquirySessionWorker,
      CheckInquiryWorker.Factory checkInquiryWorker,
      UpdateInquiryWorker.Factory updateInquiryWorker,
      ContactSupportWorker.Factory contactSupportWorker,
      PhoneVerificationWorker.Factory phoneWorker, PhoneWorkflow phoneWorkflow,
      GovernmentIdVerificationWorker.Factory governmentIdWorker,
      GovernmentIdWorkflow governmentIdWorkflow, SelfieVerificationWorker.Factory selfieWorker,
      SelfieWorkflow selfieWorkflow, DatabaseVerificationWorker.Factory databaseWorker,
      DatabaseWorkflow databaseWorkflow, DocumentWorkflow documentWorkflow, UiWorkflow uiWorkflow) {
    // All fifteen arguments are forwarded unchanged and in declaration order, and none is checked
    // for null here, so InquiryWorkflow's constructor decides what a null argument does.
    return new InquiryWorkflow(createInquiryWorker, inquirySessionWorker, checkInquiryWorker, updateInquiryWorker, contactSupportWorker, phoneWorker, phoneWorkflow, governmentIdWorker, governmentIdWorkflow, selfieWorker, selfieWorkflow, databaseWorker, databaseWorkflow, documentWorkflow, uiWorkflow);
  }
}
