/*
 * Fills a RecyclerView whose rows each show a fixed two-week header of fifteen day cells and
 * fourteen weekday cells. Every row is bound the same way, whatever its position. The first day
 * cell gets the literal 今天, and cells 1 to 14 take the same indices of the given list. Weekday
 * cells 1 to 14 come from DateUtils.getFutureWeek. The row count equals the size of the given
 * list, so a list of exactly 15 strings yields 15 identical rows.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvolix.mira.R;
import com.pelvolix.mira.util.DateUtils;

import java.util.List;

public class DateItemAdapter extends RecyclerView.Adapter<DateItemAdapter.TypeHolder> implements View.OnClickListener {

    /**
     * Must hold at least 15 entries, because onBindViewHolder reads indices 1 to 14 and throws
     * IndexOutOfBoundsException on a shorter list; index 0 is never displayed.
     */
    private List<String> date;
    private Context context;

    public DateItemAdapter(List<String> date, Context context) {
        this.date = date;
        this.context = context;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the layout params of
        // data_adapter and leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.data_adapter, parent, false);
        // Every item view sends its clicks to this adapter's onClick.
        view.setOnClickListener(this);
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {

        // The position argument is not used, so each bound row gets the same text.
        holder.tou0.setText("今天");
        holder.tou1.setText(date.get(1));
        holder.tou2.setText(date.get(2));
        holder.tou3.setText(date.get(3));
        holder.tou4.setText(date.get(4));
        holder.tou5.setText(date.get(5));
        holder.tou6.setText(date.get(6));
        holder.tou7.setText(date.get(7));
        holder.tou8.setText(date.get(8));
        holder.tou9.setText(date.get(9));
        holder.tou10.setText(date.get(10));
        holder.tou11.setText(date.get(11));
        holder.tou12.setText(date.get(12));
        holder.tou13.setText(date.get(13));
        holder.tou14.setText(date.get(14));

        // getFutureWeek is called once per cell and must return at least 15 entries; its index 0
        // has no cell, since the weekday cells start at tv_week1.
        holder.tv_week1.setText(DateUtils.getFutureWeek().get(1));
        holder.tv_week2.setText(DateUtils.getFutureWeek().get(2));
        holder.tv_week3.setText(DateUtils.getFutureWeek().get(3));
        holder.tv_week4.setText(DateUtils.getFutureWeek().get(4));
        holder.tv_week5.setText(DateUtils.getFutureWeek().get(5));
        holder.tv_week6.setText(DateUtils.getFutureWeek().get(6));
        holder.tv_week7.setText(DateUtils.getFutureWeek().get(7));
        holder.tv_week8.setText(DateUtils.getFutureWeek().get(8));
        holder.tv_week9.setText(DateUtils.getFutureWeek().get(9));
        holder.tv_week10.setText(DateUtils.getFutureWeek().get(10));
        holder.tv_week11.setText(DateUtils.getFutureWeek().get(11));
        holder.tv_week12.setText(DateUtils.getFutureWeek().get(12));
        holder.tv_week13.setText(DateUtils.getFutureWeek().get(13));
        holder.tv_week14.setText(DateUtils.getFutureWeek().get(14));

    }

    @Override
    public int getItemCount() {
        // One row per entry of the list, though each row shows entries 1 to 14 together rather
        // than a single entry.
        return date.size();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Looks up all 29 cells once per created view, so binding only sets text.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {

        private TextView tou0, tou1, tou2, tou3, tou4, tou5, tou6, tou7, tou8, tou9, tou10, tou11, tou12, tou13, tou14;
        private TextView tv_week1, tv_week2, tv_week3, tv_week4, tv_week5, tv_week6, tv_week7, tv_week8, tv_week9, tv_week10, tv_week11, tv_week12, tv_week13, tv_week14;

        public TypeHolder(View itemView) {
            super(itemView);

            // Day cells tou0 to tou14 map in order onto the ids ending item0 to item14.
            tou0 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item0);
            tou1 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item1);
            tou2 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item2);
            tou3 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item3);
            tou4 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item4);
            tou5 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item5);
            tou6 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item6);
            tou7 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item7);
            tou8 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item8);
            tou9 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item9);
            tou10 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item10);
            tou11 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item11);
            tou12 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item12);
            tou13 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item13);
            tou14 = (TextView) itemView.findViewById(R.id.tv_table_content_right_item14);

            // Weekday cells tv_week1 to tv_week14 match the ids with the same numbers.
            tv_week1 = (TextView) itemView.findViewById(R.id.tv_week1);
            tv_week2 = (TextView) itemView.findViewById(R.id.tv_week2);
            tv_week3 = (TextView) itemView.findViewById(R.id.tv_week3);
            tv_week4 = (TextView) itemView.findViewById(R.id.tv_week4);
            tv_week5 = (TextView) itemView.findViewById(R.id.tv_week5);
            tv_week6 = (TextView) itemView.findViewById(R.id.tv_week6);
            tv_week7 = (TextView) itemView.findViewById(R.id.tv_week7);
            tv_week8 = (TextView) itemView.findViewById(R.id.tv_week8);
            tv_week9 = (TextView) itemView.findViewById(R.id.tv_week9);
            tv_week10 = (TextView) itemView.findViewById(R.id.tv_week10);
            tv_week11 = (TextView) itemView.findViewById(R.id.tv_week11);
            tv_week12 = (TextView) itemView.findViewById(R.id.tv_week12);
            tv_week13 = (TextView) itemView.findViewById(R.id.tv_week13);
            tv_week14 = (TextView) itemView.findViewById(R.id.tv_week14);
        }
    }
}
