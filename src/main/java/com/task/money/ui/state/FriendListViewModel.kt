/*
 * Loads invited friends page by page and publishes them to friendListLive. friendDataSource tracks
 * the paging: getFriendList asks it for the page number that matches the load-more state, hands
 * its page info to the binding along with the result, and calls notifyLoaded on it when a result
 * arrives.
 */
package com.task.money.ui.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.task.money.data.bean.FriendInfo
import com.task.money.data.repository.InviteRepository
import kotlinx.coroutines.flow.map
import lib.basic.data.ListDataSource
import lib.basic.data.binder.DataBinder
import lib.basic.ext.bindTo
import lib.basic.ext.live.LiveResult
import lib.basic.ui.view.list.delegate.LoadMore

class FriendListViewModel : ViewModel() {

    private val inviteRepository = InviteRepository()

    private val friendDataSource = ListDataSource()

    /**
     * Declared var, so assigning a new LiveResult leaves any observers on the old instance.
     */
    var friendListLive = LiveResult<List<FriendInfo>>()

    /**
     * The page number comes from friendDataSource; a later page is appended to the list.
     */
    fun getFriendList(requestType: LoadMore.LoadMoreState? = null): DataBinder<List<FriendInfo>> {
        return inviteRepository
            .getInvitationDetails(friendDataSource.requestPage(requestType).pageNo())
            .map { it.data }
            .bindTo(friendListLive, friendDataSource.pageInfo())
            .withResultCallback { friendDataSource.notifyLoaded() }
            .bindIn(viewModelScope)
    }
}
