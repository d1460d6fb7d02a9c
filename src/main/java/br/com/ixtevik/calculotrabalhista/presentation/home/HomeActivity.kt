/*
 * Home screen that shows a set of calculator cards plus one remotely configured card, sends each
 * tap to analytics and opens the matching screen, and decides when a rating dialog interrupts the
 * user. Every card tap goes through onCardClicked, which logs a generic event and then dispatches
 * on the card key. A back press increments a persisted counter. When the back-press check
 * approves, the exit is deferred by marking it pending on the state view model and showing the
 * dialog; onDialogCancel later finishes the activity. Rating counters and flags live in the
 * default SharedPreferences under keys taken from string resources.
 */
package br.com.ixtevik.calculotrabalhista.presentation.home

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.core.view.isVisible

import br.com.ixtevik.calculotrabalhista.R
import br.com.ixtevik.calculotrabalhista.databinding.ActivityHomeBinding
import br.com.ixtevik.calculotrabalhista.presentation.features.emergency.CustomEmergencyActivity
import br.com.ixtevik.calculotrabalhista.presentation.features.netsalary.CustomNetSalaryActivity
import br.com.ixtevik.calculotrabalhista.presentation.features.overtime.CustomOvertimeActivity
import br.com.ixtevik.calculotrabalhista.presentation.features.termination.CustomTerminationActivity
import br.com.ixtevik.calculotrabalhista.presentation.features.thirteensalary.CustomThirteenSalaryActivity
import br.com.ixtevik.calculotrabalhista.presentation.features.unemployment.CustomUnemploymentActivity
import br.com.ixtevik.calculotrabalhista.presentation.features.vacation.CustomVacationActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import com.ixtevik.fgts.commons.faq.CustomFaqActivity

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

import base.BaseBindingActivity
import extensions.getColorFromAttr
import extensions.openUrl
import privacy.PrivacyPolicy
import rating.BackPressRatingCheck
import rating.PrimaryActionRatingCheck
import rating.RatingPromptReset
import ratingdialog.RatingDialog
import remotecard.RemoteCardConfig
import sharing.openLink
import sharing.shareApp
import state.HomeStateViewModel
import tracking.sendEvent

/**
 * Implements RatingDialog.Listener, so the dialog started in handleRatingPrompt reports its
 * outcome through the overrides below.
 */
class HomeActivity : BaseBindingActivity<ActivityHomeBinding>({ inflater -> ActivityHomeBinding.inflate(inflater) }), RatingDialog.Listener {
    // Holds the exit-pending flag that onBackPressed sets and onDialogCancel consumes.
    private val stateViewModel: HomeStateViewModel by lazy { getViewModel() }
    // All of these are lazy, so Koin and Firebase are only resolved on first use, not when the
    // activity is constructed.
    private val ratingManager: PrimaryActionRatingCheck by lazy { getKoin().get() }
    private val backPressManager: BackPressRatingCheck by lazy { getKoin().get() }
    private val sessionManager: RatingPromptReset by lazy { getKoin().get() }
    private val analytics: FirebaseAnalytics by lazy { Firebase.analytics }
    private val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    // Only REQUEST_MARKET_RATING is compared with an activity request code. The other two are
    // reasons passed to handleRatingPrompt to choose which counter to zero.
    private companion object {
        const val REQUEST_MARKET_RATING: Int = 10
        const val REQUEST_PRIMARY_ACTION: Int = 0
        const val REQUEST_BACK_BUTTON_DOUBLE_PRESS: Int = 1
    }

