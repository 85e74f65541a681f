package com.task.money.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.DataBinderMapperImpl;

import lib.basic.AppGlobals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout of the app's mapper (and lib.basic's) inflates through DataBindingUtil into the class
 * its mapper builds: the tags and ids the class maps are there, with the view types its fields
 * declare.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingsTest {

    @Test
    public void everyLayoutInflatesThroughTheMapperIntoItsBindingClass() {
        // Views such as HorizontalProgressBar read colours through the app's globals, as under MoneyApp.
        AppGlobals.init(RuntimeEnvironment.getApplication(), 0L);
        FrameLayout parent = new FrameLayout(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Map<String, Integer> layouts = new TreeMap<>(DataBinderMapperImpl.InnerLayoutIdLookup.sKeys);
        layouts.put("layout/dialog_loading_0", R.layout.dialog_loading);
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getValue(), parent, false);
                if (binding == null) {
                    failures.add(layout.getKey() + ": no binding");
                    continue;
                }
                for (String missing : unboundFields(binding)) {
                    failures.add(layout.getKey() + ": " + missing + " not bound");
                }
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(layout.getKey() + ": " + e + (cause != e ? " (" + cause + ")" : ""));
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** The error and success dialogs' fields hold the views their names say. */
    @Test
    public void dialogFieldsHoldTheViewsOfTheirNames() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DialogErrorBinding error = DialogErrorBinding.inflate(inflater);
        assertEquals(R.id.error_title, error.titleText.getId());
        assertEquals(R.id.error_desc, error.messageText.getId());
        DialogSuccessBinding success = DialogSuccessBinding.inflate(inflater);
        assertEquals(R.id.top_bg, success.rootLayout.getId());
        assertEquals(R.id.bottom_bg, success.bottomLayout.getId());
    }

    private static List<String> unboundFields(ViewDataBinding binding) throws RuntimeException {
        List<String> missing = new ArrayList<>();
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // The views the class binds are final fields; the variables are not.
                if (Modifier.isStatic(field.getModifiers()) || !Modifier.isFinal(field.getModifiers())
                        || !(View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    if (field.get(binding) == null) {
                        missing.add(c.getSimpleName() + "." + field.getName());
                    }
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return missing;
    }
}
