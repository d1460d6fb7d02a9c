/*
 * Hand-written view binding for the home layout. inflate builds it from activity_home, and each
 * field looks up its view once through synthetic accessors on the root. Cards are wrapped in small
 * holder classes that expose their inner views.
 */
package br.com.ixtevik.calculotrabalhista.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import br.com.ixtevik.calculotrabalhista.R
import kotlinx.android.synthetic.main.activity_home.view.*

class ActivityHomeBinding(override val root: View) : ViewBinding {
    val toolbar = root.toolbar
    val remoteCard = RemoteCardBinding(root.remoteCard)
    val terminationCard = CardBinding(root.terminationCard)
    val unemploymentCard = CardBinding(root.unemploymentCard)
    val thirteenSalaryCard = CardBinding(root.thirteenSalaryCard)
    val vacationCard = CardBinding(root.vacationCard)
    val overtimeCard = CardBinding(root.overtimeCard)
    val netSalaryCard = CardBinding(root.netSalaryCard)
    val fgtsCard = CardBinding(root.fgtsCard)
    val faqCard = CardBinding(root.faqCard)
    val privacyCard = CardBinding(root.privacyCard)
    val shareCard = CardBinding(root.shareCard)
    val adContainer = root.adContainer

    class CardBinding(val cardView: CardView) {
        /**
         * Assumes the card's first child is a TextView. Any other view there fails with
         * ClassCastException as soon as the binding is built.
         */
        val label = cardView.getChildAt(0) as TextView
    }

    class RemoteCardBinding(val card: CardView) {
        val image = card.image
        val titleText = card.titleText
        val descriptionText = card.descriptionText
        val headerText = card.headerText
    }

    companion object {
        /**
         * Inflates with no parent, so the layout attributes on the layout's root element are
         * ignored.
         */
        fun inflate(inflater: LayoutInflater) = ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null))
    }
}
