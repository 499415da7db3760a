/*
 * Shows notification messages in a list and lets the host pick some of them for removal. Mode 0
 * uses SimpleViewHolder with date, title and subtitle. Other modes use FullViewHolder, which adds
 * key-value entries, an optional button and link, and a select icon. Button and link clicks are
 * posted to the two LiveData objects for observers. Call setSelectMode(true) first; row clicks
 * then toggle items in selectedItems, which getSelectedIds and deselectAll read.
 */
package com.chinamobile.iot.easiercharger.adapter

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.chinamobile.iot.easiercharger.R
import com.chinamobile.iot.easiercharger.bean.NotifyItemMsg
import com.chinamobile.iot.easiercharger.bean.RespNotifyDetail
import com.chinamobile.iot.easiercharger.util.LogUtil
import com.chinamobile.iot.easiercharger.view.KeyValueView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * mode picks both the row layout (layoutRes) and the holder type (OnCreateViewHolder), so the two
 * switches must stay consistent.
 */
class NotifyRecyclerAdapter(ctx: Context, private val mode: Int
) : RecyclerArrayAdapter<NotifyItemMsg>(ctx) {

    /**
     * Gates row clicks in bindSelectListener and, at bind time, whether the select icon shows.
     */
    private var selectMode = false

    private val linkLiveData = MutableLiveData<RespNotifyDetail.MessageLinkListBean>()

    /**
     * A set, so toggling the same item on twice still stores it once.
     */
    private val selectedItems = HashSet<NotifyItemMsg>(5)

    fun getLinkLiveData() = linkLiveData

    private val paramsLiveData = MutableLiveData<ArrayMap<String, String>>()

    fun getParamsLiveData() = paramsLiveData

    private val context : Context = ctx

    /**
     * For example, mode 2 gives recycle_dev, while mode 0 or 4 gives recyle_xy.
     */
    private val layoutRes = when(mode) {
        1,2,3 -> R.layout.recycle_dev
        else -> R.layout.recyle_xy
    }

    inner class SimpleViewHolder(view: View) : BaseViewHolder<NotifyItemMsg>(view) {

        private val dateView = view.findViewById<TextView>(R.id.date)
        private val titleView = view.findViewById<TextView>(R.id.title)
        private val secondTitleView = view.findViewById<TextView>(R.id.sc_title)

        override fun setData(msg: NotifyItemMsg?) {

            msg?.apply {
                dateView.text = LogUtil.formatDate(time, "yyyy-MM-dd HH:mm:ss")
                titleView.text = title
                secondTitleView.text = secondTitle
            }

        }

    }

    inner class FullViewHolder(view : View) : BaseViewHolder<NotifyItemMsg>(view) {

        /**
         * Holders are recycled, so the click listener attached once in bindSelectListener reads
         * this to act on the item most recently bound.
         */
        var currentItem : NotifyItemMsg? = null
        private set

        private val keyValueView = view.findViewById<KeyValueView<RespNotifyDetail.MessageEntry>>(R.id.key_value)
        private val dateView = view.findViewById<TextView>(R.id.date)
        private val titleView = view.findViewById<TextView>(R.id.title)
        private val secondTitleView = view.findViewById<TextView>(R.id.sc_title)
        private val buttonView = view.findViewById<TextView>(R.id.btn)
        private val linkView = view.findViewById<TextView>(R.id.link_name)
        private val selectIcon = view.findViewById<ImageView>(R.id.iv_sel)
        private val separatorView = view.findViewById<View>(R.id.sep_line)




        override fun setData(item: NotifyItemMsg?) {

            item?.apply {

                titleView.text = item.title
                dateView.text = LogUtil.formatDate(item.time, "yyyy-MM-dd HH:mm:ss")

                // TextUtils.isEmpty treats null as empty, so a null subtitle also hides the view.
                if (!TextUtils.isEmpty(item.secondTitle)) {
                    secondTitleView.visibility = View.VISIBLE
                    secondTitleView.text = item.secondTitle
                } else {
                    secondTitleView.visibility = View.GONE
                }

                keyValueView.setData(item.msg)

                // Only the first button is shown. Any further entries are ignored.
                if (item.button != null && item.button.size > 0){
                    buttonView.text = item.button[0].getButtonName()
                    buttonView.visibility = View.VISIBLE
                    // The listener is reset on every bind, so a recycled row posts the current
                    // item's button. The map holds mode "1", the button name as staname and the
                    // station id as staid.
                    buttonView.setOnClickListener {
                        val map = ArrayMap<String,String>()
                        map.put("mode","1")
                        map.put("staname", item.button[0].getButtonName())
                        map.put("staid",item.button[0].getStationId().toString())
                        paramsLiveData.postValue(map)
                    }
                } else {
                    buttonView.visibility = View.GONE
                }

                // Only the first link is used, and the separator is shown or hidden together with
                // it.
                if (item.links != null && item.links.size > 0) {
                    val linkName = item.links[0].getLinkName()
                    linkView.text = linkName
                    linkView.visibility = View.VISIBLE
                    separatorView.visibility = View.VISIBLE

                    linkView.setOnClickListener {
                        linkLiveData.postValue(item.links[0])
                    }

                } else {
                    linkView.visibility = View.GONE
                    separatorView.visibility = View.GONE
                }


                // Stored after the views are filled so that row clicks toggle this item.
                currentItem = item

                if (selectMode) {
                    selectIcon.visibility = View.VISIBLE
                    // The icon follows the item's own select flag, so a row that is rebound keeps
                    // its state.
                    if (!item.selectStaus()) {
                        selectIcon.setImageResource(R.drawable.ic_non_select)
                    } else {
                        selectIcon.setImageResource(R.drawable.ic_del)
                    }

                } else {
                    selectIcon.visibility = View.GONE
                    // Leaving select mode clears each item's flag only when its row is bound.
                    // Items not bound again keep their flag.
                    item.setSelect(false)
                }



            }

        }

    }

    /**
     * Mode 0 gets no select listener, so rows in that mode cannot be selected.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NotifyItemMsg> {

        val v = LayoutInflater.from(context).inflate(layoutRes, parent, false)

        return if (mode == 0) {
            SimpleViewHolder(v)
        } else {
            FullViewHolder(v).apply {

                // Attached once per holder rather than per bind. The listener reads currentItem at
                // click time.
                this@NotifyRecyclerAdapter.bindSelectListener(this)

            }
        }

    }

    fun deselectAll() {
        // remove runs on each selected item before the set is cleared. Clearing first would leave
        // nothing to loop over.
        for (msg in selectedItems) {
            remove(msg)
        }
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Joins ids with commas and drops the trailing comma. For example, ids 4 and 7 build "4,7,"
     * and return "4,7". The order follows set iteration, not list position. With no selection the
     * result is null.
     */
    fun getSelectedIds() : String? {
        val builder = StringBuilder()
        selectedItems.forEach {
            if (it != null) {
                builder.append(it.id).append(",")
            }
        }

        return if (builder.isNotEmpty()) {
            builder.substring(0, builder.length - 1)
        } else {
            null
        }
    }


    /**
     * This is attached once per holder in OnCreateViewHolder. Clicks do nothing unless select mode is on.
     */
    private fun bindSelectListener(holder: FullViewHolder) {
        holder.itemView.setOnClickListener {

            if (!selectMode) {
                return@setOnClickListener
            }

            holder.currentItem?.apply {
                // The flag is flipped first; the icon and the set are then synced to the new
                // value.
                setSelect(!selectStaus())

                if (this.selectStaus()) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_sel).setImageResource(R.drawable.ic_del)
                    holder.currentItem?.let {
                        selectedItems.add(it)
                    }

                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_sel).setImageResource(R.drawable.ic_non_select)
                    selectedItems.remove(this)
                }


            }

        }
    }

    /**
     * Turning the mode on starts with an empty selection. Turning it off leaves the set as it is.
     * Row icons change only when rows are bound again.
     */
    fun setSelectMode(n: Boolean) {
        selectMode = n

        if (selectMode) {
            selectedItems.clear()
        }

    }



}
