package products

object PurchaseProducts {
    /** The in-app product that removes the ads. */
    fun defaultSku() = "br.com.ixtevik.calculotrabalhista.remove_ads"
}
