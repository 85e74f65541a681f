/*
 * Mutable holder of texts, status codes and flags whose fields start at "", -2, -1, 0 or false
 * instead of null. Every setter except setCanClick accepts null, so a null can still replace those
 * starting values, and code reading the boxed or String fields must allow for it.
 */
package com.task.money.data.bean.withdraw;

import org.jetbrains.annotations.Nullable;

public final class WithdrawProgress {
    /**
     * The only primitive field, so it starts as false and can never be null.
     */
    private boolean canClick;
    @Nullable
    private String title = "";
    @Nullable
    private String coin = "";
    /**
     * Starts at -2 while itemStatus starts at -1, so each value tells readers that its field has
     * not been set since construction.
     */
    @Nullable
    private Integer btnStatus = Integer.valueOf(-2);
    @Nullable
    private String tip = "";
    @Nullable
    private Integer itemStatus = Integer.valueOf(-1);
    @Nullable
    private String token = "";
    @Nullable
    private String id = "";
    /**
     * Starts at 0 rather than null, so unboxing is safe until setHours stores a null.
     */
    @Nullable
    private Integer hours = 0;

    @Nullable
    public final Integer getBtnStatus() {
        return this.btnStatus;
    }

    public final boolean getCanClick() {
        return this.canClick;
    }

    @Nullable
    public final String getCoin() {
        return this.coin;
    }

    @Nullable
    public final Integer getHours() {
        return this.hours;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final Integer getItemStatus() {
        return this.itemStatus;
    }

    @Nullable
    public final String getTip() {
        return this.tip;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    public final void setBtnStatus(@Nullable Integer btnStatus) {
        this.btnStatus = btnStatus;
    }

    public final void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public final void setCoin(@Nullable String coin) {
        this.coin = coin;
    }

    public final void setHours(@Nullable Integer hours) {
        this.hours = hours;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setItemStatus(@Nullable Integer itemStatus) {
        this.itemStatus = itemStatus;
    }

    public final void setTip(@Nullable String tip) {
        this.tip = tip;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setToken(@Nullable String token) {
        this.token = token;
    }
}