    // The tracking event with the card key is sent for any key, even one no branch matches, which
    // then does nothing more. PRIVACY opens its URL without logging a per-card analytics event.
    private fun onCardClicked(card: String) {
        sendEvent("CALCULO_TRABALHISTA_CLICOU_CARD") {
            putString("card", card)
        }
        when (card) {
            "REMOTE_CARD" -> {
                analytics.logEvent("HOME_CARD_REMOTE_CLICKED", null)
                openLink(this, RemoteCardConfig.link())
            }

            "TERMINATION" -> {
                analytics.logEvent("HOME_RES_CLICKED", null)
                startActivity(Intent(this, CustomTerminationActivity::class.java))
            }

            "UNEMPLOYMENT_INSURANCE" -> {
                analytics.logEvent("HOME_SEGURO_CLICKED", null)
                startActivity(Intent(this, CustomUnemploymentActivity::class.java))
            }

            "THIRTEEN_SALARY" -> {
                analytics.logEvent("HOME_DC_CLICKED", null)
                startActivity(Intent(this, CustomThirteenSalaryActivity::class.java))
            }

            "VACATION" -> {
                analytics.logEvent("HOME_FERIAS_CLICKED", null)
                startActivity(Intent(this, CustomVacationActivity::class.java))
            }

            "OVERTIME" -> {
                analytics.logEvent("HOME_HORAS_CLICKED", null)
                startActivity(Intent(this, CustomOvertimeActivity::class.java))
            }

            "NET_SALARY" -> {
                analytics.logEvent("HOME_SALARIO_CLICKED", null)
                startActivity(Intent(this, CustomNetSalaryActivity::class.java))
            }

            "FGTS" -> {
                analytics.logEvent("HOME_FGTS_EMERG_CLICKED", null)
                startActivity(Intent(this, CustomEmergencyActivity::class.java))
            }

            "FAQ" -> {
                analytics.logEvent("HOME_DOUBTS_CLICKED", null)
                startActivity(Intent(this, CustomFaqActivity::class.java))
            }

            "PRIVACY" -> openUrl(this, PrivacyPolicy.url())
            "SHARE" -> {
                analytics.logEvent("HOME_SHARE_CLICKED", null)
                shareApp(this)
            }
        }
    }

