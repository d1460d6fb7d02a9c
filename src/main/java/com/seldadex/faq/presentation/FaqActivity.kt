/*
 * Base FAQ screen whose subclasses supply the content and screen configs. onCreate applies day or
 * night colours, system bar flags and the toolbar. It then reads questions and answers from JSON
 * assets keyed by id and inflates one row per question, with popular questions first. Tapping a
 * row toggles its answer. Tapping its star toggles a bookmark in one list shared by all rows, and
 * the list is rewritten to a file in app storage on every change.
 */
package com.seldadex.faq.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import br.com.ixtevik.calculotrabalhista.R
import faqconfig.FaqConfig
import faqconfig.FaqScreenConfig
import kotlinx.android.synthetic.main.activity_faq.*
import kotlinx.android.synthetic.main.item_faq.view.*
import org.json.JSONArray
import java.io.File

abstract class FaqActivity : AppCompatActivity() {
    abstract fun provideFaqConfig(): FaqConfig
    abstract fun provideScreenConfig(): FaqScreenConfig

    /**
     * Lazy because filesDir needs the attached context, which is not available while properties
     * initialise.
     */
    private val bookmarkFile by lazy { File(filesDir, provideFaqConfig().bookmarkFileName) }
    private val bookmarks by lazy { if (bookmarkFile.exists()) ids(bookmarkFile.readText()).toMutableList() else mutableListOf() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        val config = provideFaqConfig()
        val screen = provideScreenConfig()
        // Only the night bits of uiMode decide: UI_MODE_NIGHT_YES picks nightColors, while NO or
        // undefined fall back to the day colours.
        val night = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val colors = if (night) screen.style.nightColors else screen.style.colors
        window.statusBarColor = colors.statusBar
        window.navigationBarColor = colors.navigationBar
        // Starts from the current flags and ORs in the light-bar bits, so this code only sets
        // those bits and never clears them.
        var flags = window.decorView.systemUiVisibility
        if (screen.toolbar.isStatusBarLight) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (screen.toolbar.isNavigationBarLight) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.decorView.systemUiVisibility = flags
        faqToolbar.title = screen.toolbar.pageTitle
        faqToolbar.setBackgroundColor(colors.toolbar)
        faqToolbar.setTitleTextColor(colors.toolbarText)
        faqToolbar.navigationIcon?.setTint(colors.toolbarIcons)
        faqToolbar.setNavigationOnClickListener { finish() }
        faqHeader.setImageResource(screen.assets.headerImage)
        faqList.setBackgroundColor(colors.background)
        faqRelated.isVisible = config.relatedCategories.isNotEmpty()
        faqRelated.text = config.relatedCategories.joinToString()

        val source = config.source
        val questions = read("${source.folder}/${source.questions}.json", "question")
        val answers = read("${source.folder}/${source.answers}.json", "answer")
        // Popular ids with no question are dropped, and the popular file's order is kept.
        val popular = ids(asset(config.mostPopularQuestionsFileName)).filter { it in questions }
        val styles = screen.style.textStyles
        // For example, questions 1,2,3 with popular [3] give rows in the order 3,1,2, because the
        // set difference keeps asset order.
        for (id in popular + (questions.keys - popular)) {
            val row = layoutInflater.inflate(R.layout.item_faq, faqList, false)
            val isPopular = id in popular
            if (isPopular) row.faqQuestion.setBackgroundColor(colors.popularBackground)
            row.faqQuestion.text = questions[id]
            row.faqQuestion.textSize = styles.questionSize
            row.faqQuestion.setTypeface(null, styles.questionTypeface)
            row.faqQuestion.setTextColor(if (isPopular) colors.popularText else colors.questionText)
            row.faqQuestion.setOnClickListener { row.faqAnswer.isVisible = !row.faqAnswer.isVisible }
            row.faqAnswer.text = answers[id]
            row.faqAnswer.textSize = styles.answerSize
            row.faqAnswer.setTextColor(colors.answerText)
            row.faqBookmark.setTextColor(colors.bookmark)
            fun showBookmark() = row.faqBookmark.setText(if (id in bookmarks) "★" else "☆")
            showBookmark()
            row.faqBookmark.setOnClickListener {
                // remove returns false when the id is absent, so this one statement unbookmarks
                // the id or else adds it.
                if (!bookmarks.remove(id)) bookmarks += id
                // Rewrites the whole list as a JSON array of ints on every toggle.
                bookmarkFile.writeText(JSONArray(bookmarks).toString())
                showBookmark()
            }
            faqList.addView(row)
        }
    }

    private fun asset(name: String) = assets.open(name).reader().use { it.readText() }

    /**
     * For example, "[3,1]" gives listOf(3, 1); entries that cannot be read as ints throw
     * JSONException.
     */
    private fun ids(json: String) = JSONArray(json).let { ids -> List(ids.length()) { ids.getInt(it) } }

    /** Maps each entry's id to its [field], in the asset's order. */
    private fun read(asset: String, field: String): Map<Int, String> {
        val entries = JSONArray(asset(asset))
        // Duplicate ids keep the last entry's text, because associate overwrites earlier keys.
        return (0 until entries.length()).map { entries.getJSONObject(it) }.associate { it.getInt("id") to it.getString(field) }
    }
}
