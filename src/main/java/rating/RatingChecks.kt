/*
 * Decides when to offer a rating prompt from counters and flags in the default shared preferences.
 * The preference keys come from string resources, and missing keys read as 0 or false.
 */
package rating

import android.content.Context
import android.preference.PreferenceManager
import br.com.ixtevik.calculotrabalhista.R.string.*

private val Context.preferences get() = PreferenceManager.getDefaultSharedPreferences(this)
private fun Context.count(key: Int) = preferences.getInt(getString(key), 0)
private fun Context.flag(key: Int) = preferences.getBoolean(getString(key), false)

class PrimaryActionRatingCheck(private val context: Context, private val calculations: Int) {
    // Example: with a threshold of 3 and 3 stored calculations, the prompt shows only if there is
    // no positive rating and no prompt yet this session.
    fun shouldShow() = context.count(preference_number_of_calculations) >= calculations && !context.flag(preference_already_rated_positive) &&
        !context.flag(preference_has_showed_app_rating_on_primary_action_in_current_session)
}

class BackPressRatingCheck(private val context: Context, private val presses: Int) {
    fun shouldShow() = context.count(preference_back_button_pressed_times) >= presses && !context.flag(preference_already_rated_positive)
}

class RatingPromptReset(private val context: Context) {
    /**
     * Clears only the per-session flag; apply writes asynchronously.
     */
    fun reset() = context.preferences.edit()
        .putBoolean(context.getString(preference_has_showed_app_rating_on_primary_action_in_current_session), false).apply()
}
