package com.task.money.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout binds to the class its mapper builds for it: the tags and ids the class maps are
 * there, with the view types its fields declare.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingsTest {

    // The layouts of com.task.money.DataBinderMapperImpl whose binding classes compile so far,
    // each with the class its case builds.
    private static final Object[][] APP_LAYOUTS = {
        {R.layout.activity_splash, SplashLogoBinding.class},
        {R.layout.dialog_invite, DialogInviteBindingImpl.class},
        {R.layout.dialog_reward, DialogRewardBindingImpl.class},
        {R.layout.item_inviation, FriendItemBinding.class},
        {R.layout.item_rank, InviteRankItemBinding.class},
        {R.layout.item_withdraw_progress, WithdrawProgressBinding.class},
        {R.layout.layout_recyclerview, RecyclerViewBinding.class},
        {R.layout.new_item_offer_list, GoalItemBinding.class},
    };

    @Test
    public void everyLayoutBindsToItsBindingClass() throws Exception {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        for (Object[] row : APP_LAYOUTS) {
            View root = inflater.inflate((Integer) row[0], parent, false);
            Class<?> type = (Class<?>) row[1];
            check((ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(null, root), root);
        }
        View loading = inflater.inflate(R.layout.dialog_loading, parent, false);
        ViewDataBinding binding = new lib.basic.DataBinderMapperImpl()
                .getDataBinder(null, loading, R.layout.dialog_loading);
        assertSame(lib.basic.databinding.DialogLoadingBindingImpl.class, binding.getClass());
        check(binding, loading);
    }

    private static void check(ViewDataBinding binding, View root) throws IllegalAccessException {
        assertSame(root, binding.getRoot());
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())
                        || !(View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                    continue;
                }
                field.setAccessible(true);
                assertNotNull(c.getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
        binding.executePendingBindings();
    }
}
