// Stand-in for the bingoogolapple refresh view holder, which no registry serves: only the members this app calls.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public class BGANormalRefreshViewHolder {
    final boolean mIsLoadingMoreEnabled;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }
}
