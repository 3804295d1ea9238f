package unnamed;

/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served), under the name the screens import. */
/** OnLoadMoreListener under its obfuscated name (onLoadMore = g). */
public interface ym0 extends OnLoadMoreListener {
    void g(nm0 refreshLayout);

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        g(refreshLayout);
    }
}
