// Stand-in for the bingoogolapple RecyclerView adapter, which no registry serves: only the members this app calls.
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<T> extends RecyclerView.Adapter<BGARecyclerViewHolder> {
    private static final int HEADER_TYPE = 100000;
    protected final Context mContext;
    protected final RecyclerView mRecyclerView;
    protected final int mItemLayoutId;
    protected List<T> mData = new ArrayList<>();
    private final List<View> mHeaders = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mHeaderAndFooterAdapter;
    private BGAOnRVItemClickListener mOnRVItemClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, T model);

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BGARecyclerViewHolder holder = new BGARecyclerViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - (mHeaderAndFooterAdapter == null ? 0 : mHeaders.size());
                if (mOnRVItemClickListener != null && position >= 0) {
                    mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        fillData(holder.getViewHolderHelper(), position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addMoreData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    public void addHeaderView(View headerView) {
        mHeaders.add(headerView);
        if (mHeaderAndFooterAdapter != null) {
            mHeaderAndFooterAdapter.notifyDataSetChanged();
        }
    }

    /** An adapter showing the header views before this adapter's items. */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getHeaderAndFooterAdapter() {
        // Only header views can be added here; the bingoogolapple wrapper also takes footer views,
        // which this stub cannot add.
        if (mHeaderAndFooterAdapter == null) {
            mHeaderAndFooterAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public int getItemViewType(int position) {
                    return position < mHeaders.size() ? HEADER_TYPE + position
                            : BGARecyclerViewAdapter.this.getItemViewType(position - mHeaders.size());
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    if (viewType >= HEADER_TYPE) {
                        return new RecyclerView.ViewHolder(mHeaders.get(viewType - HEADER_TYPE)) {
                        };
                    }
                    return BGARecyclerViewAdapter.this.onCreateViewHolder(parent, viewType);
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    if (position >= mHeaders.size()) {
                        BGARecyclerViewAdapter.this.onBindViewHolder((BGARecyclerViewHolder) holder, position - mHeaders.size());
                    }
                }

                @Override
                public int getItemCount() {
                    return mHeaders.size() + BGARecyclerViewAdapter.this.getItemCount();
                }
            };
            registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    mHeaderAndFooterAdapter.notifyDataSetChanged();
                }
            });
        }
        return mHeaderAndFooterAdapter;
    }
}
