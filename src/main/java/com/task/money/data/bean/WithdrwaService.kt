/*
 * Pairs a nullable string payload with a nullable integer utime.
 */
package com.task.money.data.bean

data class WithdrwaService (
  val  data:String?,
  val utime:Int?,
)
