/*
 * Sets RecyclerView item offsets so a grid with spanCount columns gets equal gaps. includeEdge
 * decides whether the outer border also gets spacing. The column is derived from the adapter
 * position, which assumes each item occupies one span.
 */
package com.dorlalio.kfpt.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;      /**列数*/
    private int spacing;        /**间距*/
    private boolean includeEdge; /**是否包含边*/


    public GridSpacingItemDecoration(int spanCount, int spacing,boolean includeEdge) {
        this.spanCount= spanCount;
        this.spacing= spacing;
        this.includeEdge = includeEdge;
    }




    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge){
            // 包含边缘：左右两侧和上下都留出间距，列间距按列均分
            outRect.left = spacing - (column * spacing / spanCount);
            outRect.right = (column+1)*spacing / spanCount;
            if (position < spanCount){ // 上边一排
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }else {

            // 不包含边缘：仅在列与列、行与行之间留出间距
            outRect.left = column*spacing / spanCount;
            outRect.right = spacing -(column+1)* spacing / spanCount;
            if (position >= spanCount){ // 非第一排
                outRect.top = spacing;
            }
        }

    }

}
