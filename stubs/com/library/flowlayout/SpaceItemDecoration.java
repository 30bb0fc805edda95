// Stand-in for com.library.flowlayout.SpaceItemDecoration (LayoutManager-FlowLayout), which no Maven
// registry serves: leaves the given space in pixels around every item.
package com.library.flowlayout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Half the space on each side gives the full space between two neighbours.
        int half = space / 2;
        outRect.set(half, half, space - half, space - half);
    }
}
