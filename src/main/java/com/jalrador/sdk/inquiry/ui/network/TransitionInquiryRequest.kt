/*
 * Request body that carries inquiry field attributes and the name of the UI component the
 * transition starts from.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class TransitionInquiryRequest(
  val data: Data,
  val meta: Meta
) {

  @JsonClass(generateAdapter = true)
  class Data(val attributes: Map<String, String>)

  @JsonClass(generateAdapter = true)
  class Meta(val fromComponent: String)

  companion object {
    /**
     * Meta stores only the component's name, not the component itself.
     */
    fun create(fromComponent: UiComponent, inquiryFields: Map<String, String>): TransitionInquiryRequest {
      return TransitionInquiryRequest(Data(inquiryFields), Meta(fromComponent.name))
    }
  }
}
