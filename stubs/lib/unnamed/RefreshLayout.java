package unnamed;

/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served), under the name the screens import. */
/** The refresh layout handed to every listener; SmartRefreshLayout is one. */
public interface RefreshLayout extends nm0, RefreshView {
}
