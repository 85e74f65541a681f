/*
 * Offers a static log call whose body drops every message.
 */
package com.task.money.utils

class LogUtil {
    companion object{

        @JvmStatic
        fun log(title: String = "LogUtil", message: String?){
        }

    }
}
