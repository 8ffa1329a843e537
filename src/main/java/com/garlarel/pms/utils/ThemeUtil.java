/*
 * Holds the app's current style as global mutable state, starting as STYLE_DART_BLEEN, and maps it
 * to colors and drawables. The color getters return resolved color values from ResUtil.
 * getOrderHeaderBgColor, getOrderCheckInColor and getPictureSelector instead return resource ids
 * for the caller to resolve.
 */
package com.garlarel.pms.utils;

import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.R;

public class ThemeUtil {

    public static final int STYLE_LIGHT_BLEEN = 0x0001;
    public static final int STYLE_DART_BLEEN = 0x0002;
    public static int mCurStyle = STYLE_DART_BLEEN;

    /**
     * Any int is stored unchecked; the style-dependent getters then treat an unknown value like
     * STYLE_LIGHT_BLEEN.
     */
    public static void setStyle(int style) {
        mCurStyle = style;
    }

    public static int getStyle() {
        return mCurStyle;
    }

    public static int getColorPrimary() {
        // A style matching neither constant falls back to the light color.
        if (mCurStyle == STYLE_LIGHT_BLEEN) {
            return ResUtil.getColor(R.color.color_27b7dc);
        } else if (mCurStyle == STYLE_DART_BLEEN) {
            return ResUtil.getColor(R.color.color_527bd4);
        }
        return ResUtil.getColor(R.color.color_27b7dc);
    }

    public static int getColorAccent() {
        return ResUtil.getColor(R.color.color_00ffff);
    }

    public static int getWindowBgColor() {
        return ResUtil.getColor(R.color.color_f4f4f8);
    }

    public static int getColorAccentDark() {
        return ResUtil.getColor(R.color.color_008aaf);
    }

    public static int getColorPrimaryWhite() {
        return ResUtil.getColor(R.color.color_ffffff);
    }

    public static int getColorWait() {
        return ResUtil.getColor(R.color.color_ff8a30);
    }

    public static int getColorExit() {
        return ResUtil.getColor(R.color.color_999999);
    }

    public static int getOrderHeaderBgColor() {
        // Returns a drawable resource id, not a color value, with the same light fallback.
        if (mCurStyle == STYLE_LIGHT_BLEEN) {
            return R.drawable.shape_activity_bg_radio;
        } else if (mCurStyle == STYLE_DART_BLEEN) {
            return R.drawable.shape_activity_bg_radio_dark;
        }
        return R.drawable.shape_activity_bg_radio;
    }

    public static int getOrderCheckInColor() {
        // Also returns a drawable resource id chosen by style, with the light shape as the
        // fallback.
        if (mCurStyle == STYLE_LIGHT_BLEEN) {
            return R.drawable.shape_btn_room_status_in;
        } else if (mCurStyle == STYLE_DART_BLEEN) {
            return R.drawable.shape_btn_room_status_in_dark;
        }
        return R.drawable.shape_btn_room_status_in;
    }

    public static int getPictureSelector(){
        return R.style.picture_default_style;
    }
}
