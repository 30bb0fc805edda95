/*
 * Tracks a page index and page size for paged loading. Callers pass each fetched batch's item
 * count to hasNextPage, which moves to the next page only when the batch was full and tells a
 * listener whether more pages remain. resetPage rewinds the index, for example before reloading
 * from the first page.
 */
package com.learn.base.controller;

/**
 * 分页控制
 */
public class PagingController {

    // 当前记录已经到第几页
    private int curPage = 0;
    // 当前记录每页大小
    private int pageLimit = 20;

    public PagingController(int curPage, int limit) {
        this.curPage = curPage;
        this.pageLimit = limit;
    }

    public int getCurPage() {
        return curPage;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public void resetPage() {
        resetPage(0);
    }

    public void resetPage(int page) {
        curPage = page;
    }

    /**
     * 根据返回的结果判断分页信息
     * @param listener OnPagingListener
     * @param count int 当前获取的item数量
     */
    public void hasNextPage(OnPagingListener listener, int count) {
        if (listener == null) {
            return;
        }
        // A batch at least as large as the limit counts as full. With a limit of 20, a count of 20
        // moves curPage from 0 to 1 before the listener runs, while a count of 7 leaves curPage
        // unchanged.
        if (count >= pageLimit) {
            curPage ++;
            listener.hasNextPage();
        } else {
            listener.hasNoNextPage();
        }
    }

    public interface OnPagingListener {
        void hasNextPage();
        void hasNoNextPage();
    }

}
