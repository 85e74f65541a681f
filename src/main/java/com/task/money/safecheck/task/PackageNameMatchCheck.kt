/*
 * Passes only when the running app's package name exactly equals one fixed package name, compared
 * case-sensitively.
 */
package com.task.money.safecheck.task

import lib.basic.AppGlobals

class PackageNameMatchCheck : SafeCheckTask() {

    override fun check(): Boolean {
        val packageName: String = AppGlobals.appContext.packageName
        val appPkgName = "com.moneychalo.chalo"
        return appPkgName == packageName
    }

}
