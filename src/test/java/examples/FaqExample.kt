package examples

import android.widget.TextView
import br.com.ixtevik.calculotrabalhista.R
import com.ixtevik.fgts.commons.faq.CustomFaqActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The FAQ screen's example (README): open, tap a question, bookmark another, reopen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaqExample {
    @Test
    fun run() {
        val faq = buildActivity(CustomFaqActivity::class.java).setup().visible().get()
        val questions = faq.window.decorView.touchables.filter { it.id == R.id.faqQuestion }.map { it as TextView }
        println("tap: ${questions[0].text}")
        questions[0].performClick()
        println("bookmark: ${questions[1].text}")
        (questions[1].parent as android.view.View).findViewById<TextView>(R.id.faqBookmark).performClick()
        show(faq, "faq")
        println("reopen")
        show(buildActivity(CustomFaqActivity::class.java).setup().visible().get(), "faq_reopened")
    }
}
