/*
 * Two fixed colour palettes as ARGB ints converted from Long literals, plus the FAQ text styles:
 * bold 16sp questions and 14sp answers.
 */
package theme

import android.graphics.Typeface
import faqconfig.FaqTextStyles

data class Palette(val primary: Int, val onPrimary: Int, val surface: Int, val secondary: Int)

fun primaryPalette() = Palette(0xFF1565C0.toInt(), 0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(), 0xFF2E7D32.toInt())

fun secondaryPalette() = Palette(0xFF00695C.toInt(), 0xFFFFFFFF.toInt(), 0xFFECEFF1.toInt(), 0xFF6A1B9A.toInt())

fun faqTextStyles() = FaqTextStyles(questionSize = 16f, questionTypeface = Typeface.BOLD, answerSize = 14f)
