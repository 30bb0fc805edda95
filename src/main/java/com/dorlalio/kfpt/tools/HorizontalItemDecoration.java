/*
 * Gives items in a horizontal list half of space on each inner side, so neighbours end up exactly
 * space apart while the two outer ends get none.
 */
package com.dorlalio.kfpt.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public HorizontalItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        // A single-item list takes this branch and still gets space/2 on the right. An odd space
        // loses a pixel to integer division: 15 gives gaps of 14.
        if (position == 0) {
            //如果为第一个，只要空隙的一半
            outRect.left = 0;
            outRect.right = space / 2;
        } else if (position == (count-1)) {
            //如果为最后一个，只要空隙的一半
            outRect.left = space / 2;
            outRect.right = 0;
        } else {
            //中间的空隙是空隙的一半
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }
}
