package unnamed;

/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served), under the name the screens import. */
/** The refresh layout as RefreshListener and LoadMoreListener receive it. */
public interface RefreshView {
}
