/*
 * Input helpers for EditText fields. They supply length limits for phone, ID card, name and
 * password entries, two InputFilters that check each inserted chunk of text, and a switch between
 * masked and plain password display. The filters follow the InputFilter contract: returning null
 * keeps the inserted text as typed, returning a string replaces it, and an empty string drops it.
 */
package com.garlarel.pms.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 编辑框工具
 */

public class EditTextUtil {

    /**
     * These are plain length constants, and nothing in this class applies them, so callers attach
     * their own length filter.
     */
    public static final int MAX_INPUT_PHONE_LENGTH = 11;
    public static final int MAX_INPUT_IDCARD_LENGTH = 18;
    public static final int MAX_INPUT_NAME_LENGTH = 20;
    public static final int MAX_INPUT_PWD_COMMON = 6;
    public static final int MAX_INPUT_PWD_TEMP = 8;

    private EditTextUtil() {
    }

    /**
     * 手机号或固定电话号码过滤，正则
     */
    public static InputFilter PHONE_NUMBER_FILTER = new InputFilter() {

        String regEx = "[0-9]";
        Pattern pattern = Pattern.compile(regEx);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A chunk is kept only if it holds at least one digit; otherwise it becomes empty and
            // nothing is inserted. A pasted "138 0013-8000" has digits and a space, so its spaces
            // and then its hyphens are removed, giving "13800138000". Hyphens go only when a space
            // is also present, so "0755-1234" is kept unchanged.
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                if (source != null && source.toString().contains(" ")) {
                    String input = source.toString().replaceAll(" ", "");
                    if (input.contains("-")) {
                        return input.replaceAll("-", "");
                    }
                    return input;
                }

                return null;
            }
            return "";
        }
    };

    /**
     * 过滤只有字母和数字
     */
    public static InputFilter IDCARD_NUMBER_FILTER = new InputFilter() {

        String regEx = "[0-9X]";
        Pattern pattern = Pattern.compile(regEx);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole chunk is accepted if it contains any digit or an uppercase X anywhere, so
            // "12a" passes while "abc" or a lone lowercase "x" is dropped.
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                return null;
            }
            return "";
        }
    };

    /**
     * Only the transformation method changes; the text itself is untouched.
     */
    public static void setEditTextPassWold(EditText editText, boolean isShow){

        if (isShow){
           //isShow为true时的样式，明文显示
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        }else{
            //isShow为false时的样式，密码显示

            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
