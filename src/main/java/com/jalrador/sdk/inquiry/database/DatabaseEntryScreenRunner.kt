/*
 * Binds the database entry screen. Field groups are inflated into the form container once, from
 * the forms in the first rendering, and each later rendering only refreshes their texts, error
 * marks and listeners. Groups are added in property declaration order: name, birthdate, address,
 * ID numbers in the rendering's order, then phone, not in the order of the forms list. Every
 * listener is a small class built from the current rendering, so an edit goes to that rendering's
 * onTextChange as a Field. A form type missing from the first rendering never gets a view, and
 * later renderings that carry it are skipped for that form.
 */
package com.jalrador.sdk.inquiry.database

import android.app.DatePickerDialog
import android.telephony.PhoneNumberUtils
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import com.jalrador.sdk.inquiry.database.DatabaseState.EnteringDatabase.Form
import com.jalrador.sdk.inquiry.database.databinding.DatabaseAddressFieldBinding
import com.jalrador.sdk.inquiry.database.databinding.DatabaseBirthdateFieldBinding
import com.jalrador.sdk.inquiry.database.databinding.DatabaseEntryBinding
import com.jalrador.sdk.inquiry.database.databinding.DatabaseIdNumberFieldBinding
import com.jalrador.sdk.inquiry.database.databinding.DatabaseNameFieldBinding
import com.jalrador.sdk.inquiry.database.databinding.DatabasePhoneNumberFieldBinding
import com.jalrador.sdk.inquiry.shared.setTextChangedListener
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.backPressedHandler
import java.util.Calendar

/**
 * Lays out one field group per form of the first rendering, then keeps their texts and listeners
 * in step with each rendering.
 */
