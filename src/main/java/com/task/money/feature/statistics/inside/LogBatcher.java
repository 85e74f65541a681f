/*
 * Collects event parameter maps into a LogBuffer and hands finished batches to a single
 * LogUploadPresenter. recordEvent first posts a copy of the event, with its "action" key removed,
 * to a configured callback on the main thread. It then queues the event for batching on the
 * background thread. A batch is handed over when the buffer reports it should flush, when the
 * event has positive urgency, or when a delayed timer fires after the configured timeout. flush()
 * hands over whatever is pending.
 */
package com.task.money.feature.statistics.inside;

import java.util.HashMap;
import java.util.Map;

import com.task.money.feature.statistics.StatisticsManager;
import com.task.money.feature.statistics.utils.StatisticsUtils;

public class LogBatcher {

    private LogBuffer pendingLog;
    private LogUploadPresenter presenter;

    private Runnable flushRunnable;

    public static LogBatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance() call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    public static class InstanceHolder {
        private final static LogBatcher INSTANCE = new LogBatcher();

        private InstanceHolder() {
        }

        public static LogBatcher getInstance() {
            return INSTANCE;
        }
    }

    private LogBatcher() {
        presenter = new LogUploadPresenter();
    }

    synchronized public void flush() {
        // The hand-off is posted rather than done inline, so flush() returns before the batch
        // reaches the presenter.
        StatisticsUtils.postBackground(new Runnable() {
            @Override
            public void run() {
                // Empty buffers are skipped, and clearing pendingLog makes the next event start a
                // new buffer.
                if (pendingLog != null && pendingLog.getLogMaps() != null && !pendingLog.getLogMaps().isEmpty()) {//不等于Null并且不为空
                    presenter.addLog(pendingLog);
                    pendingLog = null;
                }
            }
        });

    }

    synchronized public void recordEvent(final HashMap<String, String> params, final int urgency) {

        if (StatisticsManager.getConfig().getCallback() != null) {
            StatisticsUtils.postMain(new Runnable() {
                @Override
                public void run() {
                    // Copied so that removing "action" does not alter the params map that the
                    // background task still batches with that key.
                    HashMap<String, String> data = new HashMap<>(params);
                    String action = data.get("action");
                    data.remove("action");
                    StatisticsManager.getConfig().getCallback().onResult(action, data);
                }
            });
        }

        StatisticsUtils.postBackground(new Runnable() {
            @Override
            public void run() {
                addToBatch(params, urgency);
            }
        });

    }

    private void addToBatch(Map<String, String> params, int urgency) {
        if (pendingLog == null) {
            pendingLog = new LogBuffer();
        }
        pendingLog.addLog(params);
        // The batch stays open only while it is not full and the event is not urgent; otherwise it
        // is handed over immediately.
        if (!pendingLog.shouldFlush() && urgency <= 0) {
            // Only one timer runs per batch, so the timeout counts from the first event. For
            // example, three quick events share one delayed flush.
            if (flushRunnable == null) {
                flushRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Cleared first so the next event can schedule a new timer.
                        flushRunnable = null;
                        if (pendingLog != null && pendingLog.getLogMaps() != null && !pendingLog.getLogMaps().isEmpty()) {//不等于Null并且不为空
                            presenter.addLog(pendingLog);
                            pendingLog = null;
                        }
                    }
                };
                StatisticsUtils.postBackgroundDelayed(flushRunnable, StatisticsManager.getConfig().getTimeout());
            }
        } else {
            // Urgent batches are written to the database before any upload; ordinary ones may be
            // sent directly.
            if (urgency > 0) {
                presenter.saveAndSend(pendingLog);
            } else {
                presenter.addLog(pendingLog);
            }
            // A timer already scheduled is not cancelled here; when it fires, it hands over
            // whatever batch has built up since.
            pendingLog = null;
        }
    }

    /**
     * Each call creates and registers a new tracker.
     */
    public void registerTracker() {
        AppForegroundTracker tracker = new AppForegroundTracker(StatisticsManager.getContext());
        tracker.register();
    }

}
