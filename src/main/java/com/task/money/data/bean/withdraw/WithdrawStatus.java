/*
 * Holds the texts of a withdraw result as nullable strings that start as "", and builds two
 * labelled lines from them using string resources. It implements Serializable and has only String
 * fields, so an instance can pass whole through Java serialization.
 */
package com.task.money.data.bean.withdraw;

import android.content.Context;

import com.moneychalo.chalo.R;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WithdrawStatus implements Serializable {
    @Nullable
    private String itemId = "";
    @Nullable
    private String amount = "";
    @Nullable
    private String message = "";
    @Nullable
    private String status = "";
    @Nullable
    private String tip1 = "";
    @Nullable
    private String tip2 = "";

    @Nullable
    public final String getAmount() {
        return this.amount;
    }

    @Nullable
    public final String getItemId() {
        return this.itemId;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    @Nullable
    public final String getTip1() {
        return this.tip1;
    }

    @Nullable
    public final String getTip2() {
        return this.tip2;
    }

    /**
     * Looks up the localized label R.string.amount and appends ": " and the raw amount. A label
     * "Amount" with amount "10" gives "Amount: 10", and a null amount is concatenated as the text
     * "null".
     */
    @NotNull
    public final String realAmount(@NotNull Context context) {
        return context.getString(R.string.amount) + ": " + this.amount;
    }

    /**
     * Follows the same pattern as realAmount, using R.string.status and the status field.
     */
    @NotNull
    public final String realStatus(@NotNull Context context) {
        return context.getString(R.string.status) + ": " + this.status;
    }

    public final void setAmount(@Nullable String amount) {
        this.amount = amount;
    }

    public final void setItemId(@Nullable String itemId) {
        this.itemId = itemId;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    public final void setTip1(@Nullable String tip1) {
        this.tip1 = tip1;
    }

    public final void setTip2(@Nullable String tip2) {
        this.tip2 = tip2;
    }
}
