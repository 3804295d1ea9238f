package unnamed;

/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served), under the name the screens import. */
/** OnRefreshListener under its obfuscated name (onRefresh = m). */
public interface an0 extends OnRefreshListener {
    void m(nm0 refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        m(refreshLayout);
    }
}
