/*
 * Wraps a list layout in a focusable popup that closes itself when an item is tapped and reports
 * the tapped position to a registered listener. Callers set an adapter and a listener, then call
 * showAt to drop the popup below an anchor.
 */
package com.task.money.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.moneychalo.chalo.R;

public class LanguagePopup extends PopupWindow {
    /**
     * Must be an Activity, because showAt casts it to read display metrics.
     */
    private Context context; //用来获取屏幕参数
    private ListView listView; //弹出窗口显示的ListView
    private OnItemSelectedListener listener; //自定义的监听器

    public interface OnItemSelectedListener {
        void onItemSelected(int position); //当列表的item被选中时调用
    }

    public LanguagePopup(Context context) {
        this(context, LayoutInflater.from(context).inflate(R.layout.language_popup_layout, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The content view must contain a ListView with id title_list, which bindItemClick looks up.
     */
    public LanguagePopup(Context context, View contentView, int width, int height) {
        super(contentView, width, height);
        contentView.setFocusable(true);
        this.context = context;

        setFocusable(true); //获取焦点
        setTouchable(true); //设置PopupWindow可触摸
        setOutsideTouchable(true); //设置非PopupWindow区域可触摸

        bindItemClick();
    }

    private void bindItemClick() {
        listView = getContentView().findViewById(R.id.title_list);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Dismisses before notifying, so the listener runs with the popup already closed.
                dismiss(); //关闭PopupWindow
                if (listener != null) {
                    listener.onItemSelected(i); //调用自定义的监听器
                }
            }
        });
    }

    public void setAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void showAt(View anchorView) {
        // setAdapter must have been called first, because the adapter is dereferenced here.
        listView.getAdapter().getCount();

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location); //获取视图在屏幕的坐标

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm); //获取屏幕宽度、高度和分辨率

        float px = dm.density; //屏幕分辨率，也就是 1dp 转换为 px的比率

        // Places the popup's left edge 70dp left of the anchor's right edge and 5dp below the
        // anchor. A 300px anchor at density 3 gives offsets of 90 and 15.
        showAsDropDown(anchorView, anchorView.getWidth()-(int)(px * 70), (int)(px*5)); //yOff为向下的偏移量，单位是px
    }
}
