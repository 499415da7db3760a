package com.chinamobile.iot.easiercharger.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.chinamobile.iot.easiercharger.R
import com.chinamobile.iot.easiercharger.util.LogUtil
import com.chinamobile.iot.iotlibs.views.DotImageView

/**
 * Adapter for the message list. Call addItem or clearItems to change the rows, and getItems to
 * reach the list behind them.
 */
class MsgListAdapter(ctx: Context) : BaseAdapter() {

    inner class ViewHolder(view : View) {
        init {
            view.findViewById<View>(R.id.sep)
        }
        val imageView = view.findViewById<DotImageView>(R.id.img)
        val titleView = view.findViewById<TextView>(R.id.title)
        val secondTitleView = view.findViewById<TextView>(R.id.second_title)
        val dateView = view.findViewById<TextView>(R.id.date)
    }

    /**
     * The label is fixed when the item is built. Types 0, 1 and 3 each have their own label. Any
     * other value, including 2, gets the last label.
     */
    inner class MsgItem(private val type : Int, private val scTitle : String, private val time : Long, private val read : Boolean) {

        private val label : String

        init {

            label = when(type) {
                0 -> "小易消息"
                1 -> "订单通知"
                3 -> "告警消息"
                else -> "套餐及时长卡消息"
            }

        }

        fun getTitle() = scTitle

        fun getTime() = time

        fun getLabel() = label

        fun getType() = type

        fun isRead() = read

    }

    private val items : MutableList<MsgItem>

    private val context : Context

    init {
        context = ctx
        items = ArrayList(4)
    }

    /**
     * Types 1 to 3 pick their own icon. Type 0 and any other value share the device icon.
     */
    private fun bindItem(holder : ViewHolder, item : MsgItem) {

        holder.imageView.setImageResource(when(item.getType()){
            1 -> R.drawable.item_nfy_order
            2 -> R.drawable.item_nfy_xy
            3 -> R.drawable.item_nfy_acc
            else -> R.drawable.item_nfy_device
        })

        holder.imageView.setDotShown(item.isRead())
        holder.titleView.text = item.getLabel()
        holder.secondTitleView.text = item.getTitle()
        // Only the day is shown, so two times on the same date look the same.
        holder.dateView.text = LogUtil.formatDate(item.getTime(), "yyyy-MM-dd")

    }

    /**
     * This returns the adapter's own list, not a copy. Changing it changes what getCount and
     * getView report.
     */
    fun getItems() = items

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * The id is only the position, so it changes when rows are cleared or added.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view: View
        val holder: ViewHolder

        if (convertView == null) {

            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_list_notify, null)
            holder = ViewHolder(view)

        } else {
            view = convertView
            // This works because the tag is set on every bind below. A recycled view must have
            // been inflated by this adapter.
            holder = convertView.tag as ViewHolder
        }

        bindItem(holder, items[position])

        view.tag = holder

        return view
    }

    fun clearItems() {
        items.clear()
    }

    fun addItem(type : Int, msg: String, time: Long, read : Boolean) {
        items.add(MsgItem(type, msg, time, read))
    }

}
