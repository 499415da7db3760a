/*
 * Holds the message-status response for observers: loadStatus builds a request from the current
 * token and hands it, the API call and statusData to the base class's asynCorotines.
 */
package com.chinamobile.iot.easiercharger.ui.w0

import androidx.lifecycle.MutableLiveData
import com.chinamobile.iot.easiercharger.bean.RespMsgStatus
import com.chinamobile.iot.easiercharger.command.ReqMsgStatus
import com.chinamobile.iot.easiercharger.ui.base.BaseVModel

class MsgStatusViewModel : BaseVModel() {

    val statusData = MutableLiveData<RespMsgStatus>()

    fun loadStatus() {
        asynCorotines(ReqMsgStatus(getToken()), { q -> apiService.getMsgStatuses(q) }, statusData)
    }
}
