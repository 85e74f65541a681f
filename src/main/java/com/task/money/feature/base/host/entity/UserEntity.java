package com.task.money.feature.base.host.entity;

/**
 * The host's user as the features see it.
 */
public class UserEntity {
    private String uid;

    public UserEntity(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
