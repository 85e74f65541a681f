/*
 * Exposes update settings as getters that read SessionState on every access, so values follow the
 * session; a missing string becomes empty, a missing code 0, and a missing flag false.
 */
package com.task.money.update

import com.task.money.constants.SessionState

class UpdateConfig {

    val url: String
        get() = SessionState.phone.orEmpty()

    val avatarUrl: String
        get() = SessionState.avatarUrl.orEmpty()

    val gpLink: String
        get() = SessionState.email.orEmpty()

    val packageName: String
        get() = SessionState.referralCode.orEmpty()

    val lastVerName: String
        get() = SessionState.deviceToken.orEmpty()

    val lastVerCode: Long
        get() = SessionState.timestamp ?: 0L

    val title: String
        get() = SessionState.nickname.orEmpty()

    val forceUpdate: Boolean
        get() = SessionState.notificationsEnabled ?: false

    val enabled: Boolean
        get() = SessionState.loggedIn ?: false

    /**
     * Has no default and returns whatever SessionState.updateInfo holds.
     */
    val record: VersionRange
        get() = SessionState.updateInfo

    companion object
}
