/*
 * Models one UI step as either Displaying its components or Submitting them, and makes each
 * variant Parcelable through hand-written writes and reads. Each writeToParcel writes a count
 * before every list or map, then the entries in a fixed order. The matching CREATOR reads the same
 * fields back in that same order, so any field added to one side must be added to the other at the
 * same position. Maps are stored as alternating key and value strings, so an empty map is stored
 * as just the count 0.
 */
package com.jalrador.sdk.inquiry.ui

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk.inquiry.ui.network.UiComponent

public sealed class UiState : Parcelable {
  public class Displaying(
    val components: List<UiComponent>,
    val stepName: String,
    val fieldErrorMessages: Map<String, String> = mapOf(),
  ) : UiState() {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Written order is components, step name, then error messages.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(components.size)
      components.forEach { dest.writeParcelable(it, flags) }
      dest.writeString(stepName)
      dest.writeInt(fieldErrorMessages.size)
      fieldErrorMessages.forEach {
        dest.writeString(it.key)
        dest.writeString(it.value)
      }
    }

    public companion object CREATOR : Parcelable.Creator<Displaying> {
      override fun createFromParcel(parcel: Parcel): Displaying {
        val componentsSize = parcel.readInt()
        val components = mutableListOf<UiComponent>()
        repeat(componentsSize) {
          // A null entry in the parcel makes the !! throw a NullPointerException instead of
          // producing a list with holes.
          components.add(
            parcel.readParcelable(Displaying::class.java.classLoader)!!
          )
        }
        val stepName = parcel.readString()!!
        val fieldErrorMessagesSize = parcel.readInt()
        val fieldErrorMessages = mutableMapOf<String, String>()
        repeat(fieldErrorMessagesSize) {
          // Kotlin evaluates the index before the assigned value, so the key is read before its
          // value, matching the write order; a repeated key keeps its last value.
          fieldErrorMessages[parcel.readString()!!] = parcel.readString()!!
        }
        return Displaying(components, stepName, fieldErrorMessages)
      }

      override fun newArray(size: Int): Array<Displaying?> {
        return arrayOfNulls(size)
      }
    }
  }

  public class Submitting(
    val components: List<UiComponent>,
    val inquiryFields: Map<String, String>,
    val stepName: String,
    val triggeringComponent: UiComponent,
  ) : UiState() {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Written order is components, inquiry fields, step name, then the triggering component, and
     * createFromParcel reads them in that sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(components.size)
      components.forEach { dest.writeParcelable(it, flags) }
      dest.writeInt(inquiryFields.size)
      inquiryFields.forEach {
        dest.writeString(it.key)
        dest.writeString(it.value)
      }
      dest.writeString(stepName)
      dest.writeParcelable(triggeringComponent, flags)
    }

    public companion object CREATOR : Parcelable.Creator<Submitting> {
      override fun createFromParcel(parcel: Parcel): Submitting {
        val componentsSize = parcel.readInt()
        val components = mutableListOf<UiComponent>()
        repeat(componentsSize) {
          components.add(
            parcel.readParcelable(Submitting::class.java.classLoader)!!
          )
        }
        val inquiryFieldsSize = parcel.readInt()
        val inquiryFields = mutableMapOf<String, String>()
        repeat(inquiryFieldsSize) {
          inquiryFields[parcel.readString()!!] = parcel.readString()!!
        }
        val stepName = parcel.readString()!!
        // The triggering component is stored on its own after the step name rather than as a
        // position in the components list.
        val triggeringComponent = parcel.readParcelable<UiComponent>(
          Submitting::class.java.classLoader
        )!!
        return Submitting(components, inquiryFields, stepName, triggeringComponent)
      }

      override fun newArray(size: Int): Array<Submitting?> {
        return arrayOfNulls(size)
      }
    }
  }
}
