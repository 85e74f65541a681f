package com.task.money.feature.base.host;

/**
 * Hands out a fresh event editor for the named event.
 */
public interface EditorProvider {
    PrefsEditor getEditor(String featureName);
}
