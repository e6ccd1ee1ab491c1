/*
 * Describes server-sent UI components as a sealed hierarchy that Moshi can parse polymorphically
 * and Android can pass through Parcels. The adapter factory from createAdapter reads each JSON
 * object's "type" field, matches it to the type constant in a subclass's companion, and hands the
 * object to that subclass's generated adapter. Each concrete component holds a name and a nullable
 * Attributes object of its own shape. Footer's attributes contain further components, which get
 * the same parsing when the factory is registered with the Moshi instance.
 */
package com.jalrador.sdk.inquiry.ui.network

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.android.parcel.Parcelize

/**
 * Polymorphic [JsonAdapter.Factory] definition for UI components, and builtin UI components. The components are
 * designated by their "type" field, which determines how the rest of the JSON object will be parsed.
 */
sealed class UiComponent(open val name: String) : Parcelable {
    companion object {
        /**
         * A new subclass must be registered here under its type constant, or JSON with that type
         * falls through to Unknown. Because of withDefaultValue, an unrecognized label yields the
         * Unknown singleton instead of failing the whole parse.
         */
        fun createAdapter(): JsonAdapter.Factory =
            PolymorphicJsonAdapterFactory.of(UiComponent::class.java, "type")
                .withDefaultValue(Unknown)
                .withSubtype(Text::class.java, Text.type)
                .withSubtype(Title::class.java, Title.type)
                .withSubtype(PrivacyPolicy::class.java, PrivacyPolicy.type)
                .withSubtype(LocalImage::class.java, LocalImage.type)
                .withSubtype(RemoteImage::class.java, RemoteImage.type)
                .withSubtype(CompleteButton::class.java, CompleteButton.type)
                .withSubtype(SubmitButton::class.java, SubmitButton.type)
                .withSubtype(Footer::class.java, Footer.type)
                .withSubtype(Branding::class.java, Branding.type)
                .withSubtype(InputText::class.java, InputText.type)
    }

    // Default value for components with an unrecognized type.
    @Parcelize
    object Unknown : UiComponent("unknown")

    /**
     * Parcelize writes the name and attributes, and the nested Attributes classes are Parcelable
     * themselves, so a component parsed from JSON can go into a Bundle whole.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    class Branding(
        override val name: String,
        val attributes: Attributes?
    ) : UiComponent(name) {
        companion object {
            /**
             * Matches JSON such as {"type": "persona_branding", "name": ..., "attributes": {...}},
             * which parses to Branding.
             */
            const val type: String = "persona_branding"
        }

        /**
         * hideLogo is nullable, so an attributes object without that key parses with null rather
         * than failing.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        class Attributes(
            val hideLogo: Boolean?
        ) : Parcelable
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    class InputText(
        override val name: String,
        val attributes: Attributes?
    ) : UiComponent(name) {
        companion object {
            const val type: String = "input_text"
        }

        /**
         * Every field here is nullable, so an attributes object that is empty or partial still
         * parses, and callers must handle each value being missing.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        class Attributes(
            val field: String?,
            val prefill: String?,
            val label: String?,
            val placeholder: String?
        ) : Parcelable
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    class Footer(
        override val name: String,
        val attributes: Attributes?
    ) : UiComponent(name) {
        companion object {
            const val type: String = "footer"
        }

        /**
         * If the key is absent, the generated adapter uses this default, so a footer without
         * children yields an empty list. Each child goes through the polymorphic factory, and
         * unrecognized child types become Unknown.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        class Attributes(
            val children: List<UiComponent> = emptyList()
        ) : Parcelable
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    class SubmitButton(
        override val name: String,
        val attributes: Attributes?
    ) : UiComponent(name) {
        companion object {
            const val type: String = "button_submit"
        }

        /**
         * text is non-null with no default, so an attributes object that lacks it makes the
         * generated adapter throw. A null or missing attributes object is still accepted.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        class Attributes(
            val text: String
        ) : Parcelable
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    class CompleteButton(
        override val name: String,
        val attributes: Attributes?
    ) : UiComponent(name) {
        companion object {
            const val type: String = "button_complete"
        }

        /**
         * Has the same shape as SubmitButton's attributes and differs only in the type label that
         * selects it.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        class Attributes(
            val text: String
        ) : Parcelable
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    class RemoteImage(
        override val name: String,
        val attributes: Attributes?
    ) : UiComponent(name) {
        companion object {
            const val type: String = "image_remote"
        }

        /**
         * url is required whenever attributes are present.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        class Attributes(
            val url: String
        ) : Parcelable
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    class LocalImage(
        override val name: String,
        val attributes: Attributes?
    ) : UiComponent(name) {
        companion object {
            const val type: String = "image_local"
        }

        /**
         * imageKey is read through the Image enum adapter, so a key string outside the names
         * declared below fails the parse.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        class Attributes(
            val imageKey: Image
        ) : Parcelable

        @JsonClass(generateAdapter = false)
        enum class Image {
            @Json(name = "start_hero")
            START_HERO,

            @Json(name = "animated_check")
            ANIMATED_CHECK,

            /**
             * The JSON name "failed_icon" differs from the constant name, so code that compares
             * wire strings must use "failed_icon".
             */
            @Json(name = "failed_icon")
            FAILED,
        }
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    class PrivacyPolicy(
        override val name: String,
        val attributes: Attributes?
    ) : UiComponent(name) {
        companion object {
            const val type: String = "privacy_policy"
        }

        /**
         * Follows the same required-text rule as the other text-carrying components.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        class Attributes(
            val text: String
        ) : Parcelable
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    class Title(
        override val name: String,
        val attributes: Attributes?
    ) : UiComponent(name) {
        companion object {
            const val type: String = "title"
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        class Attributes(
            val text: String
        ) : Parcelable
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    class Text(
        override val name: String,
        val attributes: Attributes?
    ) : UiComponent(name) {
        companion object {
            const val type: String = "text"
        }

        /**
         * This class has the same attribute shape as Title and is told apart from it only by the
         * "text" type label.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        class Attributes(
            val text: String
        ) : Parcelable
    }
}
