/*
 * Models where the database step is: editing its list of forms, sending one finished DatabaseForm,
 * or waiting for the check.
 */
package com.jalrador.sdk.inquiry.database

import com.jalrador.sdk.inquiry.database.network.DatabaseForm

internal sealed class DatabaseState {

  /**
   * errored starts false and is raised when Continue finds a missing or invalid value. forms keeps
   * the order of the step's input fields.
   */
  data class EnteringDatabase(val forms: List<Form>, val errored: Boolean = false) : DatabaseState() {
    sealed class Form {
      data class NameForm(val firstName: String, val lastName: String) : Form()
      data class BirthdateForm(val birthdate: String) : Form()
      data class AddressForm(
        val street1: String,
        val street2: String,
        val city: String,
        val subdivision: String,
        val postalCode: String,
      ) : Form()
      data class IdNumberForm(val type: String, val idNumber: String) : Form()
      data class PhoneNumberForm(val phoneNumber: String) : Form()
    }
  }

  data class Submitting(val form: DatabaseForm) : DatabaseState()

  object Checking : DatabaseState()
}
