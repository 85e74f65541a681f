/*
 * Forwards each view click to a ClickHandler together with the position fixed at construction, so
 * one handler can serve many items.
 */
package com.task.money.generated.callback;

import android.view.View;

/**
 * 点击事件的代理监听器。在onClick方法中，调用传递进来的实现类的onItemClick方法
 */
public final class BindingClickListener implements View.OnClickListener{

    public final ClickHandler listener;
    /**
     * Set once in the constructor and passed unchanged on every click.
     */
    public final int position;

    public BindingClickListener(ClickHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface ClickHandler {
        void onItemClick(int position, View view);
    }
}
