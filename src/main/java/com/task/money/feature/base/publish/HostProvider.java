package com.task.money.feature.base.publish;

import com.task.money.feature.base.host.EditorProvider;
import com.task.money.feature.base.host.PrefsEditor;

import io.github.prototypez.appjoint.AppJoint;

/**
 * Starts an event for the host's statistics: put the params on the editor, then apply it.
 */
public final class HostProvider {

    private HostProvider() {
    }

    public static PrefsEditor event(String action) {
        return AppJoint.service(EditorProvider.class).getEditor(action);
    }
}
