/*
 * Appends " info{key=PLog thread=NAME}" to the passed builder, NAME being the calling thread's
 * name (e.g. "main"), and returns that same, changed builder.
 */
package com.task.money.feature.base.publish.log.impl;

import com.task.money.feature.base.publish.log.LogDispatcher;

public class PLogInfoFormatter implements LogDispatcher.ObjectFormatter {

    @Override
    public CharSequence format(StringBuilder value) {
        value.append(" info{");
        value.append("key=");
        value.append("PLog");
        value.append(" ");
        value.append("thread=");
        value.append(Thread.currentThread().getName());
        value.append("}");
        return value;
    }
}
