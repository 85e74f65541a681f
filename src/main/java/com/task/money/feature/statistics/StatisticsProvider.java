/*
 * Registered as a service provider so that other modules can get a PrefsEditor for a feature name.
 * Each call returns a new LogEvent bound to that name.
 */
package com.task.money.feature.statistics;

import com.task.money.feature.base.host.EditorProvider;
import com.task.money.feature.base.host.PrefsEditor;
import com.task.money.feature.statistics.inside.LogEvent;

import io.github.prototypez.appjoint.core.ServiceProvider;

@ServiceProvider
public class StatisticsProvider implements EditorProvider {
    @Override
    public PrefsEditor getEditor(String featureName) {
        return new LogEvent(featureName);
    }
}
