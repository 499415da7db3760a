/*
 * Shows charging stations in a dialog whose list is sized from the screen metrics. setStations
 * replaces the contents of stations and notifies the inner adapter, which reads that same list on
 * every count and row bind, so the two share state only through stations. Rows are recycled by
 * keeping a Holder in each row view's tag. setupList runs from onCreate, so list and the adapter
 * hookup exist only after the dialog is first created.
 */
package com.chinamobile.iot.easiercharger.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.chinamobile.iot.easiercharger.R
import com.chinamobile.iot.easiercharger.bean.RespSuppluStation

class StationListDialog(
    private val ctx: Activity,
    private val cancelable: Boolean
) : Dialog(ctx, R.style.CustomDialog) {

    /**
     * Assigned in setupList; reading it before the dialog has been created throws because it is
     * still uninitialized.
     */
    lateinit var list: ListView
    private val adapter = StationAdapter()
    /**
     * Shared with StationAdapter; edits made directly to it rather than through setStations are
     * not reported to the adapter.
     */
    val stations: MutableList<RespSuppluStation.DataBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_list)
        setupList()
    }

    private fun setupList() {
        val dm = DisplayMetrics()
        ctx.windowManager.defaultDisplay.getMetrics(dm)
        list = findViewById(R.id.list)
        // The side paddings are saved so they can be written back below with top and bottom set to
        // 0; on a 1080x1920 screen the list becomes 945x1440 pixels.
        val pl = list.paddingLeft
        val pr = list.paddingRight
        // The list takes 7/8 of the screen width and 3/4 of its height
        list.layoutParams = LinearLayout.LayoutParams(
            dm.widthPixels * 7 / 8,
            dm.heightPixels * 3 / 4
        )
        list.setPadding(pl, 0, pr, 0)
        list.adapter = adapter
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
        // Clears the window's default background so only the inflated layout is drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun setStations(l: List<RespSuppluStation.DataBean>) {
        stations.clear()
        stations.addAll(l)
        // Without this call the ListView keeps showing the old row count and contents.
        adapter.notifyDataSetChanged()
    }

    inner class StationAdapter : BaseAdapter() {
        override fun getCount(): Int = stations.size
        override fun getItem(position: Int): Any = stations[position]
        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Inflates a row only when no recycled view is passed and otherwise reuses the Holder from
         * its tag; in both cases the name and address for the position are always rebound.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val holder: Holder
            val view: View
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_list_station, parent, false)
                holder = Holder(view)
                view.tag = holder
            } else {
                view = convertView
                // The cast works because every view passed back here was inflated above, where its
                // tag was set to a Holder.
                holder = convertView.tag as Holder
            }
            holder.nameView.text = stations[position].staname
            holder.addressView.text = stations[position].staaddress
            return view
        }
    }

    inner class Holder(itemView: View) {
        private val rootView: View = itemView
        val nameView: TextView = itemView.findViewById(R.id.tv_sta)
        val addressView: TextView = rootView.findViewById(R.id.tv_sta_add)
    }
}
