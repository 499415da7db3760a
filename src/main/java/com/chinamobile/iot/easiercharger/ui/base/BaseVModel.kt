/*
 * Base view model that shares message and status LiveData and an ApiService with subclasses. Both
 * asynCorotines overloads call io(f) and await it on the main dispatcher inside viewModelScope.
 * They set status to 0 at the start, 1 on success, and 2 when awaiting throws, copying the
 * exception message into message.
 */
package com.chinamobile.iot.easiercharger.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chinamobile.iot.easiercharger.MyApp
import com.chinamobile.iot.easiercharger.bean.RepsonseBase
import com.chinamobile.iot.easiercharger.data.remote.ApiService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseVModel : ViewModel() {
    open val message = MutableLiveData<String>()
    open val status = MutableLiveData<Int>()
    /**
     * The factory is called once for each view model instance.
     */
    val apiService = ApiService.ApiServiceFactory.create(null)

    protected fun getToken(): String {
        return MyApp.getInstance().token
    }

    /**
     * Posts the response data into ret. When data is null, ret keeps its previous value, yet
     * status still becomes 1.
     */
    protected fun <Q, R> asynCorotines(f: Q, io: (Q) -> Deferred<RepsonseBase<R>>, ret: MutableLiveData<R>) {
        viewModelScope.launch(Dispatchers.Main) {
            status.value = 0
            try {
                var result = io(f).await()
                if (result.data != null)
                    ret.value = result.data
                status.value = 1
            } catch (e : Exception) {
                message.value = e.message
                status.value = 2
            }
        }

    }

    /**
     * For requests whose data is not needed, this publishes the response's own message on success
     * instead.
     */
    protected fun <Q, R> asynCorotines(f: Q, io: (Q) -> Deferred<RepsonseBase<R>>) {
        viewModelScope.launch(Dispatchers.Main) {
            status.value = 0
            try {
                var result = io(f).await()
                message.value = result.message
                status.value = 1
            } catch (e : Exception) {
                message.value = e.message
                status.value = 2
            }
        }

    }
}
