package com.scwang.smartrefresh.layout.api;

/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served). */
/** The refresh layout handed to every listener; SmartRefreshLayout is one. */
public interface RefreshLayout {
}
