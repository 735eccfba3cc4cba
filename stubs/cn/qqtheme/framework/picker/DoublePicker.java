// Stand-in for the qqtheme two-column picker, which no registry serves: only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class DoublePicker extends BasePicker {
    private final List<String> mFirstItems;
    private final List<String> mSecondItems;
    private int mFirstIndex;
    private int mSecondIndex;
    private NumberPicker mFirstWheel;
    private NumberPicker mSecondWheel;
    private OnPickListener mListener;

    public DoublePicker(Activity activity, List<String> firstItems, List<String> secondItems) {
        super(activity);
        mFirstItems = firstItems;
        mSecondItems = secondItems;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        mFirstIndex = firstIndex;
        mSecondIndex = secondIndex;
    }

    public void setOnPickListener(OnPickListener listener) {
        mListener = listener;
    }

    @Override
    protected void addWheels(LinearLayout parent) {
        mFirstWheel = addWheel(parent, 0, mFirstItems.size() - 1, mFirstIndex, mFirstItems.toArray(new String[0]));
        mSecondWheel = addWheel(parent, 0, mSecondItems.size() - 1, mSecondIndex, mSecondItems.toArray(new String[0]));
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            mListener.onPicked(mFirstWheel.getValue(), mSecondWheel.getValue());
        }
    }

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }
}
