/*
 * Shows a paged list of messages with a read/unread mark on each row and swipe-to-delete, keeping
 * a list of read flags in step with the message list. addData appends a page and sets a flag for
 * each new message from its status. removeItem and clearData shrink both lists together, and
 * getView draws a row from both lists at the same index. Tapping a row marks it read and reports
 * the message id, type and opera id to the listener given to setOnItemClickLitener. Tapping the
 * delete area reports the id, position and the row's SwipeMenuLayout to the listener given to
 * setOnDeleteClickListeners. Both listeners have to be set before rows are tapped.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvolix.framework.Presenter.MyNewMessageList;
import com.pelvolix.mira.R;
import com.pelvolix.mira.util.TimeUtil;
import com.pelvolix.mira.view.widget.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class MyNewAdapter extends BaseAdapter{
    private Context context;
    /**
     * Messages in display order. Index i here pairs with index i in isClicks.
     */
    private List<MyNewMessageList.MessageList> modelList;
    /**
     * One read flag per message, true once read. getView calls isClicks.get(i), so this list must
     * be at least as long as modelList.
     */
    private List<Boolean> isClicks;

    public MyNewAdapter(Context context) {
        super(context);
        this.context = context;
        modelList = new ArrayList<>();
        isClicks = new ArrayList<>();
    }
    private setOnItemClickListener mOnItemClickListener = null;
    private setOnDeleteClickListener mOnDeleteClickListener=null;

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;

    }

    /**
     * Called with the tapped message's id, message type and opera id, after the row has been
     * marked read.
     */
    public interface setOnItemClickListener {
        void onItemClick(String id, String msg_type,String opera_id);
    }


    public void setOnDeleteClickListeners(setOnDeleteClickListener mOnDeleteClickListener) {
        this.mOnDeleteClickListener = mOnDeleteClickListener;

    }

    /**
     * Called with the message id, its current row position and the row's SwipeMenuLayout. The
     * adapter itself removes nothing on this tap.
     */
    public interface setOnDeleteClickListener {
        void onItemClick(String id, int position, SwipeMenuLayout sv);
    }
    @Override
    public void removeItem(int position) {
        // The superclass drops its copy first, then the message at the same index is removed here.
        super.removeItem(position);
        modelList.remove(position);
        // keep the read flags aligned with the remaining messages
        if (isClicks != null && position < isClicks.size()) {
            isClicks.remove(position);
        }
        notifyDataSetChanged();
    }
    public void addData(List<MyNewMessageList.MessageList> monomerModels) {
        // New messages go at the end, so existing indices and their flags stay where they were.
        modelList.addAll(monomerModels);

        // Flags are added for the new page only, so read marks set by taps stay. A status of "1"
        // counts as read.
        for (int i=isClicks.size();i<modelList.size();i++){
            // For example, with 10 messages and 10 flags, adding 5 runs i from 10 to 14 and adds
            // exactly 5 flags. Any status other than "1", including null, gives false.
            if ("1".equals(modelList.get(i).getStatus())){
                isClicks.add(true);
            }else {
                isClicks.add(false);
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        // Both lists are emptied together so the next addData starts its flags at index 0.
        isClicks.clear();
        notifyDataSetChanged();
    }

    public List<MyNewMessageList.MessageList>  getData() {
        return modelList;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids shift when rows are removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder storeHolder;
        // A row is inflated and its views cached in a Holder only when no recycled view is
        // offered. Otherwise the Holder kept in the view's tag is reused.
        if (view == null) {
            storeHolder = new Holder();
            view = layoutInflater.inflate(R.layout.mynews, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);

        } else {
            storeHolder = (Holder) view.getTag();
        }

        storeHolder.status.setText(modelList.get(i).getTitle());
        storeHolder.tv_content.setText(modelList.get(i).getMsg());
        // Read rows hide the dot view and grey the title. Unread rows show the dot and use
        // Buttonbar_black for the title. Both branches set the dot, title colour and time colour,
        // so a recycled row keeps none of its old look.
        if (isClicks.get(i)){
            storeHolder.tv_hongdian.setVisibility(View.GONE);
            storeHolder.status.setTextColor(context.getResources().getColor(R.color.Buttonbar_hui));
            storeHolder.publishTime.setTextColor(context.getResources().getColor(R.color.Buttonbar_hui));
        }else {
            storeHolder.tv_hongdian.setVisibility(View.VISIBLE);
            storeHolder.status.setTextColor(context.getResources().getColor(R.color.Buttonbar_black));
            storeHolder.publishTime.setTextColor(context.getResources().getColor(R.color.Buttonbar_hui));
        }
        // insert_time holds seconds as text, and multiplying by 1000 gives milliseconds:
        // "1500000000" becomes 1500000000000. Long.decode throws on text it cannot parse and reads
        // a leading 0 as octal.
        storeHolder.publishTime.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM,Long.decode(modelList.get(i).getInsert_time()) * 1000L));


        // Listeners are rebuilt on every bind, so each captures this row's current position i and
        // not the position a recycled view last showed.
        storeHolder.rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnDeleteClickListener.onItemClick(modelList.get(i).getMsg_id(),i,storeHolder.sv);
            }
        });

        storeHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before the redraw so the dot disappears at once. The listener is
                // called after that.
                if (!isClicks.get(i)){
                    isClicks.set(i,true);

                }
                notifyDataSetChanged();
                mOnItemClickListener.onItemClick(modelList.get(i).getMsg_id(),modelList.get(i).getMsg_type(),modelList.get(i).getOpera_id());
            }
        });



        return view;
    }


    /**
     * Caches a row's child views so findViewById runs only once per inflated row.
     */
    class Holder {
        private TextView tv_content, publishTime, status;
        private View tv_hongdian;
        private RelativeLayout rl_delete;
        private LinearLayout ll_item;
        private SwipeMenuLayout sv;

        void initView(View view) {
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_hongdian = view.findViewById(R.id.tv_hongdian);
            status = (TextView) view.findViewById(R.id.status);
            publishTime = (TextView) view.findViewById(R.id.publishTime);
            rl_delete = (RelativeLayout) view.findViewById(R.id.rl_delete);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            sv = (SwipeMenuLayout)view.findViewById(R.id.sv);
        }
    }
}
