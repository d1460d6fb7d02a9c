package com.ixtevik.fgts.commons.faq

import android.graphics.drawable.ColorDrawable
import android.view.View
import br.com.ixtevik.calculotrabalhista.R
import kotlinx.android.synthetic.main.activity_faq.*
import kotlinx.android.synthetic.main.item_faq.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomFaqActivityTest {
    private fun open() = buildActivity(CustomFaqActivity::class.java).setup().get()
    private fun rows(faq: CustomFaqActivity) = (0 until faq.faqList.childCount).map { faq.faqList.getChildAt(it) }
        .filter { it.faqQuestion != null }

    @Test
    fun showsTheConfiguredFaqPopularFirstAndAnAnswerOnTap() {
        val faq = open()
        assertEquals("Tudo sobre FGTS!", faq.faqToolbar.title)
        assertEquals(R.drawable.faq_header, shadowOf(faq.faqHeader.drawable).createdFromResId)
        assertFalse(faq.faqRelated.isShown)
        assertEquals(listOf("Como consulto o meu saldo?", "Quando posso sacar o FGTS?", "O que é o FGTS?",
            "Qual é a multa na demissão sem justa causa?"), rows(faq).map { it.faqQuestion.text.toString() })
        assertEquals(0xFF1565C0.toInt(), (faq.faqToolbar.background as ColorDrawable).color)
        assertEquals(16f, rows(faq)[0].faqQuestion.textSize, 0f)
        val first = rows(faq)[0]
        assertEquals(View.GONE, first.faqAnswer.visibility)
        first.faqQuestion.performClick()
        assertEquals(View.VISIBLE, first.faqAnswer.visibility)
        assertTrue(first.faqAnswer.text.startsWith("Pelo aplicativo oficial"))
    }

    @Test
    fun aBookmarkSurvivesReopening() {
        rows(open())[2].faqBookmark.performClick()
        assertEquals(listOf("☆", "☆", "★", "☆"), rows(open()).map { it.faqBookmark.text.toString() })
    }
}
