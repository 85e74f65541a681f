/*
 * Null and type-check helpers, plus functions that run a closure from GlobalScope on the main or
 * IO dispatcher; the public run functions only pick a dispatcher and forward to the private
 * runOnTargetThread overloads.
 */
@file:JvmName("AnyKt")

package lib.basic.ext

import androidx.annotation.IntRange
import androidx.lifecycle.LifecycleOwner
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

typealias Closure<T> = (T) -> Unit

typealias NoArgClosure = () -> Unit

/**
 * Runs block only when the receiver is a T, and returns a new CastError either way.
 */
inline fun <reified T> Any?.cast(block: (T) -> Unit): CastError {
  if (this is T) {
    block(this)
  }
  return CastError()
}

inline fun <T> T?.ifNotNull(block: Closure<T>) {
  if (this != null) {
    block(this)
  }
}

fun <T> T?.ifNull(block: NoArgClosure) {
  if (this.isNull()) {
    block()
  }
}

fun <T> T?.isNotNull(): Boolean {
  return this != null
}

fun <T> T?.isNull(): Boolean {
  return this == null
}

fun runOnMainThread(
    @IntRange(from = 0L) delay: Long,
    timeUnit: TimeUnit,
    owner: LifecycleOwner? = null,
    block: NoArgClosure
) {
  runOnTargetThread(Dispatchers.Main, delay, timeUnit, owner, block)
}

fun runOnMainThread(block: NoArgClosure) {
  runOnTargetThread(Dispatchers.Main, block)
}

fun runOnSubThread(
    delay: Long,
    timeUnit: TimeUnit,
    owner: LifecycleOwner? = null,
    block: NoArgClosure
) {
  runOnTargetThread(Dispatchers.IO, delay, timeUnit, owner, block)
}

fun runOnSubThread(block: NoArgClosure) {
  runOnTargetThread(Dispatchers.IO, block)
}

private fun runOnTargetThread(
    context: CoroutineContext,
    @IntRange(from = 0L) delay: Long,
    timeUnit: TimeUnit,
    owner: LifecycleOwner? = null,
    block: NoArgClosure
) {
  GlobalScope.launch(context) {
        // Converts the delay to milliseconds first, so 2 with SECONDS waits 2000 ms before block
        // runs.
        val i = timeUnit.toMillis(delay)
        delay(i)
        block.invoke()
      }
      .bindToLifecycle(owner)
}

/**
 * Starts block at once, with no delay and no lifecycle owner.
 */
private fun runOnTargetThread(context: CoroutineContext, block: NoArgClosure) {
  GlobalScope.launch(context) { block.invoke() }
}

/**
 * True only when every argument is non-null; with no arguments, all returns true.
 */
internal fun notNull(vararg ts: Any?) = ts.all { it != null }

inline fun <T> T.self(block: () -> Unit): T {
  return this.apply { block.invoke() }
}

/**
 * Returns the receiver when non-null; otherwise Objects.requireNonNull throws NullPointerException
 * with text as its message.
 */
@Throws(NullPointerException::class)
fun <T> T?.throwIfNull(text: String? = ""): T = Objects.requireNonNull(this, text)!!
