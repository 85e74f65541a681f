/*
 * FIFO holder for checks: enqueue drops null, and next removes the oldest task or returns null
 * once the queue is empty.
 */
package com.task.money.safecheck;

import com.task.money.safecheck.task.SafeCheckStartable;

import java.util.ArrayDeque;
import java.util.Queue;

public final class SafeCheckQueue {
    /**
     * ArrayDeque throws on null elements, which the guard in enqueue avoids; the queue has no
     * locking of its own.
     */
    private final Queue<SafeCheckStartable> tasks = new ArrayDeque();

    public final void enqueue(SafeCheckStartable task) {
        if (task == null) {
            return;
        }
        tasks.add(task);
    }

    public final SafeCheckStartable next() {
        return tasks.poll();
    }
}
