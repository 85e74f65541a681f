/*
 * Builds fixed-size thread pools for the u78a interface. Both convenience methods funnel into ؠ,
 * which creates a ThreadPoolExecutor with equal core and maximum sizes. Idle threads exit after 60
 * seconds, and the pool is wrapped so callers cannot reconfigure it.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class u78c implements u78a {
  private u78c() {}

  @Override
  public final ExecutorService ֏(int numCores, int numQueueSlots) {
    // Delegates to ؠ with four threads and the platform's default thread factory.
    return ؠ(4, Executors.defaultThreadFactory(), 2);
  }

  @Override
  public final ExecutorService ؠ(int numCores, ThreadFactory pooledThreadFactory, int threadPriority) {
    // With an unbounded queue the pool never grows past numCores; extra tasks wait in the queue
    // instead.
    final ThreadPoolExecutor tpe = new ThreadPoolExecutor(numCores, numCores, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), pooledThreadFactory);
    // Lets even core threads time out, so an idle pool drops to zero threads.
    tpe.allowCoreThreadTimeOut(true);
    // The wrapper hides the ThreadPoolExecutor, so callers cannot cast back to it to resize or
    // retune the pool.
    ExecutorService delegateExecutor = Executors.unconfigurableExecutorService(tpe);
    return delegateExecutor;
  }

  @Override
  public final ExecutorService ހ(ThreadFactory pooledThreadFactory, int threadPriority) {
    // One-thread pool, so submitted tasks run one at a time in queue order.
    return ؠ(1, pooledThreadFactory, 1);
  }

  /**
   * Lets u78d create the shared instance, since the no-argument constructor is private.
   */
  public u78c(u78b marker) {}
}
