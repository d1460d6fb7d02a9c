/*
 * Immutable settings for the FAQ screen. FaqConfig names the asset and bookmark files and the
 * related categories. FaqScreenConfig groups day and night colours, text styles, the header image
 * and toolbar options, all read by FaqActivity.
 */
package faqconfig

data class FaqConfig(
    val bookmarkFileName: String,
    val mostPopularQuestionsFileName: String,
    val source: Source,
    val relatedCategories: List<String>
) {
    /** Questions in assets/[folder]/[questions].json and answers in assets/[folder]/[answers].json, joined by id. */
    data class Source(val folder: String, val questions: String, val answers: String)
}

data class FaqScreenConfig(val style: Style, val assets: Assets, val toolbar: Toolbar) {
    data class Style(val colors: FaqColors, val nightColors: FaqColors, val textStyles: FaqTextStyles)
    data class Assets(val headerImage: Int)
    data class Toolbar(val pageTitle: String, val isStatusBarLight: Boolean, val isNavigationBarLight: Boolean)
}

/**
 * These are colour values, not resource ids: FaqActivity passes them straight to setters such as
 * setBackgroundColor and window.statusBarColor.
 */
data class FaqColors(
    val toolbar: Int,
    val toolbarText: Int,
    val statusBar: Int,
    val navigationBar: Int,
    val background: Int,
    val toolbarIcons: Int,
    val popularBackground: Int,
    val popularText: Int,
    val questionText: Int,
    val answerText: Int,
    val bookmark: Int
)

/** Sizes in sp; questionTypeface is a Typeface style such as Typeface.BOLD. */
data class FaqTextStyles(val questionSize: Float, val questionTypeface: Int, val answerSize: Float)
