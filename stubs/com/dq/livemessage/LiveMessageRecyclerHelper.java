// Stand-in for com.dq.livemessage.LiveMessageRecyclerHelper (LiveMessage), which no Maven registry
// serves: collects live-chat messages for a RecyclerView. New messages are prepared on a worker
// thread through the listener, then added in batches every refresh period; the list follows the
// newest message while the user is at the bottom, otherwise an unread counter and tips view show.
package com.dq.livemessage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LiveMessageRecyclerHelper<T> {

    public interface LiveMessageRecyclerHelperListener<T> {
        /** Runs on a worker thread before the message is shown, to prepare its text. */
        void asyncParseSpannableString(T message);

        void unreadMessageCountUpdate(int unreadMessageCount);
    }

    private final Context context;
    private final List<T> list = new ArrayList<>();
    private final List<T> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "live-message");
        t.setDaemon(true);
        return t;
    });
    private RecyclerView recyclerView;
    private View unreadTipsView;
    private long diffRefreshDuration = 300;
    private LiveMessageRecyclerHelperListener<T> listener;
    private int unreadCount;
    private boolean flushScheduled;

    private final Runnable flush = new Runnable() {
        @Override
        public void run() {
            flushScheduled = false;
            List<T> batch;
            synchronized (pending) {
                if (pending.isEmpty()) return;
                batch = new ArrayList<>(pending);
                pending.clear();
            }
            boolean follow = isAtBottom();
            int start = list.size();
            list.addAll(batch);
            RecyclerView.Adapter<?> adapter = recyclerView != null ? recyclerView.getAdapter() : null;
            if (adapter != null) {
                adapter.notifyItemRangeInserted(start, batch.size());
            }
            if (follow) {
                scrollToBottom();
            } else {
                unreadCount += batch.size();
                if (unreadTipsView != null) {
                    unreadTipsView.setVisibility(View.VISIBLE);
                }
                if (listener != null) {
                    listener.unreadMessageCountUpdate(unreadCount);
                }
            }
        }
    };

    public LiveMessageRecyclerHelper(Context context) {
        this.context = context;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && unreadCount > 0 && isAtBottom()) {
                    clearUnread();
                }
            }
        });
    }

    public void setUnreadTipsView(View unreadTipsView) {
        this.unreadTipsView = unreadTipsView;
    }

    /** Period in milliseconds at which prepared messages are added to the list. */
    public void setDiffRefreshDuration(long duration) {
        this.diffRefreshDuration = Math.max(0, duration);
    }

    public void setMessageRecyclerHelperListener(LiveMessageRecyclerHelperListener<T> listener) {
        this.listener = listener;
    }

    /** The list shown by the RecyclerView's adapter. */
    public List<T> getList() {
        return list;
    }

    /**
     * Prepares the message on a worker thread through the listener, then queues it for the next
     * batch.
     */
    public void prepareAsyncParseSpannable(final T message) {
        worker.execute(() -> {
            if (listener != null) {
                try {
                    listener.asyncParseSpannableString(message);
                } catch (RuntimeException e) {
                    android.util.Log.e("LiveMessage", "preparing message failed", e);
                }
            }
            synchronized (pending) {
                pending.add(message);
            }
            handler.post(this::scheduleFlush);
        });
    }

    private void scheduleFlush() {
        if (flushScheduled) return;
        flushScheduled = true;
        handler.postDelayed(flush, diffRefreshDuration);
    }

    /**
     * Shows the newest message. Also refreshes the adapter, since callers may have changed the list
     * directly.
     */
    public void scrollToBottom() {
        if (recyclerView == null) return;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (!list.isEmpty()) {
            recyclerView.scrollToPosition(list.size() - 1);
        }
        clearUnread();
    }

    private void clearUnread() {
        boolean changed = unreadCount != 0;
        unreadCount = 0;
        if (unreadTipsView != null) {
            unreadTipsView.setVisibility(View.GONE);
        }
        if (changed && listener != null) {
            listener.unreadMessageCountUpdate(0);
        }
    }

    private boolean isAtBottom() {
        if (recyclerView == null) return true;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
            return last == RecyclerView.NO_POSITION || last >= list.size() - 1;
        }
        return !recyclerView.canScrollVertically(1);
    }
}
