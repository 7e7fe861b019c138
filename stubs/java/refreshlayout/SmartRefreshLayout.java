// Stand-in for SmartRefreshLayout (the served library does not load here): pulling its content up
// by more than a fifth of its height, when the content cannot scroll further, asks the listener to
// load more until finishLoadMore.
package refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import loadmore.LoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements LoadMoreLayout {
    private LoadMoreListener loadMoreListener;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !loading && loadMoreListener != null
                && downY - event.getY() > getHeight() / 5f
                && getChildCount() > 0 && !getChildAt(0).canScrollVertically(1)) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public LoadMoreLayout finishLoadMore() {
        loading = false;
        return this;
    }
}
