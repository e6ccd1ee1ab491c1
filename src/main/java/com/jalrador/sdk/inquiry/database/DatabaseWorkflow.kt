/*
 * Drives the entry step as a three-state machine. EnteringDatabase renders an EntryScreen whose
 * callbacks send actions: a text change replaces the matching form, and continue either sets
 * errored or, once toDatabaseForm builds a payload, moves to Submitting. Submitting runs the
 * update worker behind LoadingScreen; success moves to Checking and an error emits NetworkError.
 * Checking runs the check worker and emits Finished for both Success and Failed. No snapshot is
 * kept, so a restored workflow starts again from initialState.
 */
package com.jalrador.sdk.inquiry.database

import com.jalrador.sdk.inquiry.database.DatabaseState.EnteringDatabase.Form
import com.jalrador.sdk.inquiry.database.network.CheckVerificationWorker
import com.jalrador.sdk.inquiry.database.network.DatabaseForm
import com.jalrador.sdk.inquiry.database.network.UpdateVerificationWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * Asks for the personal details the step lists, sends them and waits until they are checked.
 */
internal class DatabaseWorkflow @Inject constructor(
  private val updateVerificationWorkerFactory: UpdateVerificationWorker.Factory,
  private val checkVerificationWorkerFactory: CheckVerificationWorker.Factory,
) : StatefulWorkflow<DatabaseWorkflow.Input, DatabaseState, DatabaseWorkflow.Output, Any>() {

  /**
   * Each inputFields entry picks a form. "name", "birthdate", "address" and "phone_number" have
   * their own, and any other string becomes an IdNumberForm whose type is that string. prefill
   * supplies starting values by attribute key.
   */
  data class Input(
    val sessionToken: String,
    val verificationToken: String,
    val countryCode: String,
    val inputFields: List<String>,
    val prefill: Map<String, String>,
  )

  sealed class Output {
    object Finished : Output()
    object Canceled : Output()
    object NetworkError : Output()
  }

  sealed class Screen {
    class EntryScreen(
      val forms: List<Form>,
      val countryCode: String,
      val errored: Boolean,
      val onTextChange: (Field) -> Unit,
      val onContinue: () -> Unit,
      val onCancel: () -> Unit,
    ) : Screen() {
      /**
       * Every edit names the field it targets. IdNumber also carries its type, so with both "ssn"
       * and "ssn_last4" present only the form of the matching type changes.
       */
      sealed class Field {
        abstract val value: String

        class FirstName(override val value: String) : Field()
        class LastName(override val value: String) : Field()
        class Birthdate(override val value: String) : Field()
        class Street1(override val value: String) : Field()
        class Street2(override val value: String) : Field()
        class City(override val value: String) : Field()
        class Subdivision(override val value: String) : Field()
        class PostalCode(override val value: String) : Field()
        class PhoneNumber(override val value: String) : Field()
        class IdNumber(override val value: String, val type: String) : Field()
      }
    }

    object LoadingScreen : Screen()
  }

  override fun initialState(props: Input, snapshot: Snapshot?): DatabaseState {
    val prefill = props.prefill
    // distinct drops repeated entries, so ["name", "ssn", "name"] gives two forms in first-seen
    // order. A missing prefill key starts that value as "".
    return DatabaseState.EnteringDatabase(
      props.inputFields.distinct().map { field ->
        when (field) {
          "name" -> Form.NameForm(prefill["nameFirst"].orEmpty(), prefill["nameLast"].orEmpty())
          "birthdate" -> Form.BirthdateForm(prefill["birthdate"].orEmpty())
          "address" -> Form.AddressForm(
            prefill["addressStreet1"].orEmpty(),
            prefill["addressStreet2"].orEmpty(),
            prefill["addressCity"].orEmpty(),
            prefill["addressSubdivision"].orEmpty(),
            prefill["addressPostalCode"].orEmpty(),
          )
          "phone_number" -> Form.PhoneNumberForm(prefill["phoneNumber"].orEmpty())
          else -> Form.IdNumberForm(field, prefill[field].orEmpty())
        }
      }
    )
  }

  override fun snapshotState(state: DatabaseState): Snapshot? = null

  override fun render(renderProps: Input, renderState: DatabaseState, context: RenderContext): Any =
    when (val state = renderState) {
      is DatabaseState.EnteringDatabase -> Screen.EntryScreen(
        forms = state.forms,
        countryCode = renderProps.countryCode,
        errored = state.errored,
        onTextChange = { field ->
          val forms = state.forms.map { it.update(field) }
          if (forms != state.forms) {
            // Sent only when some form changed. Equal lists mean the edit matched no form or
            // repeated the stored value, so no action is sent and no re-render follows.
            context.actionSink.send(action { this.state = state.copy(forms = forms) })
          }
        },
        onContinue = {
          context.actionSink.send(action {
            // Validation runs inside the action. A null payload keeps the user on this screen with
            // errored = true. No action shown here clears that flag, so blank fields stay marked
            // "Required" from then on.
            val form = state.forms.toDatabaseForm(renderProps.countryCode)
            this.state = if (form == null) state.copy(errored = true) else DatabaseState.Submitting(form)
          })
        },
        onCancel = { context.actionSink.send(action { setOutput(Output.Canceled) }) },
      )
      is DatabaseState.Submitting -> {
        // The worker runs for as long as render keeps asking for it in this state; leaving
        // Submitting stops it.
        context.runningWorker(
          updateVerificationWorkerFactory.create(renderProps.sessionToken, renderProps.verificationToken, state.form)
        ) { response ->
          action {
            when (response) {
              UpdateVerificationWorker.Response.Success -> this.state = DatabaseState.Checking
              UpdateVerificationWorker.Response.Error -> setOutput(Output.NetworkError)
            }
          }
        }
        Screen.LoadingScreen
      }
      DatabaseState.Checking -> {
        context.runningWorker(
          checkVerificationWorkerFactory.create(renderProps.sessionToken, renderProps.verificationToken)
        ) { response ->
          action {
            when (response) {
              // Success and Failed both emit Finished, so this workflow reports no verdict of its
              // own.
              CheckVerificationWorker.Response.Success,
              CheckVerificationWorker.Response.Failed -> setOutput(Output.Finished)
              CheckVerificationWorker.Response.Error -> setOutput(Output.NetworkError)
            }
          }
        }
        Screen.LoadingScreen
      }
    }

  /**
   * Applies an edit only to the form it belongs to, and any other pairing returns the form
   * unchanged. For example, IdNumber("1234", "ssn_last4") updates the ssn_last4 form and leaves an
   * "ssn" form as it was.
   */
  private fun Form.update(field: Screen.EntryScreen.Field): Form = when {
    this is Form.NameForm && field is Screen.EntryScreen.Field.FirstName -> copy(firstName = field.value)
    this is Form.NameForm && field is Screen.EntryScreen.Field.LastName -> copy(lastName = field.value)
    this is Form.BirthdateForm && field is Screen.EntryScreen.Field.Birthdate -> copy(birthdate = field.value)
    this is Form.AddressForm && field is Screen.EntryScreen.Field.Street1 -> copy(street1 = field.value)
    this is Form.AddressForm && field is Screen.EntryScreen.Field.Street2 -> copy(street2 = field.value)
    this is Form.AddressForm && field is Screen.EntryScreen.Field.City -> copy(city = field.value)
    this is Form.AddressForm && field is Screen.EntryScreen.Field.Subdivision -> copy(subdivision = field.value)
    this is Form.AddressForm && field is Screen.EntryScreen.Field.PostalCode -> copy(postalCode = field.value)
    this is Form.PhoneNumberForm && field is Screen.EntryScreen.Field.PhoneNumber -> copy(phoneNumber = field.value)
    this is Form.IdNumberForm && field is Screen.EntryScreen.Field.IdNumber && type == field.type -> copy(idNumber = field.value)
    else -> this
  }

  /**
   * The attributes to send, or null while a required value is missing or invalid.
   */
  private fun List<Form>.toDatabaseForm(countryCode: String): DatabaseForm? {
    // Forms are checked in order, and the first invalid one returns null at once. A birthdate that
    // toIsoDate cannot convert counts as invalid.
    val fields = mutableMapOf<String, String>()
    for (form in this) {
      when (form) {
        is Form.NameForm -> {
          // A blank name part fails the whole payload. Kept values are trimmed, so " Alex " is
          // sent as "Alex".
          if (form.firstName.isBlank() || form.lastName.isBlank()) return null
          fields["nameFirst"] = form.firstName.trim()
          fields["nameLast"] = form.lastName.trim()
        }
        is Form.BirthdateForm -> fields["birthdate"] = DatabaseTextFormat.DateFormat.toIsoDate(form.birthdate) ?: return null
        is Form.AddressForm -> {
          // Street 1, city and postal code are required. Street 2 and subdivision are sent only
          // when not blank, and the subdivision, which comes from the spinner list, is sent
          // untrimmed.
          if (form.street1.isBlank() || form.city.isBlank() || form.postalCode.isBlank()) return null
          fields["addressStreet1"] = form.street1.trim()
          if (form.street2.isNotBlank()) fields["addressStreet2"] = form.street2.trim()
          fields["addressCity"] = form.city.trim()
          if (form.subdivision.isNotBlank()) fields["addressSubdivision"] = form.subdivision
          fields["addressPostalCode"] = form.postalCode.trim()
        }
        is Form.PhoneNumberForm -> {
          // Counts digits anywhere in the stored number: "5551234" has 7 and passes, while
          // "555123" has 6 and fails. The number is sent as stored.
          if (form.phoneNumber.count { it.isDigit() } < 7) return null
          fields["phoneNumber"] = form.phoneNumber
        }
        is Form.IdNumberForm -> {
          // Separators are dropped before the length check: "123-45-6789" gives "123456789", 9
          // characters, which completes "ssn". Other types need only one letter or digit. The type
          // string itself is the attribute key.
          val digits = form.idNumber.filter { it.isLetterOrDigit() }
          val complete = when (form.type) {
            "ssn" -> digits.length == 9
            "ssn_last4" -> digits.length == 4
            else -> digits.isNotEmpty()
          }
          if (!complete) return null
          fields[form.type] = digits
        }
      }
    }
    // The country code comes from the props, not from the forms.
    return DatabaseForm(countryCode, fields)
  }
}
