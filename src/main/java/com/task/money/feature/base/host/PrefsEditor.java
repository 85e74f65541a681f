package com.task.money.feature.base.host;

import java.util.Map;

/**
 * One event being filled: string params, a priority, then apply (or applyPercent to sample it).
 */
public interface PrefsEditor {
    PrefsEditor putString(String key, String value);

    PrefsEditor putInt(int priority);

    PrefsEditor putAll(Map<String, String> map);

    void apply();

    void applyPercent(int percent);
}
