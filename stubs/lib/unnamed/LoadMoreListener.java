package unnamed;

/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served), under the name the screens import. */
/** OnLoadMoreListener as SellRecordActivity writes it. */
public interface LoadMoreListener extends OnLoadMoreListener {
    void onLoadMore(RefreshView layout);

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore((RefreshView) refreshLayout);
    }
}
