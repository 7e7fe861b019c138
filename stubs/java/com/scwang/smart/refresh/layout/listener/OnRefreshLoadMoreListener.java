// Stand-in for SmartRefreshLayout's combined listener (the served library does not load here).
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
