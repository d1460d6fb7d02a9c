/*
 * Builds the FAQ activity twice to check that popular questions come first and that a bookmark tap
 * survives into a fresh instance through the bookmark file.
 */
package com.ixtevik.fgts.commons.faq

import kotlinx.android.synthetic.main.activity_faq.*
import kotlinx.android.synthetic.main.item_faq.view.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomFaqActivityTest {
    @Test
    fun showsItsQuestionsPopularFirstAndKeepsBookmarks() {
        // Each call builds a new activity that reads the bookmark file again, so the second call
        // shows the saved stars.
        fun rows() = buildActivity(CustomFaqActivity::class.java).setup().get().faqList.run { (2..4).map { getChildAt(it) } }
        val rows = rows()
        assertEquals("Como vejo o saldo? Quando posso sacar? O que é o FGTS?", rows.joinToString(" ") { it.faqQuestion.text })
        rows[1].faqBookmark.performClick()
        assertEquals("☆★☆", rows().joinToString("") { it.faqBookmark.text })
    }
}
