/*
 * Builds and shows wheel picker dialogs from the cn.qqtheme picker library with one shared look: a
 * light grey top bar without its line, grey dividers, dark selected text over grey, and size-16
 * item text. The variants differ in button accent color, title, data type (String array or List),
 * row spacing and where the choice goes. optionPicker, optionPickers and the TextView form of
 * optionPickera write the picked item into the given view, while the others hand it to the
 * caller's listener. completeYearPicker only configures and returns its DatePicker, and every
 * other method calls show as its last step.
 */
package com.pelvolix.mira.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.pelvolix.mira.R;

import java.util.Calendar;
import java.util.List;

/**
 * @Describe: 自定义适配样式
 */
public class PickUtil {


    /**
     * 时间选择
     *
     * @param activity
     * @param listHour
     * @param listMinute
     */
    public static void timePicker(Activity activity, List<String> listHour, List<String> listMinute, DoublePicker.OnPickListener onPickListenerTime) {
        //时间样式
        DoublePicker picker = new DoublePicker(activity, listHour, listMinute);
        //设置取消按钮的文字颜色
        picker.setCancelTextColor(Color.parseColor("#0EBF9C"));
        //设置确认按钮的文字颜色
        picker.setSubmitTextColor(Color.parseColor("#0EBF9C"));
        //是否显示顶部的线
        picker.setTopLineVisible(false);
        //设置顶部栏的背景颜色
        picker.setTopBackgroundColor(Color.parseColor("#f7f7f7"));
        //设置分割线是否可见 设置颜色之后，控件自动绘制分割线
        picker.setDividerColor(Color.rgb(205, 205, 205));
        //设置可选项的字体颜色
        picker.setTextColor(Color.parseColor("#000000"), 0xFF999999);
        //设置当前项，默认第一个
        String hour = DateUtils.getHour();
        // The hour wheel starts on the entry equal to the current hour string from
        // DateUtils.getHour. Because indexOf compares with equals, the list must spell hours
        // exactly as that method returns them. With a null list both wheels start at index 0, and
        // the minute wheel always starts there.
        if (listHour != null) {
            picker.setSelectedIndex(listHour.indexOf(hour), 0);
        } else {
            picker.setSelectedIndex(0, 0);
        }
        //设置文本的大小
        picker.setTextSize(16);

        //循环展示
        picker.setCycleDisable(false);
        picker.setTextColor(Color.parseColor("#000000"));
        //设置非循环是否使用权重
        picker.setUseWeight(true);
        //设置条目间的间距偏差为指定的一个值
        picker.setLineSpaceMultiplier(3);
        // The choice goes only to the caller's listener, and nothing is written back here.
        picker.setOnPickListener(onPickListenerTime);
        // show comes last so that every setting above is in place before the dialog appears.
        picker.show();

    }

    /**
     * 时间选择器
     *
     * @param activity
     */
    public static void yearPickere(Activity activity, DatePicker.OnYearMonthDayPickListener onDatePickListener) {

        // YEAR_MONTH_DAY mode gives three wheels, which matches the year-month-day listener type
        // taken as a parameter.
        DatePicker picker = new DatePicker(activity, DatePicker.YEAR_MONTH_DAY);
        //设置取消按钮的文字颜色
        picker.setCancelTextColor(Color.parseColor("#3497da"));
        //设置确认按钮的文字颜色
        picker.setSubmitTextColor(Color.parseColor("#3497da"));
        //是否显示顶部的线
        picker.setTopLineVisible(false);
        //设置顶部栏的背景颜色
        picker.setTopBackgroundColor(Color.parseColor("#f7f7f7"));
        //设置分割线是否可见 设置颜色之后，控件自动绘制分割线
        picker.setDividerColor(Color.rgb(205, 205, 205));
        //设置可选项的字体颜色
        picker.setTextColor(Color.parseColor("#000000"), 0xFF999999);
        // Blank labels leave no text after the numbers on the year, month and day wheels.
        picker.setLabel("", "", "");
        picker.setTextSize(16);

        //设置非循环是否使用权重
        picker.setUseWeight(true);
        // Selectable dates run from 1 January 1900 to 1 January 2050, so no later day in 2050 can
        // be picked.
        picker.setRangeStart(1900, 1, 1);               //开始范围
        picker.setRangeEnd(2050, 1, 1);
        picker.setLineSpaceMultiplier(3);

        Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 month the picker takes. On
        // 15 March, MONTH is 2 and the call passes (year, 3, 15), so the wheels open on today.
        picker.setSelectedItem(mYear, mMonth + 1, mDay);
        picker.setOnDatePickListener(onDatePickListener);
        picker.show();
    }


