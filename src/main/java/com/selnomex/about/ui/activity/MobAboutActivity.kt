/*
 * Shows a list of apps passed in through the launching Intent, with a title and a description
 * given as string resource ids in extras. onCreate reads the lazy extras, fills the adapter and
 * sets up a vertical RecyclerView. Tapping a row calls onClickInApp, which opens the detail screen
 * for that app.
 */
package com.selnomex.about.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnomex.about.R
import com.selnomex.about.model.MobApp
import com.selnomex.about.ui.adapter.MobRecyclerAdapter
import kotlinx.android.synthetic.main.activity_about.*

class MobAboutActivity : AppCompatActivity() {

    private val recyclerAdapter by lazy {
        MobRecyclerAdapter(::onClickInApp)
    }

    private val pageTitle by lazy {
        intent?.getIntExtra("B-ABOUT-TITLE", -1)
    }

    private val pageDescription by lazy {
        intent?.getIntExtra("B-ABOUT-DESCRIPTION", -1)
    }

    // Null when there is no intent or no list extra under this key.
    private val apps by lazy {
        intent?.getParcelableArrayListExtra<MobApp>("B-APPS-LIST-EXTRA")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        pageTitle?.let {
            textTitle.text = getString(it)
        }
        pageDescription?.let {
            textDescription.text = getString(it)
        }
        // A missing list becomes an empty adapter instead of null.
        recyclerAdapter.setItems(apps?.toList() ?: listOf())
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerView.adapter = recyclerAdapter
        closeButton.setOnClickListener {
            finish()
        }
    }

    // MobAppDetailActivity reads this MobApp back under the same key and finishes when it is
    // absent.
    private fun onClickInApp(app: MobApp) {
        val intent = Intent(this, MobAppDetailActivity::class.java).apply {
            putExtra("APP-ID-KEY", app)
        }
        startActivity(intent)
    }
}
