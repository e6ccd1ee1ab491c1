package com.obratia.verdict.tournament

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.datepicker.MaterialDatePicker
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.Country
import com.obratia.verdict.LocationType
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.databinding.FragmentCollectUserInformationBinding
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.Util
import com.obratia.verdict.modals.getPx
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The tournaments gate that collects the user's legal name, date of birth, country and postal
 * code. A submission the server rejects for want of a location is sent again with the device
 * location.
 */
class CollectUserInformationFragment : BaseFragment(), CollectionUserInformationView {

    lateinit var binding: FragmentCollectUserInformationBinding
    lateinit var presenter: CollectUserInformationPresenterImp
    private val countryCodes = Country.twoLetterCodeMap()
    private var submittedParameters = HashMap<String, String>()
    private var locationDisposable: Disposable? = null

    private val serverDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val displayDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCollectUserInformationBinding.inflate(inflater, container, false)
        presenter = CollectUserInformationPresenterImp(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableBackButton(binding.toolbar.leftIcon)
        binding.toolbar.toolbarTitle.text = "Verify Your Information"
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE

        binding.verifyNotice.visibility = View.GONE
        binding.legalFirstNameLayout.label.text = "Legal First Name"
        binding.legalLastNameLayout.label.text = "Legal Last Name"
        binding.dateOfBirthLayout.label.text = "Date of Birth"
        binding.countryLayout.label.text = "Country"
        binding.postalCodeLayout.label.text = "Postal Code"
        binding.addressConfirmationText.text = getString(R.string.address_confirmation_text)
        binding.addressTrustSignalMessage.text = getString(R.string.address_trust_signal_message)
        binding.addressPrivacyPolicy.text = getString(R.string.address_privacy_policy)
        binding.submitUserInformationButton.setText(getString(R.string.submit))

        val countryNames = countryCodes.values.sorted()
        binding.countryLayout.autoComplete.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, countryNames)
        )

        binding.dateOfBirthLayout.editText.inputType = InputType.TYPE_NULL
        binding.dateOfBirthLayout.editText.isFocusable = false
        binding.dateOfBirthLayout.editText.setOnClickListener { displayDatePicker() }

        binding.submitUserInformationButton.setOnClickListener { submitUserInformation() }

        showProgressDialog()
        presenter.getUserAttributes()
        AnalyticsManager(requireContext()).logEvent("view_collect_user_information")
    }

    private fun displayDatePicker() {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.VerdictMaterialDatePicker)
            .setTitleText("Date of Birth")
            .build()
        picker.addOnPositiveButtonClickListener { selection ->
            binding.dateOfBirthLayout.editText.setText(displayDateFormat.format(Date(selection)))
        }
        picker.show(childFragmentManager, "dateOfBirth")
    }

    private fun submitUserInformation() {
        val firstName = binding.legalFirstNameLayout.editText.text.toString().trim()
        val lastName = binding.legalLastNameLayout.editText.text.toString().trim()
        val dateOfBirth = binding.dateOfBirthLayout.editText.text.toString().trim()
        val countryName = binding.countryLayout.autoComplete.text.toString().trim()
        val postalCode = binding.postalCodeLayout.editText.text.toString().trim()

        if (firstName.isEmpty() || lastName.isEmpty() || dateOfBirth.isEmpty() || countryName.isEmpty() || postalCode.isEmpty()) {
            onFailedResponse("Please fill in every field")
            return
        }

        val countryCode = countryCodes.entries.firstOrNull { it.value.equals(countryName, ignoreCase = true) }?.key
        if (countryCode == null) {
            AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactInvalidCountry)
            binding.countryLayout.autoComplete.error = "Choose a country from the list"
            return
        }

        val parameters = HashMap<String, String>()
        parameters["firstName"] = firstName
        parameters["lastName"] = lastName
        parameters["dateOfBirth"] = serverDateFormat.format(displayDateFormat.parse(dateOfBirth)!!)
        parameters["countryCode"] = countryCode
        parameters["postalCode"] = postalCode

        submittedParameters = parameters
        binding.submitUserInformationButton.setLoading(true)
        presenter.submitUserInformation(parameters)
    }

    override fun dismissView() {
        RxBus.publish(RxEvent.RefreshLobby(true))
        (activity as MainActivity).onBackPressed()
    }

    override fun displaySuccessfulAlert(title: String, message: String) {
        binding.submitUserInformationButton.setLoading(false)
        AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                dismissView()
            }
            .setCancelable(false)
            .show()
    }

    override fun onFailedResponse(response: String) {
        binding.submitUserInformationButton.setLoading(false)
        AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
            .setMessage(response)
            .setPositiveButton(getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun updateUserAttributes(userAttributes: UserAttributes) {
        binding.legalFirstNameLayout.editText.setText(userAttributes.firstName())
        binding.legalLastNameLayout.editText.setText(userAttributes.lastName())
        binding.postalCodeLayout.editText.setText(userAttributes.postalCode())
        countryCodes[userAttributes.countryCode()]?.let { binding.countryLayout.autoComplete.setText(it, false) }
        val dateOfBirth = userAttributes.dateOfBirth()
        if (dateOfBirth.isNotEmpty()) {
            serverDateFormat.parse(dateOfBirth)?.let {
                binding.dateOfBirthLayout.editText.setText(displayDateFormat.format(it))
            }
        }
    }

    override fun dismissProgressDialog() {
        finishProgressDialog()
    }

    /**
     * Sends the last submission again with the device location once it is known; a submission
     * that already carried the location is not sent again.
     */
    override fun requestLocationFromGPS() {
        if (submittedParameters.containsKey("latitude")) {
            onFailedResponse("Your information could not be verified for your location")
            return
        }
        locationDisposable?.dispose()
        locationDisposable = RxBus.listen(RxEvent.LocationServiceCoordinates::class.java).subscribe {
            locationDisposable?.dispose()
            if (!it.hasAccess) {
                onFailedResponse("Require GPS Permission")
            } else {
                val parameters = HashMap(submittedParameters)
                parameters.putAll(Util.buildLocationParameters(it))
                submittedParameters = parameters
                presenter.submitUserInformation(parameters)
            }
        }
        (activity as MainActivity).checkLocationPermissions(LocationType.COORDINATES)
    }

    override fun displaySecondaryVerificationDescription(description: String) {
        val textView = TextView(requireContext())
        textView.text = description
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.default_grey_800))
        textView.setPadding(getPx(16), getPx(16), getPx(16), getPx(16))
        binding.verifyNotice.removeAllViews()
        binding.verifyNotice.addView(textView)
        binding.verifyNotice.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        locationDisposable?.dispose()
        super.onDestroyView()
    }
}
