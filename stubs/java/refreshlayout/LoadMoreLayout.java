// Stand-in for SmartRefreshLayout's RefreshLayout interface (the served library does not load here).
package refreshlayout;

public interface LoadMoreLayout {
    LoadMoreLayout finishLoadMore();
}
