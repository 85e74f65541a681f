/*
 * Callbacks for showing or hiding a refresh indicator and ending a refresh.
 */
package com.task.money.library.base.mvp;

public interface RefreshView {
    public abstract void showRefresh(boolean show);

    public abstract void endRefresh();
}
