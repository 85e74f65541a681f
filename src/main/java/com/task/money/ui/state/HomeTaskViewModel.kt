/*
 * Fetches home task offers page by page and prepares them for display. loadOffers moves the shared
 * DataHelper to the requested page and binds the offer list into taskList. updateOffers copies a
 * given list into offerData, counts recommended offers when that helper is on page 1, and flags
 * which items show a tag or a finish count. Because updateOffers reads the page that loadOffers
 * last set, the order of these calls matters.
 */
package com.task.money.ui.state

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.task.money.data.bean.UploadAppBean
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.domain.request.TaskRequest
import com.task.money.utils.TaskTagCache
import kotlinx.coroutines.flow.map
import lib.basic.data.DataHelper
import lib.basic.data.binder.DataBinder
import lib.basic.ext.asBinder
import lib.basic.ext.bindTo
import lib.basic.ext.live.BooleanLiveData
import lib.basic.ext.live.ListLiveData
import lib.basic.ext.live.LiveResult
import lib.basic.ui.view.list.delegate.LoadMore.LoadMoreState
import lib.basic.data.binder.onResult

/**
 * 任务模块
 */
class HomeTaskViewModel:ViewModel() {

    //页面加载
    val loading = BooleanLiveData(true)
    //任务
    val offerData = ListLiveData<HomeTaskOfferBean>()

    val taskList = LiveResult<List<HomeTaskOfferBean>>()

    //分页相关
    private val dataHelper  = DataHelper()

    val request by lazy { TaskRequest() }

    fun updateOffers(task: List<HomeTaskOfferBean>) {

        //推荐任务数
        if (dataHelper.getPage() == 1){
            recoCount = 0
            for (t in task) {
                // An item with no offer also counts, since a null recoPos is not 0. On later pages
                // recoCount keeps its page-1 value.
                if (t.offer?.recoPos != 0) {
                    recoCount++
                }
            }
        }
        val l = ArrayList<HomeTaskOfferBean>(task)
        offerData.value = l

        // Flags are set on the bean objects themselves, so the input list sees them too.
        offerData.value?.let {
            markDisplayFlags(it)
        }
        itemCount = l.size
    }
    /**
     * Keeps one cursor for showTag and one for showFinishCount. A valid item is flagged, along
     * with the next item if it is also valid, and the cursor then jumps ahead; an invalid item
     * moves the cursor on by one. With pageSize 3, valid items at 0 and 1 move the tag cursor to
     * 0+1+4 = 5.
     */
    fun markDisplayFlags(list: List<HomeTaskOfferBean>){
        var nextTagIndex = 0
        var nextFinishIndex = 0

        list.forEachIndexed { index, item ->
            Log.d("mlq","========list $index  tag:${item.offer?.taskTag}")
            if (nextTagIndex == index) {

                if (hasValidTag(item)) {
                    item.offer?.showTag = true
                    if (index + 1 < list.size && hasValidTag(list[index + 1])) {
                        list[index + 1].offer?.showTag = true
                        nextTagIndex++
                    }
                    nextTagIndex += TaskTagCache.pageSize + 1
                } else {
                    nextTagIndex++
                }
            }
            if (nextFinishIndex == index) {
                if (hasValidTag(item)) {
                    item.offer?.showFinishCount = true
                    if (index + 1 < list.size && hasValidTag(list[index + 1])) {
                        list[index + 1].offer?.showFinishCount = true
                        nextFinishIndex++
                    }
                    nextFinishIndex += TaskTagCache.loadCount + 1
                } else {
                    nextFinishIndex++
                }
            }
        }
    }
    /**
     * True when any primary tag key maps to a non-empty value other than "none"; false if the
     * offer or its taskTag is null.
     */
    fun hasValidTag(item: HomeTaskOfferBean): Boolean {
        val tags = TaskTagCache.computePrimaryTags()
        return tags.any {
            item.offer?.taskTag?.get(it).let { tagValue ->
                !tagValue.isNullOrEmpty() && tagValue != "none"
            }
        }
    }

    var recoCount: Int = 0
    var itemCount: Int = 0
    fun loadOffers(s: LoadMoreState? = null): DataBinder<List<HomeTaskOfferBean>> {
        // The load-more state is applied before the page is read, so the request uses the page
        // that state selects.
        val binder = request.getHomeTaskOfferById(dataHelper.applyState(s).getPage())
                .map {
                    it.offerList
                }.bindTo(taskList,dataHelper.pageInfo())
                .onResult(loadState = { dataHelper.finishLoad() })
                .start(viewModelScope)

        return binder
    }

    fun uploadApp(src: String): DataBinder<UploadAppBean> {
        return request.getUploadAppConfig(src).asBinder()
            .start(viewModelScope)
    }
}
