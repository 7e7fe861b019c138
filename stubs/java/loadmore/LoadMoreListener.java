// Stand-in for SmartRefreshLayout's load-more listener (the served library does not load here).
package loadmore;

import refreshlayout.LoadMoreLayout;

public interface LoadMoreListener {
    void onLoadMore(LoadMoreLayout refreshLayout);
}
