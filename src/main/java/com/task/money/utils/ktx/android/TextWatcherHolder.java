/*
 * Holds three optional text-change callbacks, one per TextWatcher stage, for other code to read
 * back and invoke; nothing here calls them. The non-null setters install a callback, the OrNull
 * setters can also clear one, and the getters return the current value, which may be null.
 */
package com.task.money.utils.ktx.android;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * description: EditText监听
 */
public final class TextWatcherHolder {
    /**
     * Each field stays null until set and can be reset to null through the matching OrNull setter.
     */
    @Nullable
    private Function1<? super Editable, Unit> afterTextChanged;
    @Nullable
    private Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> beforeTextChanged;
    @Nullable
    private Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> onTextChanged;

    public final void setAfterTextChanged(@NotNull Function1<? super Editable, Unit> listener) {
        afterTextChanged = listener;
    }

    public final void setBeforeTextChanged(
            @NotNull Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> listener) {
        beforeTextChanged = listener;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final Function1<Editable, Unit> getAfterTextChanged() {
        // The unchecked cast is sound for invoking: a function accepting any supertype of Editable
        // also accepts an Editable.
        return (Function1<Editable, Unit>) afterTextChanged;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final Function4<CharSequence, Integer, Integer, Integer, Unit> getBeforeTextChanged() {
        // Same reasoning as getAfterTextChanged: a function accepting supertypes of CharSequence
        // and Integer accepts the exact types, and Unit is returned either way.
        return (Function4<CharSequence, Integer, Integer, Integer, Unit>) beforeTextChanged;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final Function4<CharSequence, Integer, Integer, Integer, Unit> getOnTextChanged() {
        return (Function4<CharSequence, Integer, Integer, Integer, Unit>) onTextChanged;
    }

    public final void setOnTextChanged(
            @NotNull Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> listener) {
        onTextChanged = listener;
    }

    /**
     * Unlike setAfterTextChanged, null is allowed here and removes the callback.
     */
    public final void setAfterTextChangedOrNull(@Nullable Function1<? super Editable, Unit> listener) {
        afterTextChanged = listener;
    }

    public final void setBeforeTextChangedOrNull(
            @Nullable Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> listener) {
        beforeTextChanged = listener;
    }

    public final void setOnTextChangedOrNull(
            @Nullable Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> listener) {
        onTextChanged = listener;
    }
}
