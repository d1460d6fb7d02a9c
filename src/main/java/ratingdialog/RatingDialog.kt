/*
 * Rating dialog fragment whose host activity must implement Listener, because both the item
 * handler and onCancel cast requireActivity to it. The Builder collects the icon and the feedback
 * switch into the fragment's arguments. The dialog lists five rows of stars, from five down to
 * one, and routes the choice to the listener.
 */
package ratingdialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import sharing.storeLink

class RatingDialog : DialogFragment() {
    interface Listener {
        fun onRatedPositive()
        fun onFeedbackGiven()
        fun onFeedbackSkipped()
        fun onRatingDismissed()
        fun onDialogCancel()
    }

    class Builder(private val fragmentManager: FragmentManager) {
        private val arguments = Bundle()

        fun setImage(image: Int) = arguments.putInt("image", image)
        fun enableFeedback() = arguments.putBoolean("feedback", true)
        fun show() = RatingDialog().also { it.arguments = arguments }.show(fragmentManager, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val host = requireActivity()
        val listener = host as Listener
        val arguments = requireArguments()
        return AlertDialog.Builder(host).setIcon(arguments.getInt("image")).setTitle("Gostou do app?")
            .setItems(Array(5) { "★".repeat(5 - it) }) { _, item ->
                if (item < 2) {
                    // Items 0 and 1 carry five and four stars; for example, tapping row 1 gives
                    // four stars and counts as positive.
                    listener.onRatedPositive()
                    // Started from the host with request code 10, so the host's onActivityResult
                    // receives the return from the store.
                    host.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(host))), 10)
                } else if (arguments.getBoolean("feedback")) {
                    // A rating of three stars or fewer, with feedback enabled, opens a second
                    // dialog whose buttons and cancel report to the listener.
                    AlertDialog.Builder(host).setTitle("O que podemos melhorar?").setView(EditText(host))
                        .setPositiveButton("Enviar") { _, _ -> listener.onFeedbackGiven() }
                        .setNegativeButton("Pular") { _, _ -> listener.onFeedbackSkipped() }
                        .setOnCancelListener { listener.onDialogCancel() }.show()
                } else listener.onRatingDismissed()
            }
            .setNegativeButton("Agora não") { _, _ -> listener.onRatingDismissed() }.create()
    }

    /**
     * Dismissing by back press or an outside touch also reports onDialogCancel.
     */
    override fun onCancel(dialog: DialogInterface) = (requireActivity() as Listener).onDialogCancel()
}
