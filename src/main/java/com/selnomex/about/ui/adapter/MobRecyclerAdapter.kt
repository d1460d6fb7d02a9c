/*
 * RecyclerView adapter for a list of apps. setItems replaces the whole list and triggers a full
 * rebind. Each bound row shows the app's icon and name resources and passes the app to the click
 * callback.
 */
package com.selnomex.about.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selnomex.about.R
import com.selnomex.about.model.MobApp
import kotlinx.android.synthetic.main.item_mob_app.view.*

class MobRecyclerAdapter(private val onClick: (MobApp) -> Unit) :
    RecyclerView.Adapter<MobRecyclerAdapter.ViewHolder>() {

    private var items = listOf<MobApp>()

    fun setItems(items: List<MobApp>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_mob_app, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = items[position]
        with(holder.itemView) {
            imageItemIcon.setImageResource(app.icon)
            textItemName.setText(app.name)
            // The listener captures the app at this position, and rebinding a recycled row
            // replaces it with the new app.
            setOnClickListener { onClick(app) }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
