/*
 * Provides a reusable title bar fragment whose views (layout, title, left and right icons) are
 * filled by the generated view binding. Its setters skip the call while a view is unbound. On
 * attach it keeps the host activity and requires it to be an AppCompatActivity. Once the view
 * exists, it pads the bar by the system status bar height, sets the activity title as the default
 * title and calls the registered OnInitTitleBarListener, so the listener has to be set before
 * onViewCreated or neither the title nor the callback happens. It returns title_bar_fragment as
 * its layout and has no presenter.
 */
package com.garlarel.pms.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;

import butterknife.BindView;

import com.syvonex.sdk.mvp.IPresenter;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;

//继承该Fragment必须提供一个布局文件，在该布局文件中include一个R.layout.title_bar_fragment
public class TitleBarFragment<P extends IPresenter> extends BaseFragment {

    @BindView(R.id.tool_bar_layout)
    protected ConstraintLayout toolBarLayout;
    @BindView(R.id.tool_bar_title)
    protected TextView mToolbarTitle;
    @BindView(R.id.tool_bar_left_icon)
    protected ImageView toolBarLeftIcon;
    @BindView(R.id.tool_bar_right_icon)
    protected ImageView toolBarRightIcon;

    /**
     * Cached in onAttach and used in onViewCreated for resources and the title; hosts that are not
     * AppCompatActivity are rejected before it is read.
     */
    private AppCompatActivity activity;
    private OnInitTitleBarListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        } else
            throw new ClassCastException("the Activity must extends AppCompatActivity!");
    }

    //这里实现对布局沉浸式设置，把状态栏高度设置为标题栏的paddingTop
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks up the platform status_bar_height dimension by name. An id of 0 means it was not
        // found, and then no padding is applied.
        int statusBarId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            int statusBarH = activity.getResources().getDimensionPixelOffset(statusBarId);
            ViewGroup.LayoutParams layoutParams = toolBarLayout.getLayoutParams();
            // Only top padding is given, so any left, right or bottom padding from the layout is
            // replaced by 0.
            toolBarLayout.setPadding(0, statusBarH, 0, 0);
            toolBarLayout.setLayoutParams(layoutParams);
        }

        // Without a listener, the activity title is not applied either.
        if (listener == null)
            return;
        //设置Activity的title作为默认的标题
        setToolbarTitle(activity.getTitle());
        listener.onInitTitleBar();
    }

    public void setInitTitleBarListener(OnInitTitleBarListener listener) {
        this.listener = listener;
    }

    @Override
    @MainThread
    public void setToolbarTitle(CharSequence charSequence) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(charSequence);
        }
    }

    @MainThread
    public void setToolbarTextColor(@ColorInt int color) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setTextColor(color);
        }
    }

    @MainThread
    public void setToolbarBackground(@ColorInt int color) {
        if (toolBarLayout != null) {
            toolBarLayout.setBackgroundColor(color);
        }
    }

    /**
     * Setting a click listener also makes the icon visible, so callers need no separate visibility
     * call.
     */
    public void setLeftIconClickListener(View.OnClickListener listener) {
        if (toolBarLeftIcon != null) {
            toolBarLeftIcon.setVisibility(View.VISIBLE);
            toolBarLeftIcon.setOnClickListener(listener);
        }
    }

    public void setLeftIconDrawable(Drawable drawable) {
        if (toolBarLeftIcon != null) {
            toolBarLeftIcon.setImageDrawable(drawable);
            toolBarLeftIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE or View.VISIBLE.
     */
    public void setRightIconVisibility(int visibility) {
        if (toolBarRightIcon != null) {
            toolBarRightIcon.setVisibility(visibility);
        }
    }

    public void setRightIconClickListener(View.OnClickListener listener) {
        if (toolBarRightIcon != null) {
            toolBarRightIcon.setVisibility(View.VISIBLE);
            toolBarRightIcon.setOnClickListener(listener);
        }
    }

    public void setRightIconClickDrawable(Drawable drawable) {
        if (toolBarRightIcon != null) {
            toolBarRightIcon.setImageDrawable(drawable);
            toolBarRightIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.title_bar_fragment;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void setPresenter(IPresenter presenter) {

    }

    /**
     * Called at the end of onViewCreated, after the padding and default title, so titles set in it
     * replace the activity title.
     */
    public interface OnInitTitleBarListener {
        void onInitTitleBar();
    }
}
