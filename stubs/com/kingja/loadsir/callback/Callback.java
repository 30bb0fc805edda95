// Stand-in for com.kingja.loadsir.callback.Callback (LoadSir, not served): a state page built from the
// layout id that a subclass returns from onCreateView(); a tap on it asks the OnReloadListener to reload.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    /** Return true to keep the tap for the page itself instead of reloading. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates the page and wires its tap to the listener. */
    public View createView(Context context, final OnReloadListener listener) {
        final View view = LayoutInflater.from(context).inflate(onCreateView(), null);
        final Context ctx = context;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadEvent(ctx, view)) {
                    return;
                }
                if (listener != null) {
                    listener.onReload(v);
                }
            }
        });
        return view;
    }
}
