// Stand-in for SmartRefreshLayout's RefreshLayout interface (the served library is pre-AndroidX and
// does not load here): the members the app's lists call.
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Starts the refresh indicator and asks the listener to refresh. */
    boolean autoRefresh();

    /** Starts the refresh indicator only; the caller loads the data itself. */
    boolean autoRefreshAnimationOnly();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends loading and stops asking for more until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
