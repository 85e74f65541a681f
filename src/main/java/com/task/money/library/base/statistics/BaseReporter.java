/*
 * Base for event reporters that build a ReporterEntity through chained calls and leave the sending
 * to subclasses through the abstract report methods.
 */
package com.task.money.library.base.statistics;

import android.app.Activity;
import android.text.TextUtils;

import com.task.money.library.base.entity.ReporterEntity;

public abstract class BaseReporter {
    public ReporterEntity entity;

    public BaseReporter() {
    }

    public BaseReporter(String eventCode) {
        this.entity = new ReporterEntity(eventCode);
    }

    public abstract void report();

    public abstract void reportEntity(ReporterEntity reporterEntity);

    public abstract void reportPage(Activity activity, String page);

    public BaseReporter withEventCode(String eventCode) {
        // Creates the entity lazily, so this call can follow the no-argument constructor.
        if (this.entity == null) {
            this.entity = new ReporterEntity();
        }

        this.entity.setEventCode(eventCode);

        return this;
    }

    /**
     * The entity must already exist, so after the no-argument constructor call withEventCode
     * before this. Only the two-character sequence of a slash followed by a newline is removed; a
     * lone newline stays, and null or empty values pass through unchanged.
     */
    public BaseReporter withParam(String key, String value) {
        String cleaned = value;
        if (!TextUtils.isEmpty(value)) {
            cleaned = value.replace("/\n", "");
        }

        this.entity.put(key, cleaned);

        return this;
    }
}
