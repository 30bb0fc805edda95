/*
 * Item click callback that passes both the clicked item of type T and its position.
 */
package com.learn.base.listener;

public interface OnItemClickDataListener<T> {
    void onItemClick(T data, int position);
}
