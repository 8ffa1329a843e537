/*
 * A tab item that reads its text, icon and custom layout resource from XML attributes once, when
 * it is built, and keeps them in final fields for other code to read.
 */
package org.pritadex.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.syvonex.sdk.R;

public final class XTabItem extends View {
    final CharSequence mText;
    final Drawable mIcon;
    final int mCustomLayout;

    public XTabItem(Context context) {
        this(context, null);
    }

    public XTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.XTabItem);
        mText = a.getText(R.styleable.XTabItem_android_text);
        mIcon = a.getDrawable(R.styleable.XTabItem_android_icon);
        // Defaults to 0 when no layout attribute is given.
        mCustomLayout = a.getResourceId(R.styleable.XTabItem_android_layout, 0);

        // Recycling releases the TypedArray, so every attribute read must come before this call.
        a.recycle();
    }
}
