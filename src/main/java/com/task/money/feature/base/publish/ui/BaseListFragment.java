/*
 * Base fragment for a paged list: a SwipeRefreshLayout around a RecyclerView whose adapter and
 * presenter come from subclass factories. handleViewCreated builds in a fixed order: initData,
 * then views and adapter, then the presenter. handleLazyInitView starts the first refresh when
 * isAutoLoad is true. refresh and loadMore call the presenter's showRefresh with true or false,
 * and results come back through showPagedItems on success or showMessage on failure. With
 * isTimingEnabled true, each request's start time is kept and the next result sends one
 * list_refresh event carrying the wait time.
 */
package com.task.money.feature.base.publish.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.moneychalo.chalo.R;
import com.task.money.feature.base.publish.HostProvider;
import com.task.money.library.base.mvp.PagedListView;
import com.task.money.library.base.mvp.RefreshView;
import com.task.money.library.base.utils.ToastUtils;

import java.util.List;

/**
 * <p>下拉刷新</p>
 * <p>上拉加载</p>
 * <p>空态</p>
 * <p>错误处理和重试机制</p>
 */
public abstract class BaseListFragment<T> extends BasePageFragment
        implements PagedListView<T> {

    public RecyclerView.LayoutManager layoutManager;
    public BaseQuickAdapter<T, BaseViewHolder> adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until handleViewCreated ends; refresh, loadMore and showMessage check for that.
     */
    private RefreshView presenter;
    //统计加载数据使用的时间，用于上报
    private long requestStartTime;
    //刷新类型，用于上报
    private String refreshType = "up_refresh";

    /**
     * 初始化数据
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * 创建适配器
     */
    public abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * 创建presenter
     */
    public abstract RefreshView createPresenter();

    /**
     * 是否支持自动加载
     */
    public boolean isAutoLoad() {
        return true;
    }

    /**
     * <p>底部空布局</p>
     * <p>用于控制底部是否显示空提示</p>
     * <p>中部空布局是在PlaceholderView里面设置</p>
     */
    public boolean isLoadMoreEndEnabled() {
        return true;
    }

    /**
     * 列表为空时是否重试
     */
    public boolean isRetryWhenEmpty() {
        return false;
    }

    /**
     * 是否支持下拉刷新
     */
    public boolean isPullRefreshEnabled() {
        return true;
    }

    /**
     * 是否支持上拉
     */
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * 是否支持时长上报
     */
    public boolean isTimingEnabled() {
        return false;
    }

    /**
     * Hides the spinner 400 ms later through the layout's own message queue rather than at once.
     */
    private void hideRefreshDelayed() {
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 400);
    }

    /**
     * 获得头部view
     */
    @Nullable
    public View getHeaderView() {
        return null;
    }

    /**
     * 获得加载view
     */
    @Nullable
    public View getLoadingView() {
        return null;
    }

    /**
     * 获得空view，有创建逻辑
     * 例如：他的点击触发，他的点击效果，空文案
     */
    @Nullable
    public PlaceholderView createEmptyView() {
        return null;
    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color_accent);
        // With pull refresh off the whole layout is disabled, so the swipe gesture does nothing.
        if (isPullRefreshEnabled()) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * 创建load more view
     */
    public LoadMoreView createLoadMoreView() {
        return new DefaultLoadMoreView();
    }

    /**
     * 列表刷新结果上报
     */
    private void reportListRefresh(String result, int num) {
        //不支持计时就不进行上报
        if (!isTimingEnabled()) {
            return;
        }
        // requestStartTime is 0 when nothing is being timed, so only the first result after
        // refresh or loadMore is reported, and the reset below blocks a second one. E.g. a refresh
        // at 1000 ms that succeeds at 1600 ms sends wait_time "600".
        if (requestStartTime > 0) {
            HostProvider.event("list_refresh")
                    .put("action_type", refreshType)
                    .put("referer", getReferer())
                    .put("item_type", result)
                    .put("wait_time", String.valueOf(System
                            .currentTimeMillis() - requestStartTime))
                    .put("total_num", String.valueOf(num))
                    .report();
            //结束计时
            requestStartTime = 0;
        }
    }

    @Override
    public void showItems(List<T> movies) {
        // A null list is ignored; unlike showPagedItems there is no isDestroyed check, spinner
        // hide or report here.
        if (movies != null) {
            adapter.ʲ(movies);
            adapter.ʾ(false);
        }
    }

    @Override
    public void showPagedItems(List<T> items, boolean isFirstPage,
                               boolean hasMore) {
        // Results that arrive after handleDestroyView has set the destroyed flag are dropped
        // without touching the adapter.
        if (isDestroyed()) {
            return;
        }
        // The first page is passed on even when null or empty; later pages only when they hold
        // items.
        if (isFirstPage) {
            adapter.ʲ(items);
        } else if (items != null && !items.isEmpty()) {
            adapter.ފ(items);
        }
        // Runs on every result, so a non-null header view is handed to the adapter again for each
        // page.
        View headView = getHeaderView();
        if (headView != null) {
            adapter.ʳ(headView);
        }
        if (isLoadMoreEnabled()) {
            adapter.ʾ(true);
            // With no more pages, the flag passed is the inverse of isLoadMoreEndEnabled.
            if (hasMore) {
                adapter.ၽ();
            } else {
                adapter.ၿ(!isLoadMoreEndEnabled());
            }
        }
        hideRefreshDelayed();
        //列表刷新上报
        int size = items == null ? 0 : items.size();
        reportListRefresh("succ", size);
    }

    @Override
    public void showMessage(String message) {
        if (isDestroyed()) {
            return;
        }
        adapter.ႀ();
        hideRefreshDelayed();
        // The placeholder is used only when a subclass supplies one and ࢢ() is empty; otherwise
        // the error becomes a toast.
        PlaceholderView emptyView = createEmptyView();
        if (emptyView != null && adapter.ࢢ().isEmpty()) {
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking hides the placeholder and starts a new refresh.
                    emptyView.getView().setVisibility(View.GONE);
                    refresh();
                }
            });
            emptyView.getView().setVisibility(View.VISIBLE);
            // A null message leaves the placeholder layout's own text in place.
            if (message != null) {
                emptyView.setText(message);
            }
            adapter.ʳ(emptyView.getView());
        } else {
            // A null or empty message falls back to the load_failed string resource.
            if (TextUtils.isEmpty(message)) {
                ToastUtils.postLongRes(R.string.load_failed);
            } else {
                ToastUtils.postLong(message);
            }
        }
        if (presenter != null) {
            //如果列表是空的，支持重试
            if (adapter.ࢢ().isEmpty() && isRetryWhenEmpty()) {
                // Runs on each failure that leaves ࢢ() empty, as long as isRetryWhenEmpty is true.
                presenter.retry();
            }
        }
        //列表刷新上报
        reportListRefresh("fail", 0);
    }

    @Nullable
    @Override
    public View handleCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_fragment_base_list, container, false);
    }

    @Override
    public void handleViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Calling super first clears the destroyed flag before the subclass setup below runs.
        super.handleViewCreated(view, savedInstanceState);
        //初始化数据
        initData(savedInstanceState);
        //初始化view
        initViews(view);
        //创建presenter
        presenter = createPresenter();
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    public void initAdapter() {
        // recyclerView must already be found here, because the load-more listener below is bound
        // to it.
        adapter = createAdapter();
        adapter.ჿ(1);
        adapter.ʺ(5);
        adapter.ʷ(2);
        if (isLoadMoreEnabled()) {
            adapter.setLoadMoreView(createLoadMoreView());
            adapter.ʾ(false);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerView);
        } else {
            adapter.ʾ(false);
        }
        // The created manager is also kept in the public layoutManager field.
        recyclerView.setLayoutManager(layoutManager = createLayoutManager());
        recyclerView.setAdapter(adapter);
    }

    public void initViews(View view) {
        // The layout must hold swipeLayout and recyclerView ids; recyclerView is looked up before
        // initAdapter, which passes it to setOnLoadMoreListener.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        //设置刷新进度背景色
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.base_bg_swipe_progress);
        initAdapter();
        //设置下拉刷新
        initSwipeRefresh();
    }

    public void loadMore() {
        // Tags the timed request as down_refresh and calls showRefresh(false), where refresh uses
        // up_refresh and showRefresh(true).
        if (isTimingEnabled()) {
            refreshType = "down_refresh";
            requestStartTime = System.currentTimeMillis();
        }
        if (presenter != null) {
            presenter.showRefresh(false);
        }
    }

    public void handleLazyInitView(@Nullable Bundle savedInstanceState) {
        // The initial load starts here, not in handleViewCreated, and only when isAutoLoad returns
        // true.
        super.onLazyInitView(savedInstanceState);
        if (isAutoLoad()) {
            refresh();
        }
    }

    public void refresh() {
        // The null checks let refresh run before handleViewCreated; the loading view is passed to
        // the adapter only while ࢢ() is empty.
        if (adapter != null && adapter.ࢢ().isEmpty()) {
            View loadingView = getLoadingView();
            if (loadingView != null) {
                adapter.ʳ(loadingView);
            }
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        if (presenter != null) {
            presenter.showRefresh(true);
        }
        if (isTimingEnabled()) {
            refreshType = "up_refresh";
            requestStartTime = System.currentTimeMillis();
        }
    }
}
