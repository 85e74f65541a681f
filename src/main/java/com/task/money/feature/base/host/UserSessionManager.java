package com.task.money.feature.base.host;

import com.task.money.feature.base.host.entity.UserEntity;

/**
 * The host's signed-in user, when there is one.
 */
public interface UserSessionManager {
    boolean isVerified();

    UserEntity getUserEntity();
}
