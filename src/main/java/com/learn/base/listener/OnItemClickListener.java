/*
 * Item click callback that passes only the position, so the receiver looks up the item itself.
 */
package com.learn.base.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
