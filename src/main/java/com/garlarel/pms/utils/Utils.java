package com.garlarel.pms.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.garlarel.pms.R;

import java.util.Calendar;

/**
 * Time picker builders of the order, warning and guest screens, and Chinese numerals.
 */
public class Utils {

    /**
     * Index i holds the numeral for digit i, so charAt(d) converts one digit.
     */
    private static final String CHINESE_DIGITS = "零一二三四五六七八九";

    private Utils() {
    }

    /**
     * Date and time to the minute, from the start of the day timeType days before today (0: today,
     * 3 where the area allows registering three days late) to one year ahead.
     */
    public static TimePickerBuilder getTimePickerBuilderYMDHM(Context context, OnTimeSelectListener listener, int timeType) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        // Midnight today moved back timeType days; 3 gives midnight three days ago.
        start.add(Calendar.DAY_OF_MONTH, -timeType);
        Calendar end = Calendar.getInstance();
        // The end is the current moment one year on, not the end of that day.
        end.add(Calendar.YEAR, 1);
        // The six flags are year, month, day, hour, minute and second, so the seconds wheel is
        // hidden.
        return labelled(context, listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(start, end);
    }

    /**
     * Year, month and day, any date.
     */
    public static TimePickerBuilder getTimePickerBuilderYMD(Context context, OnTimeSelectListener listener) {
        // There is no setRangDate call, so the picker's own default range applies.
        return labelled(context, listener).setType(new boolean[]{true, true, true, false, false, false});
    }

    /**
     * Year, month and day for birthdays and document dates, past or future.
     */
    public static TimePickerBuilder getBirthdayTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        return getTimePickerBuilderYMD(context, listener);
    }

    private static TimePickerBuilder labelled(Context context, OnTimeSelectListener listener) {
        // One label per wheel in the same order as the setType flags. The seconds wheel gets an
        // empty label since it is never shown.
        return new TimePickerBuilder(context, listener)
                .isCenterLabel(true)
                .setLabel(context.getString(R.string.room_order_choose_year),
                        context.getString(R.string.room_order_choose_month),
                        context.getString(R.string.room_order_choose_day),
                        context.getString(R.string.room_order_choose_hour),
                        context.getString(R.string.room_order_choose_minute), "");
    }

    /**
     * 1 gives "一", 10 "十", 12 "十二", 25 "二十五" (0 to 99).
     */
    public static String numberToChinese(int number) {
        // 0 to 9 map straight to one numeral; 0 gives "零".
        if (number < 10) {
            return String.valueOf(CHINESE_DIGITS.charAt(number));
        }
        int tens = number / 10;
        int units = number % 10;
        // A tens digit of 1 is left out, so 10 to 19 read 十, 十一 and so on. A units digit of 0 is
        // left out, so 20 gives 二十.
        return (tens > 1 ? String.valueOf(CHINESE_DIGITS.charAt(tens)) : "") + "十"
                + (units > 0 ? String.valueOf(CHINESE_DIGITS.charAt(units)) : "");
    }
}
