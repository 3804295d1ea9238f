package unnamed;

/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served), under the name the screens import. */
/** OnRefreshListener as SellRecordActivity writes it. */
public interface RefreshListener extends OnRefreshListener {
    void onRefresh(RefreshView layout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        onRefresh((RefreshView) refreshLayout);
    }
}
