/*
 * Shows a country picker for a CountrySelectScreen. A selector row toggles a list of localized
 * country names; picking one hides the list and reports the code, and the submit and close buttons
 * call the rendering's callbacks. Whether the list is open lives only in the views and is set up
 * once in init, while each rendering rebuilds the adapter and the listeners.
 */
package com.jalrador.sdk.inquiry.internal

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrador.sdk.inquiry.internal.databinding.InquiryCountrySelectBinding
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.backPressedHandler
import java.util.Locale

internal class InquiryCountrySelectRunner(private val binding: InquiryCountrySelectBinding) :
  LayoutRunner<InquiryWorkflow.Screen.CountrySelectScreen> {

  init {
    binding.recyclerviewInquiryCountrylist.layoutManager = LinearLayoutManager(binding.root.context)
    // The list starts collapsed. The selector flips it by checking whether the list is visible
    // right now.
    showList(false)
    binding.viewCountryselectSelector.setOnClickListener {
      showList(binding.listContent.visibility != View.VISIBLE)
    }
  }

  override fun showRendering(
    rendering: InquiryWorkflow.Screen.CountrySelectScreen,
    viewEnvironment: ViewEnvironment
  ) {
    binding.countryDefault.text = countryName(rendering.selectedCountryCode)
    // The names are built from the codes in the same order, and the adapter receives both lists.
    binding.recyclerviewInquiryCountrylist.adapter = InquiryCountryListAdapter(
      rendering.countryCodes.map(::countryName),
      rendering.countryCodes,
    ) {
      showList(false)
      rendering.onSelect(it)
    }
    // Submit stays disabled while the selected code is empty, meaning nothing has been picked yet.
    binding.countrySelect.isEnabled = rendering.selectedCountryCode.isNotEmpty()
    binding.countrySelect.setOnClickListener { rendering.onSubmit() }
    binding.close.setOnClickListener { rendering.onCancel() }
    binding.root.backPressedHandler = rendering.onCancel
  }

  private fun showList(show: Boolean) {
    val visibility = if (show) View.VISIBLE else View.GONE
    binding.listContent.visibility = visibility
    binding.countryListShadow.visibility = visibility
  }

  /**
   * A Locale with an empty language and this code gives the region's name in the default locale's
   * language. If that name is empty, the code itself is shown.
   */
  private fun countryName(code: String): String = Locale("", code).displayCountry.ifEmpty { code }

  companion object : ViewFactory<InquiryWorkflow.Screen.CountrySelectScreen> by LayoutRunner.bind(
    InquiryCountrySelectBinding::inflate,
    ::InquiryCountrySelectRunner
  )
}
