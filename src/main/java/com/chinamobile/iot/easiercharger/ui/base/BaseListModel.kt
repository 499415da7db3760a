/*
 * Adds a list-loading helper to BaseVModel. It awaits the request on the main dispatcher in
 * viewModelScope and publishes only the resultList of the response data, bracketing the work with
 * status 0 and 1.
 */
package com.chinamobile.iot.easiercharger.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chinamobile.iot.easiercharger.bean.ListBase
import com.chinamobile.iot.easiercharger.bean.RepsonseBase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseListModel : BaseVModel() {
    protected fun <Q, R> asynCorotinesList(f: Q, io: (Q) -> Deferred<RepsonseBase<ListBase<R>>>,ret: MutableLiveData<List<R>>) {
        viewModelScope.launch(Dispatchers.Main) {
            status.value = 0
            try{
                var result = io(f).await().data
                // Null data leaves ret unchanged.
                if (result != null) {
                    ret.value = result?.resultList
                }
            }catch (e : Exception){
                message.value = e.message
            }
            // Status ends at 1 after both success and failure, unlike BaseVModel's helpers, which
            // set 2 on failure.
            status.value = 1
        }
    }
}
