package unnamed;

/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served), under the name the screens import. */
/** The refresh layout as listeners receive it (RefreshLayout's obfuscated name). */
public interface nm0 {
}
