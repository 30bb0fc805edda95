// Stand-in for com.lzy.okserver.task.XExecutor (OkServer 2, not served): the download thread pool; runs
// waiting tasks by priority (higher first) and tells its listeners, on the main thread, when the last
// running task has ended.
package com.lzy.okserver.task;

import com.lzy.okgo.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class XExecutor extends ThreadPoolExecutor {

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }

    /** A queued job with its priority; jobs of equal priority run in the order they came. */
    public abstract static class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {
        private static long counter;
        final int priority;
        final long seq;

        protected PriorityRunnable(int priority) {
            this.priority = priority;
            synchronized (PriorityRunnable.class) {
                seq = counter++;
            }
        }

        @Override
        public int compareTo(PriorityRunnable o) {
            if (priority != o.priority) {
                return priority > o.priority ? -1 : 1;
            }
            return Long.compare(seq, o.seq);
        }
    }

    private final List<OnAllTaskEndListener> allTaskEndListeners = new ArrayList<>();

    public XExecutor(int threads) {
        super(threads, threads, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        synchronized (allTaskEndListeners) {
            allTaskEndListeners.add(listener);
        }
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        synchronized (allTaskEndListeners) {
            allTaskEndListeners.remove(listener);
        }
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (getActiveCount() == 1 && getQueue().isEmpty()) {
            final List<OnAllTaskEndListener> listeners;
            synchronized (allTaskEndListeners) {
                listeners = new ArrayList<>(allTaskEndListeners);
            }
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (OnAllTaskEndListener l : listeners) {
                        l.onAllTaskEnd();
                    }
                }
            });
        }
    }
}
