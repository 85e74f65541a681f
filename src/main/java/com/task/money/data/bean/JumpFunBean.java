/*
 * Describes a jump target: an id, placement, title and URL, a nullable type code, two int values
 * canGet and coinTimerDurationSec, and an optional list of ReferTask entries. Every field except
 * the two ints is nullable, and the strings start empty but can be set to null, so readers must
 * handle both null and "".
 */
package com.task.money.data.bean;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class JumpFunBean {
    private int canGet;
    private int coinTimerDurationSec;
    @Nullable
    private String id = "";
    @Nullable
    private String placement = "";
    /**
     * referTasks starts as null rather than an empty list, so getReferTasks returns null until a
     * list is set; the setter keeps a reference to the caller's list.
     */
    @Nullable
    private ArrayList<ReferTask> referTasks;
    @Nullable
    private String title = "";
    /**
     * type has no initializer, so it stays null until set, unlike canGet and coinTimerDurationSec,
     * which default to 0.
     */
    @Nullable
    private Integer type;
    @Nullable
    private String url = "";




    @Nullable
    public final String getId() {
        return this.id;
    }

    public final int getCanGet() {
        return this.canGet;
    }

    public final int getCoinTimerDurationSec() {
        return this.coinTimerDurationSec;
    }

    public final void setCoinTimerDurationSec(int coinTimerDurationSec) {
        this.coinTimerDurationSec = coinTimerDurationSec;
    }

    public final void setCanGet(int canGet) {
        this.canGet = canGet;
    }

    @Nullable
    public final String getPlacement() {
        return this.placement;
    }

    @Nullable
    public final Integer getType() {
        return this.type;
    }

    public final void setType(@Nullable Integer type) {
        this.type = type;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    @Nullable
    public final ArrayList<ReferTask> getReferTasks() {
        return this.referTasks;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setPlacement(@Nullable String placement) {
        this.placement = placement;
    }

    public final void setReferTasks(@Nullable ArrayList<ReferTask> referTasks) {
        this.referTasks = referTasks;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
