/*
 * Keeps two paged message lists as LiveData, with notifyDetails used for any nonzero type and
 * xyMsgs for type 0. loadPage moves one shared page counter forward before each request, so
 * setPage decides which page the next load asks for, whichever list it targets. deleteNotify sends
 * a delete request through the base class and gives it no LiveData to fill. setItemsIfEmpty puts
 * items supplied from elsewhere into a list only while that list has nothing in it.
 */
package com.chinamobile.iot.easiercharger.ui.w0

import androidx.lifecycle.MutableLiveData
import com.chinamobile.iot.easiercharger.MyApp
import com.chinamobile.iot.easiercharger.bean.NotifyItemMsg
import com.chinamobile.iot.easiercharger.bean.RepsonseBase
import com.chinamobile.iot.easiercharger.bean.RespNotifyDetail
import com.chinamobile.iot.easiercharger.bean.RespXyMsg
import com.chinamobile.iot.easiercharger.command.DelNotify
import com.chinamobile.iot.easiercharger.command.ReqNotify
import com.chinamobile.iot.easiercharger.command.ReqXyMsg
import com.chinamobile.iot.easiercharger.ui.base.BaseListModel
import kotlinx.coroutines.Deferred

class NotifyViewModel : BaseListModel() {

    val notifyDetails = MutableLiveData<List<RespNotifyDetail>>()
    val xyMsgs = MutableLiveData<List<RespXyMsg>>()

    /**
     * Last page requested; it starts at 0, so the first loadPage asks for page 1.
     */
    private var page = 0

    /**
     * Resets the shared counter, so setPage(0) followed by loadPage requests page 1 again.
     */
    fun setPage(p: Int) {
        page = p
    }

    fun deleteNotify(id: String) {
        asynCorotines(DelNotify(MyApp.getInstance().token, id)) { req ->
            apiService.deleteNotify(req) as Deferred<RepsonseBase<Any>>
        }
    }

    fun loadPage(type: Int, retry: Int) {
        // With retry 0, nothing is fetched once either list holds a value, even an empty one; any
        // nonzero retry always sends a request.
        if (retry == 0 && (notifyDetails.value != null || xyMsgs.value != null)) {
            return
        }
        if (type != 0) {
            // The counter is incremented while the request is being built, so it has already moved
            // on whatever the call later returns.
            asynCorotinesList(ReqNotify(MyApp.getInstance().token, type, ++page),
                { req -> apiService.getNotifies(req) }, notifyDetails)
        } else {
            asynCorotinesList(ReqXyMsg(MyApp.getInstance().token, ++page),
                { req -> apiService.getXyMessages(req) }, xyMsgs)
        }
    }

    // Only fills the list when nothing has been loaded into it yet
    fun setItemsIfEmpty(type: Int, items: List<NotifyItemMsg>) {
        if (type == 0) {
            val xy = xyMsgs.value
            if (xy != null && xy.isNotEmpty()) return
            xyMsgs.setValue(items as List<RespXyMsg>)
        } else {
            val nd = notifyDetails.value
            if (nd != null && nd.isNotEmpty()) return
            notifyDetails.setValue(items as List<RespNotifyDetail>)
        }
    }
}
