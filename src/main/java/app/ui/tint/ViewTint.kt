/*
 * One tint function per widget kind, all taking the same three colours so that
 * ThemeColors.applyColors can call them the same way. Most set the text and link colours and tint
 * the background or the state drawables with the accent. The secondary colour reaches the
 * spinner's drop-down entries. The checkbox, radio button and switch build two-row ColorStateLists
 * keyed on unchecked and checked. The spinner swaps in a SpinnerAdapter and wraps its item
 * listener, and the text input layout writes its hint colours through reflection.
 */
package app.ui.tint

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.ids.ColorIds
import app.ids.DimenIds
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.ViewIds
import app.ui.adapter.SpinnerAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout

fun AutoCompleteTextView.tintAutoCompleteTextView(
    txtColor: Int,
    accentColor: Int,
    secondaryTextColor: Int
) {
    // mutate() keeps the tint from reaching other views that share this drawable's state.
    this.background?.run {
        DrawableTinter.tint(mutate(), accentColor)
    }

    this.setTextColor(txtColor)
    // Hints show at half alpha; for example, an opaque text colour gives alpha 128 (127.5
    // rounded).
    this.setHintTextColor(txtColor.withAlpha(0.5F))
    this.setLinkTextColor(accentColor)
}

fun Button.tintButton(txtColor: Int, accentColor: Int, secondaryTextColor: Int) {
    setTextColor(txtColor)
    // Each button loads and mutates its own copy, so the ripple and layer colours set here stay on
    // this button. The cast needs the drawable's root to be a RippleDrawable.
    val ripple = resources.getDrawable(DrawableIds.ripple_button_background, context.theme).mutate() as RippleDrawable
    // The ripple colour is the accent darkened twice.
    ripple.setColor(accentColor.darker().darker().run { toColorStateList() })

    // Only the layer with id button_background_holder takes the accent. A missing layer gives
    // null, which tint skips.
    DrawableTinter.tint(ripple.findDrawableByLayerId(ViewIds.button_background_holder), accentColor)

    // Replacing the background drops whatever background the layout had set.
    background = ripple
}

fun EditText.tintEditText(txtColor: Int, accentColor: Int, secondaryTextColor: Int) {
    // A null background is skipped, and the text colours below still apply.
    this.background?.run {
        DrawableTinter.tint(mutate(), accentColor)
    }

    this.setTextColor(txtColor)
    this.setHintTextColor(txtColor.withAlpha(0.5f))
    this.setLinkTextColor(accentColor)
}

fun SeekBar.tintSeekBar(txtColor: Int, accentColor: Int, secondaryTextColor: Int) {
    // The tint covers the whole progress drawable. tint skips a null drawable, and the thumb below
    // is skipped when null.
    val progressDrawable = this.progressDrawable
    DrawableTinter.tint(progressDrawable, accentColor)
    thumb?.run {
        DrawableTinter.tint(this, accentColor)
    }
}

fun TextView.tintTextView(txtColor: Int, accentColor: Int, secondaryTextColor: Int) {
    setTextColor(txtColor)
    setLinkTextColor(accentColor)
}

fun androidx.appcompat.widget.AppCompatRadioButton.tintRadioButton(txtColor: Int, accentColor: Int, secondaryTextColor: Int) {
    setTextColor(txtColor)

    // Colours pair with states by index. Unchecked uses the text colour at 60% alpha, and checked
    // uses the accent.
    this.supportButtonTintList = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked)
    ).run {
        val colors = intArrayOf(
            txtColor.withAlpha(0.6f),
            accentColor
        )
        // A negative attribute matches when that state is absent, so every drawable state falls
        // into exactly one of the two rows.
        ColorStateList(this, colors)
    }
}

fun androidx.appcompat.widget.AppCompatCheckBox.tintCheckBox(txtColor: Int, accentColor: Int, secondaryTextColor: Int) {
    setTextColor(txtColor)

    // Built the same way as tintRadioButton's list, so an opaque text colour shows at alpha 153
    // when unchecked.
    this.supportButtonTintList = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked)
    ).run {
        val colors = intArrayOf(
            txtColor.withAlpha(0.6f),
            accentColor
        )
        ColorStateList(this, colors)
    }
}

