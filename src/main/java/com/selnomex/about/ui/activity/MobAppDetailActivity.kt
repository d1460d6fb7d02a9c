/*
 * Shows one MobApp's details under a collapsing app bar, with colors, banner, icon, texts and
 * rating taken from the app's resources. onCreate finishes at once when no app arrived. Otherwise
 * it wires the open button to a view intent and adds a scroll listener that swaps the title, icon
 * tint and status-bar style as the bar collapses. Then it binds the details.
 */
package com.selnomex.about.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.selnomex.about.R
import com.selnomex.about.model.MobApp
import kotlinx.android.synthetic.main.activity_app_detail.*

class MobAppDetailActivity : AppCompatActivity() {

    private val app by lazy {
        intent?.extras?.getParcelable<MobApp>("APP-ID-KEY")
    }

    // Falls back to the default header text color when the app is null, so the scroll listener
    // always has a tint.
    private val headerTextColor by lazy {
        ContextCompat.getColor(this, app?.headerTextColor ?: R.color.defaultHeaderTextColor)
    }

    private val appDetailTitle by lazy {
        getString(R.string.appDetailTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_detail)
        setSupportActionBar(toolbar)
        // Returning skips the listener and binding steps, which all read the app.
        if (app == null) {
            finish()
            return
        }
        openButton.setOnClickListener {
            openUrl(app?.url)
        }
        appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            private var isShow = true
            // -1 means not yet read; the first callback stores totalScrollRange and later
            // callbacks reuse it.
            private var scrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset is 0 when the bar is expanded and grows negative as it collapses,
                // so the sum is the height still visible. For example, a range of 600 and an
                // offset of -480 give 120, which is within 150, so the collapsed title is shown.
                if (scrollRange + verticalOffset <= 150) {
                    collapsing.title = appDetailTitle
                    isShow = true
                    toolbar.navigationIcon?.setColorFilter(headerTextColor, PorterDuff.Mode.SRC_IN)
                    if (app?.useLightStatusBar == true) {
                        setLightStatusBar()
                    }
                } else if (isShow) {
                    // isShow limits this branch to the first callback after leaving the collapsed
                    // zone, not every scroll step.
                    collapsing.title = " "
                    isShow = false
                    toolbar.navigationIcon?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                    if (app?.useLightStatusBar == true) {
                        clearLightStatusBar()
                    }
                }
            }
        })
        bindAppDetails()
    }

    // Returns true for every item, so none falls through to the superclass.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    // ANDs with the inverted flag, leaving other system UI flags intact; below API 23 nothing
    // changes.
    private fun clearLightStatusBar() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val systemUiOptions = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility =
                    systemUiOptions.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
        }
    }

    private fun setLightStatusBar() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val systemUiOptions = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility =
                    systemUiOptions.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    // Failures such as no activity handling the intent show a toast instead of propagating.
    private fun openUrl(url: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.openUrlError), Toast.LENGTH_LONG).show()
        }
    }

    private fun bindAppDetails() {
        app?.let { detail ->
            if (detail.useLightStatusBar) {
                setLightStatusBar()
            }
            val headerColor = ContextCompat.getColor(this, detail.headerColor)
            val headerTextColor = ContextCompat.getColor(this, detail.headerTextColor)
            toolbar.navigationIcon?.setColorFilter(headerTextColor, PorterDuff.Mode.SRC_IN)
            collapsing.contentScrim = ColorDrawable(headerColor)
            collapsing.statusBarScrim = ColorDrawable(headerColor)
            collapsing.setCollapsedTitleTextColor(headerTextColor)
            imageBanner.setImageDrawable(ContextCompat.getDrawable(this, detail.banner))
            imageIcon.setImageDrawable(ContextCompat.getDrawable(this, detail.icon))
            textAppName.text = getString(detail.name)
            textAppAbout.text = getString(detail.about)
            textAppCreator.text = detail.creator
            textAppSize.text = getString(R.string.appSize, detail.appSize)
            // One decimal place, e.g. 4.26 shows as 4.3, using the default locale's separator.
            textAppRate.text = String.format("%.1f", detail.rate)
            ratingBar.rating = detail.rate.toFloat()
            // Layer 2 of a RatingBar's progress drawable is the filled-star layer, tinted here
            // with a fixed color.
            val stars = ratingBar.progressDrawable as LayerDrawable
            stars.getDrawable(2).setColorFilter(Color.parseColor("#FBC02D"), PorterDuff.Mode.SRC_IN)
        } ?: finish()
    }

    companion object
}
