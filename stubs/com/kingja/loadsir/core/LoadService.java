// Stand-in for com.kingja.loadsir.core.LoadService (LoadSir, not served): puts a frame in the target's
// place in its parent, holding the target; showCallback shows a state page in place of the target,
// showSuccess the target again. A target not yet in a parent (a root view) hosts the pages itself.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {

    private final View target;
    private final ViewGroup host;
    private final FrameLayout loadLayout;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private final Map<View, Integer> hiddenContent = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;

    LoadService(View target, List<Callback> callbackList, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        for (Callback callback : callbackList) {
            // All services built from one LoadSir share these same callback instances, while the
            // real LoadSir gives each layout its own copy of every callback.
            callbacks.put(callback.getClass(), callback);
        }
        Context context = target.getContext();
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            loadLayout = new FrameLayout(context);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            int index = parent.indexOfChild(target);
            // The real LoadSir has no case for SmartRefreshLayout and always swaps the wrapper in
            // at the target's index; this stub instead makes the wrapper the refresh layout's
            // content.
            if (parent instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout) {
                // the refresh layout measures and scrolls only its content view: make the wrapper that content
                ((com.scwang.smart.refresh.layout.SmartRefreshLayout) parent).setRefreshContent(loadLayout);
            } else if (params != null) {
                parent.removeViewAt(index);
                parent.addView(loadLayout, index, params);
            } else {
                parent.removeViewAt(index);
                parent.addView(loadLayout, index);
            }
            loadLayout.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            host = loadLayout;
        } else {
            loadLayout = target instanceof FrameLayout ? (FrameLayout) target : null;
            host = target instanceof ViewGroup ? (ViewGroup) target : null;
        }
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    public void showCallback(Class<? extends Callback> callback) {
        Callback cb = callbacks.get(callback);
        if (cb == null) {
            throw new IllegalArgumentException("The Callback (" + callback.getName() + ") is not registered with LoadSir");
        }
        if (host == null) {
            return;
        }
        View view = views.get(callback);
        if (view == null) {
            view = cb.createView(host.getContext(), onReloadListener);
            views.put(callback, view);
            host.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (View v : views.values()) {
            v.setVisibility(v == view ? View.VISIBLE : View.GONE);
        }
        hideContent();
        view.bringToFront();
    }

    public void showSuccess() {
        for (View v : views.values()) {
            v.setVisibility(View.GONE);
        }
        for (Map.Entry<View, Integer> e : hiddenContent.entrySet()) {
            e.getKey().setVisibility(e.getValue());
        }
        hiddenContent.clear();
    }

    /** Hides what the state page stands in for: the target, or the root's own children. */
    private void hideContent() {
        if (host == loadLayout && host != target) {
            hide(target);
            return;
        }
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            if (!views.containsValue(child)) {
                hide(child);
            }
        }
    }

    private void hide(View v) {
        if (!hiddenContent.containsKey(v)) {
            hiddenContent.put(v, v.getVisibility());
        }
        v.setVisibility(View.GONE);
    }
}
