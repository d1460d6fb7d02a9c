package com.ixtevik.fgts.commons.faq

import android.graphics.drawable.ColorDrawable
import kotlinx.android.synthetic.main.activity_faq.*
import kotlinx.android.synthetic.main.item_faq.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomFaqActivityTest {
    private fun open() = buildActivity(CustomFaqActivity::class.java).setup().visible().get()

    @Test
    fun showsItsConfigPopularQuestionsFirstAnAnswerOnTapAndKeepsBookmarks() {
        val faq = open()
        val rows = (2 until faq.faqList.childCount).map { faq.faqList.getChildAt(it) }
        assertEquals("Tudo sobre FGTS!", faq.faqToolbar.title)
        assertEquals(0xFF1565C0.toInt(), (faq.faqToolbar.background as ColorDrawable).color)
        assertEquals(listOf("Como consulto o meu saldo?", "Quando posso sacar o FGTS?", "O que é o FGTS?",
            "Qual é a multa na demissão sem justa causa?"), rows.map { it.faqQuestion.text.toString() })
        rows[0].faqQuestion.performClick()
        assertTrue(rows[0].faqAnswer.text.startsWith("Pelo aplicativo oficial") && rows[0].faqAnswer.isShown)
        rows[2].faqBookmark.performClick()
        val reopened = open().faqList
        assertEquals("☆☆★☆", (2 until reopened.childCount).joinToString("") { reopened.getChildAt(it).faqBookmark.text })
    }
}