internal class DatabaseEntryScreenRunner(
  private val binding: DatabaseEntryBinding,
  initialRendering: DatabaseWorkflow.Screen.EntryScreen,
  layoutInflater: LayoutInflater,
) : LayoutRunner<DatabaseWorkflow.Screen.EntryScreen> {

  private val nameField = initialRendering.forms.firstOrNull { it is Form.NameForm }?.let {
    DatabaseNameFieldBinding.inflate(layoutInflater, binding.formContainer, true)
  }
  private val birthdateField = initialRendering.forms.firstOrNull { it is Form.BirthdateForm }?.let {
    DatabaseBirthdateFieldBinding.inflate(layoutInflater, binding.formContainer, true)
  }
  private val addressField = initialRendering.forms.firstOrNull { it is Form.AddressForm }?.let {
    DatabaseAddressFieldBinding.inflate(layoutInflater, binding.formContainer, true).also { address ->
      val subdivisions = if (initialRendering.countryCode == "US") US_STATES else emptyList()
      address.addressSubdivision.visibility = if (subdivisions.isEmpty()) View.GONE else View.VISIBLE
      // The leading "" sits at position 0, so a blank stored subdivision matches it. Picking it
      // reports an empty value, which toDatabaseForm then leaves out.
      address.addressSubdivision.adapter = ArrayAdapter(
        binding.root.context, android.R.layout.simple_spinner_dropdown_item, listOf("") + subdivisions
      )
    }
  }
  /**
   * Keyed by form type so each ID form finds its own field in showRendering. Inflation follows the
   * forms list, so ["ssn_last4", "ssn"] puts the last-4 field above the full one.
   */
  private val idNumberFields = initialRendering.forms.filterIsInstance<Form.IdNumberForm>().associate { form ->
    form.type to DatabaseIdNumberFieldBinding.inflate(layoutInflater, binding.formContainer, true).also { field ->
      field.identificationNumberLabel.text = when (form.type) {
        "ssn" -> "Social Security number"
        "ssn_last4" -> "Last 4 digits of your Social Security number"
        else -> "ID number"
      }
      // Toggles masking. When the variation bits equal the password variation the text is hidden,
      // so it switches to visible-password; any other variation switches to password. The class
      // bits are reset to plain text on every tap.
      field.visibilityButton.setOnClickListener {
        val hidden = field.identificationNumberField.inputType and InputType.TYPE_MASK_VARIATION ==
          InputType.TYPE_TEXT_VARIATION_PASSWORD
        field.identificationNumberField.inputType = InputType.TYPE_CLASS_TEXT or
          if (hidden) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
      }
    }
  }
  private val phoneNumberField = initialRendering.forms.firstOrNull { it is Form.PhoneNumberForm }?.let {
    DatabasePhoneNumberFieldBinding.inflate(layoutInflater, binding.formContainer, true)
  }

  override fun showRendering(
    rendering: DatabaseWorkflow.Screen.EntryScreen,
    viewEnvironment: ViewEnvironment,
  ) {
    // Forms are walked in the rendering's order. Each branch looks up the view made at
    // construction and does nothing when that view is null.
    rendering.forms.forEach { form ->
      when (form) {
        is Form.NameForm -> nameField?.let {
          it.firstName.show(form.firstName, rendering.errored, FirstNameListener(rendering))
          it.lastName.show(form.lastName, rendering.errored, LastNameListener(rendering))
        }
        is Form.BirthdateForm -> birthdateField?.let {
          it.birthdateField.show(form.birthdate, rendering.errored, BirthdateTextListener(rendering))
          // Rebound on each rendering so the dialog reports to the latest rendering's callbacks.
          // The picker opens on today's month and day in the year 25 years back.
          it.calendarButton.setOnClickListener { _ ->
            val today = Calendar.getInstance()
            val picked = BirthdatePickerListener(rendering)
            DatePickerDialog(
              binding.root.context,
              { _, year, month, dayOfMonth -> picked(year, month, dayOfMonth) },
              today.get(Calendar.YEAR) - 25,
              today.get(Calendar.MONTH),
              today.get(Calendar.DAY_OF_MONTH),
            ).show()
          }
        }
        is Form.AddressForm -> addressField?.let {
          it.addressStreet1.show(form.street1, rendering.errored, Street1Listener(rendering))
          // Street 2 passes false for errored, so it is never marked "Required"; toDatabaseForm
          // also treats it as optional.
          it.addressStreet2.show(form.street2, false, Street2Listener(rendering))
          it.addressCity.show(form.city, rendering.errored, CityListener(rendering))
          it.addressPostalCode.show(form.postalCode, rendering.errored, PostalCodeListener(rendering))
          val onSubdivision = SubdivisionListener(rendering)
          val subdivisionAdapter = it.addressSubdivision.adapter
          // Finds the adapter position that holds the stored subdivision. A value not in the list
          // gives null and leaves the spinner where it is.
          val storedIndex = (0 until subdivisionAdapter.count)
            .firstOrNull { i -> subdivisionAdapter.getItem(i) == form.subdivision }
          // Moving only when the position differs avoids a needless reselect. Passing false skips
          // the selection animation.
          if (storedIndex != null && storedIndex != it.addressSubdivision.selectedItemPosition) {
            it.addressSubdivision.setSelection(storedIndex, false)
          }
          // A new listener on each rendering captures this rendering's form, so the check below
          // compares against the value this rendering holds. Spinners can call onItemSelected for
          // selections made in code or at layout. When the selected text already equals
          // form.subdivision nothing is sent, so those calls don't feed a no-op change back to the
          // workflow.
          it.addressSubdivision.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
              val selected = parent.getItemAtPosition(position) as String
              if (selected != form.subdivision) onSubdivision(selected)
            }

            override fun onNothingSelected(parent: AdapterView<*>) = Unit
          }
        }
        is Form.IdNumberForm -> idNumberFields[form.type]?.let {
          it.identificationNumberField.show(
            form.idNumber, rendering.errored, IdNumberListener(form, rendering, it.identificationNumberField)
          )
        }
        is Form.PhoneNumberForm -> phoneNumberField?.let {
          it.phoneNumberField.show(form.phoneNumber, rendering.errored, PhoneNumberListener(rendering))
        }
      }
    }
    // Continue and back are rebound on each rendering so they call the newest rendering's
    // callbacks.
    binding.continueButton.setOnClickListener { rendering.onContinue() }
    binding.root.backPressedHandler = rendering.onCancel
  }

  /**
   * Shared by every text field. It writes the value only when it differs from what the field
   * shows, since setText would reset the cursor and notify text watchers for an unchanged value.
   * "Required" appears only after a failed continue and only on blank values: with errored set, "
   * " shows it and "Alex" clears it.
   */
  private fun EditText.show(value: String, errored: Boolean, listener: (String) -> Unit) {
    if (text.toString() != value) setText(value)
    error = if (errored && value.isBlank()) "Required" else null
    setTextChangedListener(listener)
  }

  /**
   * Reports a day picked in the dialog as a Birthdate field. The value is
   * DatabaseTextFormat.DateFormat.format applied to a Calendar set to that day.
   */
  internal class BirthdatePickerListener(
    private val rendering: DatabaseWorkflow.Screen.EntryScreen
  ) : Function3<Int, Int, Int, Unit> {
    /**
     * month goes straight to Calendar.set, so it must be zero-based (0 = January); time-of-day
     * fields keep the current time.
     */
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
      rendering.onTextChange(
          DatabaseWorkflow.Screen.EntryScreen.Field.Birthdate(
              DatabaseTextFormat.DateFormat
                  .format(
                      Calendar.getInstance()
                          .apply {
                            set(year, month, dayOfMonth)
                          }
                          .time
                  )
          ))
    }
  }

  internal class BirthdateTextListener(
    private val rendering: DatabaseWorkflow.Screen.EntryScreen
  ) : Function1<String, Unit> {
    override fun invoke(it: String) {
      // Typed text is formatted as date input before it is reported as the birthdate.
      val birthdateInput = DatabaseTextFormat.DateFormat.formatDateInput(it)
      rendering.onTextChange(
              DatabaseWorkflow.Screen.EntryScreen.Field.Birthdate(birthdateInput))
    }
  }

  /**
   * Wraps each text change as a City field and passes it to the rendering.
   */
  internal class CityListener(
    private val rendering: DatabaseWorkflow.Screen.EntryScreen
  ) : Function1<String, Unit> {
    override fun invoke(it: String) {
      rendering.onTextChange(DatabaseWorkflow.Screen.EntryScreen.Field.City(it))
    }
  }

  /**
   * Wraps each text change as a FirstName field and passes it to the rendering.
   */
  internal class FirstNameListener(
    private val rendering: DatabaseWorkflow.Screen.EntryScreen
  ) : Function1<String, Unit> {
    override fun invoke(it: String) {
      rendering.onTextChange(DatabaseWorkflow.Screen.EntryScreen.Field.FirstName(it))
    }
  }

  /**
   * Built anew on each rendering with that rendering's IdNumberForm, so idNumberForm.idNumber is
   * the value the field was last shown. editText is the field this listener watches and is used to
   * rewrite its text. If the rewrite notifies the listener again, the new text equals both the
   * formatted and the stored value, so nothing more happens.
   */
  internal class IdNumberListener(
    private val idNumberForm: DatabaseState.EnteringDatabase.Form.IdNumberForm,
    private val rendering: DatabaseWorkflow.Screen.EntryScreen,
    private val editText: EditText
  ) : Function1<String, Unit> {
    override fun invoke(it: String) {
      val formattedIdNumber =
        DatabaseTextFormat.IdNumberFormat.formatIdNumberInput(it, idNumberForm.type)

      // Only a formatted value that differs from the stored one is reported; when it matches but the
      // raw text differs, the text is rewritten instead.
      if (formattedIdNumber != idNumberForm.idNumber) {
        rendering.onTextChange(
          DatabaseWorkflow.Screen.EntryScreen.Field.IdNumber(
            formattedIdNumber, idNumberForm.type
          )
        )
      } else if (formattedIdNumber != it) {
        // If the user enters invalid input for the ID number, we update the text to remove the
        // invalid input.
        editText.text.replace(0, editText.text.length, formattedIdNumber)
      }
    }
  }

  /**
   * Wraps each text change as a LastName field and passes it to the rendering.
   */
  internal class LastNameListener(
    private val rendering: DatabaseWorkflow.Screen.EntryScreen
  ) : Function1<String, Unit> {
    override fun invoke(it: String) {
      rendering.onTextChange(DatabaseWorkflow.Screen.EntryScreen.Field.LastName(it))
    }
  }

  internal class PhoneNumberListener(
    private val rendering: DatabaseWorkflow.Screen.EntryScreen
  ) : Function1<String, Unit> {
    override fun invoke(it: String) {
      // normalizeNumber strips separators such as spaces and dashes before the number is reported.
      rendering.onTextChange(
            DatabaseWorkflow.Screen.EntryScreen.Field.PhoneNumber(
              PhoneNumberUtils.normalizeNumber(it)
            )
          )
    }
  }

  /**
   * Wraps each text change as a PostalCode field and passes it to the rendering.
   */
  internal class PostalCodeListener(
    private val rendering: DatabaseWorkflow.Screen.EntryScreen
  ) : Function1<String, Unit> {
    override fun invoke(it: String) {
      rendering.onTextChange(DatabaseWorkflow.Screen.EntryScreen.Field.PostalCode(it))
    }
  }

  /**
   * Wraps each text change as a Street1 field and passes it to the rendering.
   */
  internal class Street1Listener(
    private val rendering: DatabaseWorkflow.Screen.EntryScreen
  ) : Function1<String, Unit> {
    override fun invoke(it: String) {
      rendering.onTextChange(DatabaseWorkflow.Screen.EntryScreen.Field.Street1(it))
    }
  }

  /**
   * Wraps each text change as a Street2 field and passes it to the rendering.
   */
  internal class Street2Listener(
    private val rendering: DatabaseWorkflow.Screen.EntryScreen
  ) : Function1<String, Unit> {
    override fun invoke(it: String) {
      rendering.onTextChange(DatabaseWorkflow.Screen.EntryScreen.Field.Street2(it))
    }
  }

  /**
   * Wraps each text change as a Subdivision field and passes it to the rendering.
   */
  internal class SubdivisionListener(
    private val rendering: DatabaseWorkflow.Screen.EntryScreen
  ) : Function1<String, Unit> {
    override fun invoke(it: String) {
      rendering.onTextChange(DatabaseWorkflow.Screen.EntryScreen.Field.Subdivision(it))
    }
  }
}

/**
 * Two-letter codes offered in the subdivision spinner only when the first rendering's country code
 * is "US". The runner puts an empty entry ahead of them.
 */
private val US_STATES = listOf(
  "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID", "IL", "IN", "IA",
  "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ", "NM",
  "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA",
  "WV", "WI", "WY",
)
