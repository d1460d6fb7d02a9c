/*
 * Base activity that builds its view binding lazily with the supplied inflate function and makes
 * the binding's root the content view in onCreate. Subclasses also get an AdManager injected by
 * Koin.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.garbetec.irinterstitial.data.services.ads.AdManager
import org.koin.android.ext.android.inject

abstract class BaseBindingActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    val binding by lazy { inflate(layoutInflater) }
    val adManager: AdManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
