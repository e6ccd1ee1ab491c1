/*
 * Builds a screen from a list of server-described UI components. When the runner is constructed,
 * each component in the initial rendering becomes an Android view, and the views are stacked in a
 * packed vertical chain between guidelines of the inflated layout. A branding logo from a footer
 * can be pinned below the bottom guideline. The component-to-view pairs are fixed once, and later
 * renderings only rewire click listeners, field errors and the enabled state on those same views.
 * A button click collects the text of the input fields, keyed by field name, and passes it with
 * the clicked component to the rendering's onClick.
 */
package com.jalrador.sdk.inquiry.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_PACKED
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT_SPREAD
import androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT_WRAP
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.jalrador.sdk.inquiry.ui.databinding.InquiryUiBinding
import com.jalrador.sdk.inquiry.ui.network.UiComponent
import io.noties.markwon.Markwon

/**
 * Views come only from initialRendering, so a later rendering with a different component list adds
 * or removes no views.
 */
internal class UiScreenRunner (
    private val binding: InquiryUiBinding,
    initialRendering: UiWorkflow.Screen.EntryScreen,
    layoutInflater: LayoutInflater,
) : LayoutRunner<UiWorkflow.Screen.EntryScreen> {
    /**
     * Pairs keep the order of initialRendering.components, but Unknown, Footer and Branding
     * entries, and any component missing its required attribute, are dropped, so positions here
     * need not match the source list.
     */
    private val components: List<Pair<UiComponent, View>> =
        with (binding.container.context) {
            // One Markwon instance renders the markdown strings of Text, Title and PrivacyPolicy
            // into their text views.
            val markwon = Markwon.create(this)

            initialRendering
                .components
                .mapNotNull {
                    when (it) {
                        is UiComponent.Unknown -> null
                        is UiComponent.Text -> AppCompatTextView(this).apply {
                            // return@mapNotNull leaves the whole mapping lambda, so a Text without
                            // attributes or text gives no pair at all, even though the TextView
                            // was already created.
                            markwon.setMarkdown(this, it.attributes?.text ?: return@mapNotNull null)
                            setTextAppearance(
                                this@with,
                                R.style.Persona_Text_Body
                            )
                        }
                        is UiComponent.Title -> AppCompatTextView(this).apply {
                            markwon.setMarkdown(this, it.attributes?.text ?: return@mapNotNull null)
                            setTextAppearance(
                                this@with,
                                R.style.Persona_Text_Title
                            )
                        }
                        is UiComponent.PrivacyPolicy -> AppCompatTextView(this).apply {
                            markwon.setMarkdown(this, it.attributes?.text ?: return@mapNotNull null)
                        }
                        is UiComponent.LocalImage -> when (it.attributes?.imageKey ?: return@mapNotNull null) {
                            UiComponent.LocalImage.Image.START_HERO -> AppCompatImageView(this).apply {
                                setImageResource(R.drawable.inquiry_start_hero)
                            }
                            UiComponent.LocalImage.Image.ANIMATED_CHECK -> LottieAnimationView(this).apply {
                                // The posted call runs once the view is attached, which happens
                                // after init adds it to the container.
                                post {
                                    playAnimation()
                                }
                                // Scaling changes only how the animation is drawn, not the size
                                // the view takes in layout.
                                scaleX = 0.5f
                                scaleY = 0.5f
                                setAnimation(R.raw.inquiry_successanimation)
                            }
                            UiComponent.LocalImage.Image.FAILED -> AppCompatImageView(this).apply {
                                setImageResource(R.drawable.inquiry_failed)
                            }
                        }
                        is UiComponent.RemoteImage -> ImageView(this).apply {
                            val url = it.attributes?.url ?: return@mapNotNull null

                            // The Picasso load is likewise deferred until the view is attached.
                            post {
                                Picasso.get().load(Uri.parse(url)).into(this)
                            }
                        }
                        is UiComponent.InputText -> TextInputLayout(this).apply {
                            (it.attributes ?: return@mapNotNull null).let { a ->
                                addView(TextInputEditText(context))
                                // editText is the TextInputEditText added just above; the label
                                // becomes the floating hint.
                                a.prefill?.let { editText?.setText(it) }
                                a.label?.let { hint = it }
                                a.placeholder?.let { placeholderText = it }
                            }
                        }
                        is UiComponent.CompleteButton -> AppCompatButton(this).apply {
                            text = it.attributes?.text ?: return@mapNotNull null
                        }
                        is UiComponent.SubmitButton -> AppCompatButton(this).apply {
                            text = it.attributes?.text ?: return@mapNotNull null
                        }
                        is UiComponent.Footer -> null
                        is UiComponent.Branding -> null
                    }?.let { view ->
                        it to view
                    }
                }
        }

    /**
     * Cloning the inflated container keeps the guidelines' existing constraints. Every component
     * view gets a fresh id, and the edited set is applied once at the end.
     */
    init {
        binding.container.let { container ->
            ConstraintSet().also {
                it.clone(container)
            }.also { set ->
                components.forEach { (_, v) ->
                    v.id = View.generateViewId()
                    // Ids are assigned before connect, because ConstraintSet entries are keyed by
                    // view id.
                    container.addView(v)

                    with (set) {
                        connect(v.id, START, binding.leftGuideline.id, START)
                        connect(v.id, END, binding.rightGuideline.id, END)
                        constrainDefaultHeight(v.id, MATCH_CONSTRAINT_WRAP)
                        // A MATCH_CONSTRAINT width fills the space between the left and right
                        // guidelines.
                        constrainDefaultWidth(v.id, MATCH_CONSTRAINT)
                        setVerticalBias(v.id, 0.5f)
                    }
                }

                // A chain needs at least two views, so a single view gets only the horizontal
                // constraints set above.
                if (components.size > 1) {
                    // CHAIN_PACKED keeps the views together, and the 0.5 vertical bias set on each
                    // view centres the packed group between the top and bottom guidelines.
                    set.createVerticalChain(
                        binding.topGuideline.id,
                        TOP,
                        binding.bottomGuideline.id,
                        BOTTOM,
                        components.map { (_, v) -> v }.map { it.id }.toIntArray(),
                        null,
                        CHAIN_PACKED
                    )
                    // setMargin takes pixels, so every view, the last one included, gets 24 px
                    // below it; three views give two 24 px gaps plus 24 px after the last.
                    components.forEach { (_, v) ->
                        set.setMargin(v.id, BOTTOM, 24)
                    }
                }

                // Footer branding sits between the bottom guideline and the bottom of the container
                initialRendering.components.forEach {
                    // Only a Footer yields a list (empty when its attributes or children are
                    // null); every other type, Unknown included, adds nothing.
                    when (it) {
                        is UiComponent.Unknown -> return@forEach
                        is UiComponent.Text -> null
                        is UiComponent.Title -> null
                        is UiComponent.PrivacyPolicy -> null
                        is UiComponent.LocalImage -> null
                        is UiComponent.RemoteImage -> null
                        is UiComponent.InputText -> null
                        is UiComponent.CompleteButton -> null
                        is UiComponent.SubmitButton -> null
                        is UiComponent.Footer -> it.attributes?.children ?: listOf()
                        is UiComponent.Branding -> null
                    }?.let { footerComponents ->
                        footerComponents.forEach {
                            // Inside a footer only Branding children produce a view, and the logo
                            // shows unless hideLogo is exactly true, so a null hideLogo still
                            // shows it.
                            when (it) {
                                is UiComponent.Branding ->
                                    if (it.attributes?.hideLogo != true) {
                                        AppCompatImageView(container.context).apply {
                                            setImageResource(R.drawable.inquiry_persona_branding)
                                            adjustViewBounds = true
                                            // These logo views are not in components, so their id
                                            // is set here, before they are added.
                                            id = View.generateViewId()
                                        }
                                    } else {
                                        null
                                    }
                                else -> null
                            }?.let { v ->
                                container.addView(v)

                                with (set) {
                                    connect(v.id, START, binding.leftGuideline.id, START)
                                    connect(v.id, END, binding.rightGuideline.id, END)
                                    // Top on the bottom guideline and bottom on the container's
                                    // bottom confine the logo to the strip below the guideline.
                                    connect(v.id, TOP, binding.bottomGuideline.id, TOP)
                                    connect(v.id, BOTTOM, binding.container.id, BOTTOM)
                                    // The spread height fills that strip, and adjustViewBounds
                                    // lets the wrapped width follow the image's aspect ratio.
                                    constrainDefaultHeight(v.id, MATCH_CONSTRAINT_SPREAD)
                                    constrainDefaultWidth(v.id, MATCH_CONSTRAINT_WRAP)
                                    // A bias of 1 pushes the logo to the end side, against the
                                    // right guideline.
                                    setHorizontalBias(v.id, 1f)
                                }
                            }
                        }
                    }
                }
            }.also {
                // All constraints, for the chain and the footer, reach the container in this one
                // call.
                it.applyTo(container)
            }
        }
    }

    /**
     * Runs for each new rendering; listeners are replaced every time, so clicks always call the
     * latest rendering's onClick.
     */
    override fun showRendering(
        rendering: UiWorkflow.Screen.EntryScreen,
        viewEnvironment: ViewEnvironment
    ) {
        components.forEach { (c, v) ->
            when (c) {
                is UiComponent.CompleteButton -> {
                    v.setOnClickListener {
                        // Field values are read when the button is clicked, not when the listener
                        // is set.
                        rendering.onClick(c, getInquiryFields())
                    }
                }
                is UiComponent.SubmitButton -> {
                    v.setOnClickListener {
                        rendering.onClick(c, getInquiryFields())
                    }
                }
                is UiComponent.InputText -> {
                    (v as TextInputLayout).let { layout ->
                        layout.error = c.attributes?.field?.let { f ->
                            rendering.fieldErrors[f]
                        }
                    }

                }
                else -> Unit
            }
            // While loading, every component view is disabled, including text and images, and is
            // re-enabled by the next rendering that is not loading.
            v.isEnabled = !rendering.isLoading
        }
    }

    @VisibleForTesting
    internal fun getInquiryFields(): Map<String, String> {
        // Only InputText components with a non-null field contribute. If two inputs share a field
        // name, toMap keeps the later one.
        return components.mapNotNull { (c, v) ->
            when (c) {
                is UiComponent.InputText -> c.attributes?.let {
                    it.field?.let { key ->
                        key to (v as TextInputLayout).editText?.text.toString()
                    }
                }
                else -> null
            }
        }.toMap()
    }

    /**
     * The companion object itself is the ViewFactory for EntryScreen, delegating to
     * BuilderViewFactory. The inflater uses the container's context when there is one, cloned onto
     * the given context.
     */
    companion object: ViewFactory<UiWorkflow.Screen.EntryScreen> by BuilderViewFactory(
        type = UiWorkflow.Screen.EntryScreen::class,
        viewConstructor = { initialRendering, initialViewEnvironment, context, container ->
            val actualContext = container?.context ?: context
            val layoutInflater = LayoutInflater.from(actualContext).cloneInContext(context)
            InquiryUiBinding.inflate(layoutInflater).let {
                UiScreenRunner(
                    binding = it,
                    initialRendering = initialRendering,
                    layoutInflater = layoutInflater,
                )
            }.also {
                // Registers showRendering on the root view together with the first rendering and
                // environment, so later renderings reach this runner.
                it.binding.root.bindShowRendering(initialRendering, initialViewEnvironment, it::showRendering)
            }.binding.root
        }
    )
}
