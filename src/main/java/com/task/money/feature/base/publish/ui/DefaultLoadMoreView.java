/*
 * Extends the adapter library's LoadMoreView with app resources: one method returns the
 * base_view_load_more layout, three return the ids load_more_load_end_view,
 * load_more_load_fail_view and load_more_loading_view.
 */
package com.task.money.feature.base.publish.ui;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.moneychalo.chalo.R;

public class DefaultLoadMoreView extends LoadMoreView {

    @Override
    public int ؠ() {
        return R.layout.base_view_load_more;
    }

    @Override
    public int ހ() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public int ށ() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int ރ() {
        return R.id.load_more_loading_view;
    }
}
