/*
 * Adds vertical spacing between RecyclerView items by giving each item edge half the space, except
 * the outer top and bottom of the list.
 */
package com.dorlalio.kfpt.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//添加每个item的距离
public class VecticalItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public VecticalItemDecoration(int space) {
        this.space = space;
    }

    /**
     * Neighbours each contribute half, so space 20 gives 10 + 10 = 20 between items. Integer
     * division drops a pixel for odd values, so 15 gives 7 + 7 = 14. A lone item is position 0 and
     * gets only a bottom offset.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        if (pos == 0){
            outRect.top = 0;
            outRect.bottom = space / 2;
        } else if (pos == itemCount-1){
            outRect.top = space / 2;
            outRect.bottom = 0;
        } else {
            outRect.top = space / 2;
            outRect.bottom = space / 2;
        }
    }
}
