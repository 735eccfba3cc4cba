// Stand-in for the bingoogolapple refresh layout, which no registry serves: only the members this app calls.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Holds one content child; a pull down at its top refreshes, a scroll to its end loads more. */
public class BGARefreshLayout extends FrameLayout {
    private BGARefreshLayoutDelegate mDelegate;
    private BGANormalRefreshViewHolder mRefreshViewHolder;
    private boolean mIsShowLoadingMoreView = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private View mContentView;
    private TextView mRefreshView;
    private TextView mLoadingMoreView;
    private float mDownY;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = getChildAt(0);
        // Plain text bars stand in for the header and footer views the library takes from its
        // refresh view holder, so here the holder only carries the load-more switch.
        mRefreshView = addIndicator("正在刷新...", Gravity.TOP);
        mLoadingMoreView = addIndicator("加载中...", Gravity.BOTTOM);
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    private TextView addIndicator(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 20, 0, 20);
        view.setBackgroundColor(0xFFF0F0F0);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY > 20
                && mContentView != null && !mContentView.canScrollVertically(-1)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - mDownY > getHeight() / 8f) {
            beginRefreshing();
        }
        return true;
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        mRefreshViewHolder = refreshViewHolder;
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    private void beginRefreshing() {
        if (mRefreshing || mLoadingMore) {
            return;
        }
        mRefreshing = true;
        mRefreshView.setVisibility(VISIBLE);
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    private void beginLoadingMore() {
        if (mRefreshing || mLoadingMore || mDelegate == null
                || (mRefreshViewHolder != null && !mRefreshViewHolder.mIsLoadingMoreEnabled)) {
            return;
        }
        mLoadingMore = true;
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mLoadingMoreView.setVisibility(mIsShowLoadingMoreView && mLoadingMore ? VISIBLE : GONE);
        } else {
            mLoadingMore = false;
        }
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public void endRefreshing() {
        mRefreshing = false;
        mRefreshView.setVisibility(GONE);
    }

    public void endLoadingMore() {
        mLoadingMore = false;
        mLoadingMoreView.setVisibility(GONE);
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
