/*
 * Fetches records for one device type and turns the response into a list of typed rows. The list
 * is published through a LiveData that the record fragments observe.
 */
package com.tools.countdown.ui.record.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.CameraApi
import unnamed.NetUtils
import unnamed.RecordItem
import unnamed.UserManager

class RecordViewModel : BaseViewModel<CameraApi>() {

    private val records = MutableLiveData<List<RecordItem>>()

    fun getRecords() = records

    fun getRecordList(
        deviceType: Int
    ) {
        // Each call starts its own coroutine and earlier ones are not cancelled, so whichever
        // response arrives last sets the list.
        viewModelScope.launch {
            NetUtils.request {
                val params = HashMap<String, Any>().apply {
                    put("deviceType", deviceType)
                }
                NetUtils.getApi().getCameraRecords(params)
            }.let {
                NetUtils.onSuccess(it) { entity ->
                    val items = mutableListOf<RecordItem>()
                    // An empty response still yields rows: type 2 alone, or for VIP users a type 0
                    // row followed by type 2.
                    if (entity.list.isEmpty()) {
                        if (UserManager.isVip()) {
                            items.add(RecordItem(type = 0, itemData = null))
                        }
                        items.add(RecordItem(type = 2, itemData = null))
                    } else {
                        var nextIndex = 0
                        entity.list.forEachIndexed { index, record ->
                            items.add(RecordItem(type = 3, itemData = record))
                            // For VIP users a type 0 row follows each record at an even index, so
                            // five records give R0, 0, R1, R2, 0, R3, R4, 0. For other users
                            // nextIndex never moves and only record rows are added.
                            if (index == nextIndex && UserManager.isVip()) {
                                items.add(RecordItem(type = 0, itemData = null))
                                nextIndex += 2
                            }
                        }
                    }
                    records.value = items
                }
            }.let {
                NetUtils.handleResult(it)
            }
        }
    }
}
