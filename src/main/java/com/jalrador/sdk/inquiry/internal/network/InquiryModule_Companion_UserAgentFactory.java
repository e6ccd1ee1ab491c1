/*
 * Hands Dagger the user-agent string that InquiryModule.Companion.userAgent() returns, and
 * checkNotNullFromProvides throws if that call returns null. The factory has no fields, so every
 * create() call returns the one InstanceHolder instance.
 */
package com.jalrador.sdk.inquiry.internal.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InquiryModule_Companion_UserAgentFactory implements Factory<String> {
  @Override
  public String get() {
    return userAgent();
  }

  public static InquiryModule_Companion_UserAgentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String userAgent() {
    return Preconditions.checkNotNullFromProvides(InquiryModule.Companion.userAgent());
  }

  private static final class InstanceHolder {
    private static final InquiryModule_Companion_UserAgentFactory INSTANCE = new InquiryModule_Companion_UserAgentFactory();
  }
}
