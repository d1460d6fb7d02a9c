/*
 * Configures the shared FAQ screen for this app by overriding two provider methods of FaqActivity
 * with fixed values. The data config names the bookmark file, the most-popular-questions file and
 * the source, and has no related categories. The screen config supplies two color sets and the
 * text styles. It also sets a header image and a toolbar title, with neither the status bar nor
 * the navigation bar set to light.
 */
package com.ixtevik.fgts.commons.faq

import assets.FaqAssets

import com.seldadex.faq.presentation.FaqActivity

import faqconfig.FaqColors
import faqconfig.FaqConfig
import faqconfig.FaqScreenConfig

import theme.faqTextStyles
import theme.primaryPalette
import theme.secondaryPalette

internal class CustomFaqActivity : FaqActivity() {
    /**
     * Returns the config built once per activity instance in the property below.
     */
    override fun provideFaqConfig() = faqConfig
    private val faqConfig = FaqConfig(
        bookmarkFileName = "faq.json",
        mostPopularQuestionsFileName = "fgts_most_popular_questions_ids",
        source = FaqConfig.Source("faq", "faq", "faq"),
        relatedCategories = listOf()
    )

    override fun provideScreenConfig(): FaqScreenConfig = faqScreenConfig
    /**
     * The second FaqColors mostly uses the secondary palette, but its third to sixth entries still
     * come from the primary palette. Each entry calls its palette function again.
     */
    private val faqScreenConfig = FaqScreenConfig(
        FaqScreenConfig.Style(
            FaqColors(
                primaryPalette().primary,
                primaryPalette().onPrimary,
                primaryPalette().primary,
                primaryPalette().onPrimary,
                primaryPalette().surface,
                primaryPalette().onPrimary,
                primaryPalette().primary,
                primaryPalette().onPrimary,
                primaryPalette().secondary,
                primaryPalette().primary,
                primaryPalette().secondary
            ),
            FaqColors(
                secondaryPalette().primary,
                secondaryPalette().onPrimary,
                primaryPalette().primary,
                primaryPalette().onPrimary,
                primaryPalette().surface,
                primaryPalette().onPrimary,
                secondaryPalette().primary,
                secondaryPalette().onPrimary,
                secondaryPalette().secondary,
                secondaryPalette().primary,
                secondaryPalette().secondary
            ),
            faqTextStyles()
        ),
        FaqScreenConfig.Assets(FaqAssets.headerImage),
        FaqScreenConfig.Toolbar(
            pageTitle = "Tudo sobre FGTS!",
            isStatusBarLight = false,
            isNavigationBarLight = false
        )
    )

    /**
     * Empty companion object, which lets extension members be declared on the class's companion.
     */
    companion object
}
