// Stand-in for the shared part of the qqtheme pickers, which no registry serves: only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/** A plain dialog of NumberPicker wheels; the look setters are accepted and not applied. */
public abstract class BasePicker {
    protected final Activity activity;
    private CharSequence mTitle;
    private boolean mCycleDisable;

    BasePicker(Activity activity) {
        this.activity = activity;
    }

    protected abstract void addWheels(LinearLayout parent);

    protected abstract void onSubmit();

    protected NumberPicker addWheel(LinearLayout parent, int min, int max, int value, String[] labels) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(!mCycleDisable);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(activity);
        addWheels(wheels);
        // A standard AlertDialog with 取消 and 确定 buttons stands in for the qqtheme popup, which
        // shows its own wheel views at the bottom of the screen.
        new AlertDialog.Builder(activity).setTitle(mTitle).setView(wheels).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                }).show();
    }

    public void setTitleText(CharSequence title) {
        mTitle = title;
    }

    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
    }

    public void setCancelTextColor(int color) {
    }

    public void setSubmitTextColor(int color) {
    }

    public void setCancelTextSize(int size) {
    }

    public void setSubmitTextSize(int size) {
    }

    public void setTitleTextColor(int color) {
    }

    public void setTitleTextSize(int size) {
    }

    public void setTopLineVisible(boolean visible) {
    }

    public void setTopBackgroundColor(int color) {
    }

    public void setDividerColor(int color) {
    }

    public void setTextColor(int selectedColor, int normalColor) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(int size) {
    }

    public void setTextPadding(int padding) {
    }

    public void setLineSpaceMultiplier(float multiplier) {
    }

    public void setUseWeight(boolean useWeight) {
    }
}
