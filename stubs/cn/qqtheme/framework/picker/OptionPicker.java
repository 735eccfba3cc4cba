// Stand-in for the qqtheme option picker, which no registry serves: only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.List;

public class OptionPicker extends BasePicker {
    private final List<String> mItems;
    private int mSelectedIndex;
    private NumberPicker mWheel;
    private OnOptionPickListener mListener;

    public OptionPicker(Activity activity, String[] items) {
        this(activity, Arrays.asList(items));
    }

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        mItems = items;
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mListener = listener;
    }

    @Override
    protected void addWheels(LinearLayout parent) {
        mWheel = addWheel(parent, 0, mItems.size() - 1, mSelectedIndex, mItems.toArray(new String[0]));
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            mListener.onOptionPicked(mWheel.getValue(), mItems.get(mWheel.getValue()));
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
