/*
 * Lets presenters query a page's id, referer, Context and whether it is destroyed.
 */
package com.task.money.library.base.mvp;

import android.content.Context;

public interface PageInfo {
    public abstract String getPageId();

    public abstract String getReferer();

    public abstract Context getContext();

    public abstract boolean isDestroyed();
}
