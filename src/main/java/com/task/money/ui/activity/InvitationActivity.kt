/*
 * Shows a paged list of invited friends. The first page is requested when the screen's parameters
 * are set up and is tied to the screen's view state and page index. Later pages come through the
 * list's load-more event. Entering the screen reports the "type" extra to the tracker, and the
 * back click closes the screen.
 */
package com.task.money.ui.activity

import com.moneychalo.chalo.R
import com.task.money.report.TaskEventTracker
import com.task.money.ui.adapter.InviteAdapter
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.FriendListViewModel
import com.task.money.utils.LocaleUtils
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.withListState
import lib.basic.ext.withPageIndex
import lib.basic.ext.withViewState
import lib.basic.ui.arch.ArchConfig

class InvitationActivity : BaseActivity() {

    val adapter: InviteAdapter by lazy { InviteAdapter() }

    private val viewModel: FriendListViewModel by lazy { getActivityViewModel(FriendListViewModel::class.java) }

    companion object {}

    override fun getDataBindingConfig(): ArchConfig {
        LocaleUtils.refreshLocale(this)
        // binding variable ids for the view model and the activity
        return ArchConfig(R.layout.activity_invitation, 6, viewModel).addParam(5, this)
    }

    override fun onInit() {
        TaskEventTracker.trackInviteDetailEnter(intent.extras?.getString("type"))
    }

    override fun isSwipeEnabled() = true

    override fun initParam() {
        viewModel.getFriendList().withViewState(this).withPageIndex()
    }

    /**
     * Each load-more passes the list's paging state to the view model for the next page and binds
     * that result back to the list view.
     */
    val recyclerBinding = ClickBindingFactory.ListEvent.onLoadMore { view, state ->
        viewModel.getFriendList(state).withListState(this, view, true)
    }

    val backClick = ClickBindingFactory.create {
        finish()
    }

}