fun AppCompatSpinner.tintSpinner(txtColor: Int, accentColor: Int, secondaryTextColor: Int) {
    // With no adapter, the method returns before anything is tinted, including the background.
    if (adapter == null) return
    // Copy the current items so the replacement adapter shows the same entries. It only changes
    // their colours and padding.
    val items = Array(adapter.count) { index ->
        adapter.getItem(index)
    }
    val selectedPosition = selectedItemPosition
    // getDimension returns pixels as a float and toInt truncates, for example 12.75 px becomes 12.
    val lrPadding = resources.getDimension(DimenIds.spinner_padding).toInt()
    val spinnerAdapter = SpinnerAdapter(
        context,
        LayoutIds.spinner_item,
        items,
        txtColor,
        secondaryTextColor,
        lrPadding
    )
    // Without this call, ArrayAdapter would use spinner_item for the open list too.
    spinnerAdapter.setDropDownViewResource(LayoutIds.spinner_drop_down_item)
    this.adapter = spinnerAdapter
    // Setting a new adapter resets the selection, so the saved position is restored here.
    setSelection(selectedPosition)
    // Capture the existing listener before replacing it. Reading it after the assignment would
    // return the wrapper itself, and it would then call itself forever.
    val onItemSelectedListener = this.onItemSelectedListener
    // On each selection the wrapper recolours the chosen view, then forwards to the earlier
    // listener if there was one.
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // This assumes the selected item view is a TextView. The root of the spinner item
            // layout must stay a TextView, or this cast throws.
            view?.run {
                (this as TextView).setTextColor(txtColor)
            }
            onItemSelectedListener?.onItemSelected(parent, view, position, id)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Nothing is recoloured here; the call is only passed on.
            onItemSelectedListener?.onNothingSelected(parent)
        }
    }

    // The spinner background is tinted with the text colour, not the accent.
    DrawableTinter.tint(background, txtColor)
}

fun SwitchCompat.tintSwitch(txtColor: Int, accentColor: Int, secondaryTextColor: Int) {
    setTextColor(txtColor)

    // Row 0 is unchecked and row 1 is checked. thumbColor and trackColor list their colours in
    // that order.
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked)
    )

    //  The Thumb Colors
    val unselectedThumbColor = resources.getColor(ColorIds.switchThumbColor)
    // The checked thumb takes the accent unchanged, while the unchecked thumb and track come from
    // the ColorIds resources.
    val selectedThumbColor = accentColor
    val thumbColor = intArrayOf(
        unselectedThumbColor,
        selectedThumbColor
    )

    //  The Track Colors
    val unselectedTrackColor = resources.getColor(ColorIds.switchTrackColor)
    // The checked track is the accent at 30% alpha.
    val selectedTrackColor = accentColor.withAlpha(0.3F)
    // For an opaque accent the checked track gets alpha 77 (255 * 0.3 = 76.5, rounded).
    val trackColor = intArrayOf(
        unselectedTrackColor,
        selectedTrackColor
    )

    //  Thumb Color based on states
    DrawableCompat.setTintList(
        DrawableCompat.wrap(
            thumbDrawable
        ),
        ColorStateList(states, thumbColor)
    )

    //  Track Color based on states
    DrawableCompat.setTintList(
        DrawableCompat.wrap(
            trackDrawable
        ),
        ColorStateList(states, trackColor)
    )
}

fun FloatingActionButton.tintFloatingActionButton(txtColor: Int, accentColor: Int, secondaryTextColor: Int) {
    // The button fill is the accent, and the icon is black or white depending on the accent's
    // brightness; a dark accent gets a white icon.
    backgroundTintList = ColorStateList.valueOf(accentColor)
    setTint(accentColor.contrastColor())
}

fun TextInputLayout.tintTextInputLayout(txtColor: Int, accentColor: Int, secondaryTextColor: Int) {
    // Any failure is printed and swallowed. This includes a layout with no edit text, where !!
    // throws, and a missing field name. Tinting applied before the failure stays applied.
    try {
        editText!!.setTextColor(txtColor)
        editText!!.backgroundTintList = ColorStateList.valueOf(accentColor)

        // The hint is shown at 75% alpha while the field is empty and at the full text colour once
        // it has text. The callback below keeps this in sync as the user types.
        val hintColor = if (editText!!.textValue().isEmpty()) {
            // For example, an opaque text colour gives alpha 191 (255 * 0.75 = 191.25, rounded).
            txtColor.withAlpha(0.75f)
        } else {
            txtColor
        }

        // Hint colours are private fields of TextInputLayout, so they are set via reflection
        val defaultHintTextColorField = TextInputLayout::class.java.getDeclaredField("defaultHintTextColor")
        // setAccessible lifts Java's private access check so that set can write the field.
        defaultHintTextColorField.isAccessible = true
        // A state set of {0} matches every state, so the hint uses this one colour whatever state
        // the field is in.
        defaultHintTextColorField.set(this, ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(hintColor)))

        val focusedTextColorField = TextInputLayout::class.java.getDeclaredField("focusedTextColor")
        focusedTextColorField.isAccessible = true
        // The focused hint takes the accent, again for every state.
        focusedTextColorField.set(this, ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(accentColor)))

        // The Field objects looked up above are reused here, so the reflection lookup happens only
        // once.
        editText!!.addTextChangedCallback { text ->
            val typedHintColor = if (text.isEmpty()) {
                txtColor.withAlpha(0.75f)
            } else {
                txtColor
            }

            // Only the default hint colour is rewritten on each edit; the focused colour set above
            // stays the accent.
            defaultHintTextColorField.set(
                this@tintTextInputLayout, ColorStateList(
                    arrayOf(intArrayOf(0)),
                    intArrayOf(typedHintColor)
                )
            )
        }
    } catch (ne: Exception) {
        // The stack trace goes to standard error, and the caller sees no exception.
        ne.printStackTrace()
    }
}