    /**
     * 基础的选择单个滚动数据
     *
     * @param view
     * @param activity
     * @param stringArr
     */
    public static void optionPicker(final TextView view, Activity activity, String[] stringArr) {

        // Item positions follow the order of stringArr. The first entry is preselected below, and
        // the wheel does not wrap.
        OptionPicker picker = new OptionPicker(activity, stringArr);

        //设置取消按钮的文字颜色
        picker.setCancelTextColor(Color.parseColor("#7AA3FF"));
        //设置确认按钮的文字颜色
        picker.setSubmitTextColor(Color.parseColor("#7AA3FF"));
        //是否显示顶部的线
        picker.setTopLineVisible(false);
        //设置顶部栏的背景颜色
        picker.setTopBackgroundColor(Color.parseColor("#f7f7f7"));
        //设置分割线是否可见 设置颜色之后，控件自动绘制分割线
        picker.setDividerColor(Color.rgb(205, 205, 205));
        //设置可选项的字体颜色
        picker.setTextColor(Color.parseColor("#000000"), 0xFF999999);
        //设置字体大小
        picker.setTextSize(16);
        //设置初始值
        picker.setSelectedIndex(0);
        //是否循环
        picker.setCycleDisable(true);
        //设置条目间的间距偏差为指定的一个值
        picker.setLineSpaceMultiplier(2);
        // Only the picked text is used: it replaces the TextView's text, and index is ignored.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                view.setText(item);
            }
        });
        picker.show();
    }


    //是否在别的平台学习过 选项

    @SuppressLint( "ResourceAsColor")
    public static void optionPickera(final TextView view, Activity activity, String[]stringArr) {

        // Same as optionPicker apart from the fixed question title, shown at size 14 in the
        // Buttonbar_black color resource.
        OptionPicker picker = new OptionPicker(activity, stringArr);

        //设置取消按钮的文字颜色
        picker.setCancelTextColor(Color.parseColor("#7AA3FF"));
        //设置确认按钮的文字颜色
        picker.setSubmitTextColor(Color.parseColor("#7AA3FF"));
        //是否显示顶部的线
        picker.setTopLineVisible(false);
        //设置顶部栏的背景颜色
        picker.setTopBackgroundColor(Color.parseColor("#f7f7f7"));
        //设置分割线是否可见 设置颜色之后，控件自动绘制分割线
        picker.setDividerColor(Color.rgb(205, 205, 205));
        //设置可选项的字体颜色
        picker.setTextColor(Color.parseColor("#000000"), 0xFF999999);
        //设置字体大小
        picker.setTextSize(16);
        picker.setTitleText("是否在别的平台学习过？");
        picker.setTitleTextSize(14);
        picker.setTitleTextColor(activity.getResources().getColor(R.color.Buttonbar_black));
        //设置初始值
        picker.setSelectedIndex(0);
        //是否循环
        picker.setCycleDisable(true);
        //设置条目间的间距偏差为指定的一个值
        picker.setLineSpaceMultiplier(2);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                view.setText(item);
            }
        });
        picker.show();
    }

    //选择课次

    @SuppressLint( "ResourceAsColor")
    public static void optionPickers(final TextView view, Activity activity, String[]stringArr) {

        // Differs from the TextView form of optionPickera only in its title text and its size-16
        // title font.
        OptionPicker picker = new OptionPicker(activity, stringArr);

        //设置取消按钮的文字颜色
        picker.setCancelTextColor(Color.parseColor("#7AA3FF"));
        //设置确认按钮的文字颜色
        picker.setSubmitTextColor(Color.parseColor("#7AA3FF"));
        //是否显示顶部的线
        picker.setTopLineVisible(false);
        //设置顶部栏的背景颜色
        picker.setTopBackgroundColor(Color.parseColor("#f7f7f7"));
        //设置分割线是否可见 设置颜色之后，控件自动绘制分割线
        picker.setDividerColor(Color.rgb(205, 205, 205));
        //设置可选项的字体颜色
        picker.setTextColor(Color.parseColor("#000000"), 0xFF999999);
        //设置字体大小
        picker.setTextSize(16);
        picker.setTitleText("选择课次");
        picker.setTitleTextSize(16);
        picker.setTitleTextColor(activity.getResources().getColor(R.color.Buttonbar_black));
        //设置初始值
        picker.setSelectedIndex(0);
        //是否循环
        picker.setCycleDisable(true);
        //设置条目间的间距偏差为指定的一个值
        picker.setLineSpaceMultiplier(2);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                view.setText(item);
            }
        });
        picker.show();
    }


    //选择课次

    @SuppressLint( "ResourceAsColor")
    public static void  optionPickerlist(Activity activity, List<String> stringArr,OptionPicker.OnOptionPickListener onOptionPickListener) {

        // Takes a List instead of an array and passes the choice to the caller's listener instead
        // of a TextView. The title matches optionPickers, but the rows are spaced wider, at 3.
        OptionPicker picker = new OptionPicker(activity, stringArr);

        //设置取消按钮的文字颜色
        picker.setCancelTextColor(Color.parseColor("#7AA3FF"));
        //设置确认按钮的文字颜色
        picker.setSubmitTextColor(Color.parseColor("#7AA3FF"));
        //是否显示顶部的线
        picker.setTopLineVisible(false);
        //设置顶部栏的背景颜色
        picker.setTopBackgroundColor(Color.parseColor("#f7f7f7"));
        //设置分割线是否可见 设置颜色之后，控件自动绘制分割线
        picker.setDividerColor(Color.rgb(205, 205, 205));
        //设置可选项的字体颜色
        picker.setTextColor(Color.parseColor("#000000"), 0xFF999999);
        //设置字体大小
        picker.setTextSize(16);
        picker.setTitleText("选择课次");
        picker.setTitleTextSize(16);
        picker.setTitleTextColor(activity.getResources().getColor(R.color.Buttonbar_black));
        //设置初始值
        picker.setSelectedIndex(0);
        //是否循环
        picker.setCycleDisable(true);
        //设置条目间的间距偏差为指定的一个值
        picker.setLineSpaceMultiplier(3);
        picker.setOnOptionPickListener(onOptionPickListener);
        picker.show();
    }

    //选择反馈类型
    @SuppressLint( "ResourceAsColor")
    public static void  optionPickerlists(Activity activity, String []stringArr,OptionPicker.OnOptionPickListener onOptionPickListener) {

        // Array form of optionPickerlist with a different fixed title. The caller's listener
        // receives both the picked index and the item text.
        OptionPicker picker = new OptionPicker(activity, stringArr);

        //设置取消按钮的文字颜色
        picker.setCancelTextColor(Color.parseColor("#7AA3FF"));
        //设置确认按钮的文字颜色
        picker.setSubmitTextColor(Color.parseColor("#7AA3FF"));
        //是否显示顶部的线
        picker.setTopLineVisible(false);
        //设置顶部栏的背景颜色
        picker.setTopBackgroundColor(Color.parseColor("#f7f7f7"));
        //设置分割线是否可见 设置颜色之后，控件自动绘制分割线
        picker.setDividerColor(Color.rgb(205, 205, 205));
        //设置可选项的字体颜色
        picker.setTextColor(Color.parseColor("#000000"), 0xFF999999);
        //设置字体大小
        picker.setTextSize(16);
        picker.setTitleText("选择反馈类型");
        picker.setTitleTextSize(16);
        picker.setTitleTextColor(activity.getResources().getColor(R.color.Buttonbar_black));
        //设置初始值
        picker.setSelectedIndex(0);
        //是否循环
        picker.setCycleDisable(true);
        //设置条目间的间距偏差为指定的一个值
        picker.setLineSpaceMultiplier(3);
        picker.setOnOptionPickListener(onOptionPickListener);
        picker.show();
    }

    //以传入的标题显示选项

    @SuppressLint( "ResourceAsColor")
    public static void  optionPickerlista(Activity activity, List<String> stringArr,String type,OptionPicker.OnOptionPickListener onOptionPickListener) {

        // The caller supplies the title through type. Extra text padding of 20 is added, and row
        // spacing goes back to 2.
        OptionPicker picker = new OptionPicker(activity, stringArr);

        //设置取消按钮的文字颜色
        picker.setCancelTextColor(Color.parseColor("#7AA3FF"));
        //设置确认按钮的文字颜色
        picker.setSubmitTextColor(Color.parseColor("#7AA3FF"));
        //是否显示顶部的线
        picker.setTopLineVisible(false);
        //设置顶部栏的背景颜色
        picker.setTopBackgroundColor(Color.parseColor("#f7f7f7"));
        //设置分割线是否可见 设置颜色之后，控件自动绘制分割线
        picker.setDividerColor(Color.rgb(205, 205, 205));
        //设置可选项的字体颜色
        picker.setTextColor(Color.parseColor("#000000"), 0xFF999999);
        //设置字体大小
        picker.setTextSize(16);
        picker.setTextPadding(20);
        picker.setTitleText(type);
        picker.setTitleTextSize(16);
        picker.setTitleTextColor(activity.getResources().getColor(R.color.Buttonbar_black));
        //设置初始值
        picker.setSelectedIndex(0);
        //是否循环
        picker.setCycleDisable(true);
        //设置条目间的间距偏差为指定的一个值
        picker.setLineSpaceMultiplier(2);
        picker.setOnOptionPickListener(onOptionPickListener);
        picker.show();
    }

    /**
     * 单个滚动选项选择
     *
     * @param activity
     * @param stringArr
     */
    public static void optionPickere(Activity activity, String[] stringArr, OptionPicker.OnOptionPickListener onDatePickListener) {
        // Untitled list picker with the same green accent as timePicker and row spacing 3,
        // reporting through the caller's listener.
        OptionPicker picker = new OptionPicker(activity, stringArr);
        //设置取消按钮的文字颜色
        picker.setCancelTextColor(Color.parseColor("#0EBF9C"));
        //设置确认按钮的文字颜色
        picker.setSubmitTextColor(Color.parseColor("#0EBF9C"));
        //是否显示顶部的线
        picker.setTopLineVisible(false);
        //设置顶部栏的背景颜色
        picker.setTopBackgroundColor(Color.parseColor("#f7f7f7"));
        //设置分割线是否可见 设置颜色之后，控件自动绘制分割线
        picker.setDividerColor(Color.rgb(205, 205, 205));
        //设置可选项的字体颜色
        picker.setTextColor(Color.parseColor("#000000"), 0xFF999999);
        //设置字体大小
        picker.setTextSize(16);
        //设置初始值
        picker.setSelectedIndex(0);
        //是否循环
        picker.setCycleDisable(true);
        //设置条目间的间距偏差为指定的一个值
        picker.setLineSpaceMultiplier(3);
        picker.setOnOptionPickListener(onDatePickListener);
        picker.show();
    }

    /**
     * Configures a DatePicker but does not show it. The caller gets the instance, may change
     * settings first, and must call show itself.
     */
    public static DatePicker completeYearPicker(Activity act, DatePicker.OnYearMonthDayPickListener onDatePickListener) {

        DatePicker picker = new DatePicker(act);
        picker.setCancelTextColor(Color.parseColor("#3497da"));
        //设置确认按钮的文字颜色
        picker.setSubmitTextColor(Color.parseColor("#3497da"));
        //是否显示顶部的线
        picker.setTopLineVisible(false);
        // The title 全部 is drawn in green, while the buttons use the blue accent.
        picker.setTitleText("全部");
        picker.setTitleTextColor(Color.parseColor("#0EBF9C"));
        picker.setLabel("", "", "");
        //设置顶部栏的背景颜色
        picker.setTopBackgroundColor(Color.parseColor("#f7f7f7"));
        //设置分割线是否可见 设置颜色之后，控件自动绘制分割线
        picker.setDividerColor(Color.rgb(205, 205, 205));
        //设置可选项的字体颜色
        picker.setTextColor(Color.parseColor("#000000"), 0xFF999999);
        picker.setTextSize(16);
        picker.setUseWeight(true);
        // The range runs from 1 October 1949 to 31 December 2500, so unlike yearPickere the end
        // date is the last day of its year.
        picker.setRangeStart(1949, 10, 1);               //开始范围
        picker.setRangeEnd(2500, 12, 31);
        // A float spacing multiplier that falls between the 2 and 3 used by the other pickers.
        picker.setLineSpaceMultiplier(2.5f);

        Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);
        // Opens on today's date, using the same 0-based month shift as yearPickere.
        picker.setSelectedItem(mYear, mMonth + 1, mDay);
        picker.setOnDatePickListener(onDatePickListener);
        return picker;
    }



    /**
     * An overload of optionPickera told apart by its first parameter: it takes an Activity and a
     * listener, has no title, sets size-16 button text and leaves row spacing at the library
     * default.
     */
    public static void optionPickera(Activity activity, String[] stringArr, OptionPicker.OnOptionPickListener onOptionPickListener) {
        OptionPicker picker = new OptionPicker(activity, stringArr);
        picker.setCancelTextColor(Color.parseColor("#3497da"));                //取消字体颜色
        picker.setSubmitTextColor(Color.parseColor("#3497da"));               //确认字体颜色
        picker.setCancelTextSize(16);
        picker.setSubmitTextSize(16);
        picker.setTopLineVisible(false);
        picker.setTopBackgroundColor(Color.parseColor("#f7f7f7"));
        // Uses a lighter divider and a dark grey selected text, unlike the other pickers here.
        picker.setDividerColor(Color.parseColor("#F0f0f0"));
        picker.setTextColor(Color.parseColor("#353535"), 0xFF999999);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(16);

        picker.setOnOptionPickListener(onOptionPickListener);
        picker.show();
    }
}
