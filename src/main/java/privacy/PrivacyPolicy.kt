/*
 * Supplies the fixed privacy policy address as a string.
 */
package privacy

object PrivacyPolicy {
    fun url() = "https://example.com/privacidade"
}
