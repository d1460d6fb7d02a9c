/*
 * Exposes one drawable resource id for the FAQ header.
 */
package assets

import br.com.ixtevik.calculotrabalhista.R

object FaqAssets {
    val headerImage = R.drawable.faq_header
}
