/*
 * Supplies the fixed product id used as the default SKU.
 */
package products

object PurchaseProducts {
    fun defaultSku() = "br.com.ixtevik.calculotrabalhista.remove_ads"
}