    // The image is loaded and disk-cached whether or not the card is enabled.
    // RemoteCardConfig.title() fills both the title and the header text.
    private fun bindRemoteCard() {
        val remoteCard = binding.remoteCard
        Glide.with(remoteCard.card).load(RemoteCardConfig.imageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(remoteCard.image)
        with(remoteCard) {
            // Visibility is taken from the config on each bind; the click listener is attached
            // even while the card is hidden.
            card.isVisible = RemoteCardConfig.isEnabled()
            card.setOnClickListener { onCardClicked("REMOTE_CARD") }
            titleText.text = RemoteCardConfig.title()
            descriptionText.text = RemoteCardConfig.description()
            headerText.text = RemoteCardConfig.title()
        }
    }

    // The toolbar is set as the action bar before any card is bound. Only the termination card
    // gets the colorPrimary background and colorOnPrimary label; the other cards keep their layout
    // styling.
    private fun setupViews() {
        with(binding) {
            setSupportActionBar(toolbar)
            bindRemoteCard()
            terminationCard.cardView.setCardBackgroundColor(this@HomeActivity.getColorFromAttr(R.attr.colorPrimary))
            terminationCard.label.setTextColor(this@HomeActivity.getColorFromAttr(R.attr.colorOnPrimary))
            terminationCard.cardView.setOnClickListener { onCardClicked("TERMINATION") }
            unemploymentCard.cardView.setOnClickListener { onCardClicked("UNEMPLOYMENT_INSURANCE") }
            thirteenSalaryCard.cardView.setOnClickListener { onCardClicked("THIRTEEN_SALARY") }
            vacationCard.cardView.setOnClickListener { onCardClicked("VACATION") }
            overtimeCard.cardView.setOnClickListener { onCardClicked("OVERTIME") }
            netSalaryCard.cardView.setOnClickListener { onCardClicked("NET_SALARY") }
            fgtsCard.cardView.setOnClickListener { onCardClicked("FGTS") }
            faqCard.cardView.setOnClickListener { onCardClicked("FAQ") }
            privacyCard.cardView.setOnClickListener { onCardClicked("PRIVACY") }
            shareCard.cardView.setOnClickListener { onCardClicked("SHARE") }
            adContainer.load(adManager, "home_specific_name")
        }
    }

    // alreadyGaveFeedback is read before the dialog is shown, so it reflects earlier dialogs and
    // not feedback given in this one. Example: on a back-press prompt with the flag false, only
    // the back-press counter is zeroed. On a later prompt with the flag true, both counters are
    // zeroed and the session manager is reset. A reason other than the two constants zeroes
    // nothing in the when block.
    private fun handleRatingPrompt(reason: Int) {
        val alreadyGaveFeedback = preferences.getBoolean(getString(R.string.preference_already_given_a_feedback), false)
        RatingDialog.Builder(supportFragmentManager).apply {
            setImage(R.drawable.imagery_rate)
            enableFeedback()
            show()
        }
        when(reason) {
            REQUEST_BACK_BUTTON_DOUBLE_PRESS -> {
                preferences.edit().putInt(getString(R.string.preference_back_button_pressed_times), 0).apply()
            }
            REQUEST_PRIMARY_ACTION -> {
                preferences.edit().putInt(getString(R.string.preference_number_of_calculations), 0).apply()
                preferences.edit().putBoolean(getString(R.string.preference_has_showed_app_rating_on_primary_action_in_current_session), true).apply()
            }
        }

        if (alreadyGaveFeedback) {
            preferences.edit().putInt(getString(R.string.preference_number_of_calculations), 0).apply()
            preferences.edit().putInt(getString(R.string.preference_back_button_pressed_times), 0).apply()
            sessionManager.reset()
        }
    }

    // Each callback persists a flag; none of them touches the exit-pending state.
    override fun onRatedPositive() {
        preferences.edit().putBoolean(getString(R.string.preference_already_rated_positive), true).apply()
    }

    override fun onFeedbackGiven() {
        preferences.edit().putBoolean(getString(R.string.preference_already_given_a_feedback), true).apply()
    }

    // Skipping writes the same flag as giving feedback, so either outcome makes the next
    // handleRatingPrompt zero both counters.
    override fun onFeedbackSkipped() {
        preferences.edit().putBoolean(getString(R.string.preference_already_given_a_feedback), true).apply()
    }

    // A dismissal leaves any pending exit in place; only onDialogCancel finishes the activity.
    override fun onRatingDismissed() { /* no op */ }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // All three conditions must hold: the right request code, a RESULT_OK result, and approval
        // from the primary-action check.
        if (requestCode == REQUEST_MARKET_RATING && resultCode == RESULT_OK && ratingManager.shouldShow()) {
            // Zeroes the calculation count and marks the prompt as shown for the current session.
            handleRatingPrompt(REQUEST_PRIMARY_ACTION)
        }
    }

    // The system back behaviour is never invoked here; the activity either finishes directly or
    // stays open behind the dialog.
    override fun onBackPressed() {
        val count = preferences.getInt(getString(R.string.preference_back_button_pressed_times), 0)
        // The counter is stored before shouldShow is asked. Example: a stored value of 2 becomes
        // 3.
        preferences.edit().putInt(getString(R.string.preference_back_button_pressed_times), count + 1).apply()
        if (backPressManager.shouldShow()) {
            // The pending flag is set before the dialog appears, so a cancel from that dialog can
            // complete the exit.
            stateViewModel.setExitPending(true)
            handleRatingPrompt(REQUEST_BACK_BUTTON_DOUBLE_PRESS)
        } else {
            finish()
        }
    }

    // setupViews uses binding, so it runs after super.onCreate.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onDialogCancel() {
        // A null or false value ignores the cancel and keeps the activity open. The flag is
        // cleared before finish, so a repeated cancel does not finish again.
        if (stateViewModel.exitPending().value == true) {
            stateViewModel.setExitPending(false)
            finish()
        }
    }
}
