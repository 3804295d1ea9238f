package unnamed;

/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served), under the name the screens import. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
