/*
 * Kotlin extension helpers for colours and text fields that the tint code builds on. They cover
 * alpha scaling, darkening, a black-or-white contrast choice, a colour-filter tint for images and
 * a text watcher reduced to one callback.
 */
package app.ui.tint

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import app.ui.commons.extensions.ColorUtils
import kotlin.math.roundToInt

/** The colour with its alpha scaled by factor, e.g. 0.5f halves an opaque colour's alpha. */
fun Int.withAlpha(factor: Float): Int =
    Color.argb((Color.alpha(this) * factor).roundToInt(), Color.red(this), Color.green(this), Color.blue(this))

/** The colour with its HSV value lowered by a fifth. */
fun Int.darker(): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    // Index 2 of the HSV triple is the value. Multiplying by 0.8 takes off a fifth, so applying
    // darker twice leaves 0.64 of it.
    hsv[2] *= 0.8f
    // The original alpha is passed back because colorToHSV does not carry it.
    return Color.HSVToColor(Color.alpha(this), hsv)
}

fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

/** White on a dark colour (brightness below 180, as in the camera tab), black on a light one. */
fun Int.contrastColor(): Int = if (ColorUtils.getBrightnessColor(this) < 180) Color.WHITE else Color.BLACK

/**
 * SRC_IN keeps the image's shape and replaces its colours with color.
 */
fun ImageView.setTint(color: Int) = setColorFilter(color, PorterDuff.Mode.SRC_IN)

fun EditText.textValue(): String = text.toString()

/** Calls callback with the whole text after each change. */
fun EditText.addTextChangedCallback(callback: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    // Only afterTextChanged reports, so the callback sees the finished text once per edit.
    override fun afterTextChanged(s: Editable?) = callback(s.toString())
})
