/*
 * Forwards list-item clicks to the owning fragment. The home-page data, two lists, an index and
 * the uni-app entity are captured when the listener is built, and handleTiKuClick does all the
 * work.
 */
package com.dorlalio.kfpt.questionbank.ui;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_UniApp;

import java.util.List;

public final class FragmentTiKuItemClickListener implements AdapterView.OnItemClickListener {
    private final Fragment_TiKu fragment;
    private final Entity_HomePage_New.DataBean dataBean;
    private final List list;
    private final int index;
    private final Entity_UniApp uniApp;
    private final List list2;

    public FragmentTiKuItemClickListener(Fragment_TiKu fragment_TiKu, Entity_HomePage_New.DataBean dataBean, List list, int i, Entity_UniApp entity_UniApp, List list2) {
        this.fragment = fragment_TiKu;
        this.dataBean = dataBean;
        this.list = list;
        this.index = i;
        this.uniApp = entity_UniApp;
        this.list2 = list2;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The captured values go first, then the adapter view, the clicked view, the position and
        // the row id, exactly as received.
        this.fragment.handleTiKuClick(this.dataBean, this.list, this.index, this.uniApp, this.list2, adapterView, view, i, j);
    }
}
