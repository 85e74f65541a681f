package com.task.money.utils.ktx.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.moneychalo.chalo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewUtilsTest {

    @Test
    public void backgroundColorComesFromTheAppResources() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewUtils.setBackgroundColorRes(view, R.color.colorPrimary);
        assertEquals(0xFF2E7D32, ((ColorDrawable) view.getBackground()).getColor());
    }
}
