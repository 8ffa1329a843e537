/*
 * Shows the smart lock passwords of one room and lets the user add, edit, send and delete them.
 * initPresenter builds the model and presenter and links them to each other, and onCreate reads
 * the room extras and asks the presenter for the list. The presenter answers through
 * refreshRecyclerView and the other success callbacks. The add and edit forms are fragments placed
 * in the add_content container over the list, and the title bar changes with them. The back key
 * closes an open form before it leaves the activity, and every row button goes through one
 * child-click listener that checks the view id.
 */
package com.garlarel.pms.lockpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdBean;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.lockpwd.LockpwdContract.ILockpwdActivity;
import com.garlarel.pms.lockpwd.LockpwdContract.ILockpwdPresenter;
import com.garlarel.pms.lockpwd.edit.LockPwdAddFragment;
import com.garlarel.pms.lockpwd.edit.LockPwdEditFragment;
import com.garlarel.pms.lockpwd.send.SelectPersonActivity;
import com.garlarel.pms.utils.RecyclerViewUtil;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.view.CommonAlertDialog;

import java.util.List;

/**
 * 打开智能锁密码界面
 */
public class LockpwdActivity extends BaseActivity<ILockpwdPresenter> implements ILockpwdActivity<ILockpwdPresenter> {
    /**
     * Intent extra keys. open writes them only for non-empty values, so onCreate reads null when a
     * key was not written.
     */
    public static final String KEY_ACTION_ROOM_NAME = "action_room_name";
    public static final String KEY_ACTION_ROOM_ID = "action_room_id";

    private static final String TAG = "LockpwdActivity";

    /**
     * Set only in initPresenter. onCreate calls it right after super.onCreate, so initPresenter
     * must already have run by then.
     */
    private ILockpwdPresenter presenter;
    /**
     * After a back press this keeps the hidden form and its input, so reopening shows the same
     * instance. It is set to null only after a successful add, so the next add starts from a fresh
     * form.
     */
    private LockPwdAddFragment addFragment;
    private LockpwdAdapter mAdapter;

    private String roomId;

    /**
     * showEditFragment replaces this with a new fragment on each call, and removeEditFragment sets
     * it back to null.
     */
    private LockPwdEditFragment editFragment;

    @BindView(R.id.sub_title_bar)
    View subTitleBar;//二级界面的标题

    @BindView(R.id.pwd_location)
    TextView tvLocation;//当前房源的名称

    @BindView(R.id.pwd_recycle)
    RecyclerView mRecyclerView;

    @BindView(R.id.pwd_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.content_empty)
    LinearLayout contentEmpty;

    @BindView(R.id.content_empty_msg)
    TextView contentEmptyMsg;//空提示

    /**
     * A null context does nothing. Without a room id the activity opens, but onCreate never loads
     * a list.
     */
    public static void open(Context context,String roomId,String roomName){
        if (context == null)return;
        Intent intent = new Intent(context,LockpwdActivity.class);
        if (!TextUtils.isEmpty(roomId))intent.putExtra(KEY_ACTION_ROOM_ID,roomId);
        if (!TextUtils.isEmpty(roomName))intent.putExtra(KEY_ACTION_ROOM_NAME,roomName);
        context.startActivity(intent);
    }

    @Override
    protected ILockpwdPresenter initPresenter() {
        LockpwdModel model = new LockpwdModel();
        // The presenter needs the model when it is built, so the model gets its presenter
        // afterwards through setPresenter.
        presenter = new LockpwdPresenter(this,model);
        model.setPresenter(presenter);
        return presenter;
    }

    @Override
    public void onInitTitleBar() {
        setTitleBar();
        //设置标题栏的背景色
        setToolbarBackground(ThemeUtil.getColorPrimary());
        //重写返回键事件,此时会执行onBackPressed() 方法
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The right icon is the add button. showAddFragment hides it again while a form is open.
        setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是快速点击,则过滤掉
                if (TimeUtil.checkDoubleClick()) {
                    return;
                }
                //显示添加密码fragment
                showAddFragment();
            }
        });
    }

    /**
     * The add form is checked first and is only hidden, so its input stays. The edit form is
     * removed. The normal back action runs only when neither form is visible.
     */
    @Override
    public void onBackPressed() {
        if (addFragment != null && addFragment.isVisible()){
            hideAddFragment();
            return;
        }
        if (editFragment != null && editFragment.isVisible()){
            removeEditFragment();
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subTitleBar.setBackgroundColor(ThemeUtil.getColorPrimary());
        initRecyclerView();

        roomId = getIntent().getStringExtra(KEY_ACTION_ROOM_ID);
        String roomName = getIntent().getStringExtra(KEY_ACTION_ROOM_NAME);
        if (!TextUtils.isEmpty(roomName))tvLocation.setText(roomName);
        // Without a room id no request is made, so refreshRecyclerView is not called and the empty
        // view is not updated here.
        if (!TextUtils.isEmpty(roomId)) presenter.refreshLockPwdBeanData(roomId);

    }

    /**
     * 初始化recyclerview和Adapter
     */
    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_888888);
        RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(this);
        mRecyclerView.setLayoutManager(recyclerViewUtil.getVerticalLayout());
        mAdapter = new LockpwdAdapter();
        mAdapter.openLoadAnimation(5);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Pull to refresh reloads the same room. The spinner stops in refreshRecyclerView, so it
        // stops only after the presenter reports data.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//刷新列表
                presenter.refreshLockPwdBeanData(roomId);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Row buttons are told apart by view id below. A position that no longer maps to
                // an item is ignored.
                LockPwdBean itemBean = mAdapter.getItem(position);
                if (itemBean == null) return;

                if (view.getId() == R.id.lock_pwd_remove) {
                    String title = getString(R.string.house_manager_password_delete_dialog_title);
                    CommonAlertDialog.OnResultListener listener = new CommonAlertDialog.OnResultListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            // The row position goes along with the id, so deletePwdSuccess can
                            // drop that row locally without a reload.
                            presenter.deletePassword(itemBean.getId(), position);
                        }
                    };
                    //显示二次确认框
                    showCommonDialog(title, listener);
                }

                // TYPE_1 and TYPE_2 passwords are sent by entering a mobile number in the dialog.
                // Every other type goes to the contact picker with the whole bean.
                if (view.getId() == R.id.sendPwd) {
                    //显示短信发送dialog
                    if (itemBean.getType() == LockPwdBean.TYPE_1 || itemBean.getType() == LockPwdBean.TYPE_2){
                        showSendDialog(itemBean);
                    }else {

                        //跳转到选择联系人
                        SelectPersonActivity.open(LockpwdActivity.this,itemBean);

                    }

                }

                if (view.getId() == R.id.updatePwd) {
                    //显示更新密码的fragment
                    showEditFragment(itemBean);
                }

            }
        });
    }

    @Override
    public void refreshRecyclerView(List<LockPwdBean> data) {
        // A null or empty list shows the empty hint. Either way the adapter gets the new data and
        // the refresh spinner stops.
        if (data == null || data.size() <= 0) {
            contentEmpty.setVisibility(View.VISIBLE);
            contentEmptyMsg.setText(R.string.lock_pwd_view_null);
        }else {
            contentEmpty.setVisibility(View.GONE);
        }
        mAdapter.setNewData(data);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.lock_pass_word_activity;
    }

    /**
     * 设置默认标题栏
     */
    private void setTitleBar(){
        setToolbarTitle(R.string.lock_pwd_title_tip0);
        setRightIconVisibility(View.VISIBLE);
    }

    /**
     * 设置修改标题栏
     */
    private void setTitleBarAsEdit(){
        setToolbarTitle(R.string.lock_pwd_title_tip2);
        //隐藏右侧添加按钮
        setRightIconVisibility(View.INVISIBLE);
    }

    /**
     * 设置添加标题栏
     */
    private void setTitleBarAsAdd(){
        setToolbarTitle(R.string.lock_pwd_title_tip1);
        //隐藏右侧添加按钮
        setRightIconVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏添加密码的Fragment
     */
    private void hideAddFragment(){
        // Hides the form but keeps it, unlike removeAddFragment, which drops it and clears
        // addFragment.
        setTitleBar();
        hideSoftInputFromWindow();
        hideFragmentWithAnim(addFragment);
    }

    /**
     * 删除添加密码的Fragment
     */
    private void removeAddFragment(){
        setTitleBar();
        removeFragmentWithAnim(addFragment);
        hideSoftInputFromWindow();
        addFragment = null;
    }

    /**
     * 显示添加房源密码的Fragment
     */
    private void showAddFragment(){
        // The presenter is given to the fragment only when it is first created, because a reused
        // hidden instance still holds it.
        setTitleBarAsAdd();
        if (addFragment == null){
            //显示添加密码的Fragment
            addFragment = addFragmentWithAnim(LockPwdAddFragment.class,R.id.add_content,null);
            addFragment.setPresenter(presenter);
        }else {
            showFragment(addFragment);
        }
    }

    /**
     * Closes the form for good and then reloads the list from the server, so the new password
     * shows with its server-side status.
     */
    @Override
    public void addLockPwdSuccess() {
        ResUtil.showToast(R.string.lock_pwd_add_success_tip);
        //删除添加fragment,标题修改为默认
        removeAddFragment();
        //刷新密码列表
        presenter.refreshLockPwdBeanData(roomId);
    }

    /**
     * 隐藏修改密码的Fragment
     */
    private void hideEditFragment(){
        setTitleBar();
        hideFragmentWithAnim(editFragment);
    }

    /**
     * 删除修改密码的Fragment
     */
    private void removeEditFragment(){
        setTitleBar();
        removeFragmentWithAnim(editFragment);
        hideSoftInputFromWindow();
        editFragment = null;
    }
    /**
     * 显示更新密码的Fragment
     */
    private void showEditFragment(LockPwdBean lockPwdBean){
        setTitleBarAsEdit();
        // Each edit opens a new fragment bound to the tapped row's bean, so no earlier edit state
        // is carried over.
        editFragment = addFragmentWithAnim(LockPwdEditFragment.class,R.id.add_content,null);
        editFragment.setPresenter(presenter);
        editFragment.setLockPwdBean(lockPwdBean);
    }


    /**
     * Works like addLockPwdSuccess: the edit form is removed and the list is reloaded.
     */
    @Override
    public void updateLockPwdSuccess() {
        ResUtil.showToast(R.string.lock_pwd_update_success_tip);
        //删除编辑fragment,标题修改为默认
        removeEditFragment();
        //刷新密码列表
        presenter.refreshLockPwdBeanData(roomId);

    }

    /**
     * A single dialog is reused across rows. sendBean is rewritten on every open so its listener
     * sends the current row's id.
     */
    private LockpwdSendDialog sendDialog;
    private LockPwdBean sendBean;

    private void showSendDialog(LockPwdBean lockPwdBean){
        // The dialog is made once; it sends the password of the row it was last opened for.
        sendBean = lockPwdBean;
        if (sendDialog == null){
            sendDialog = new LockpwdSendDialog(this);
            sendDialog.setOnclickListener(new LockpwdSendDialog.OnclickListener() {
                @Override
                public void onConfirm(String toMobile) {
                    presenter.sendPwdMessage(toMobile,sendBean.getId());
                }
            });
        }

        // The password is set after show and the mobile field is cleared each time, so a number
        // typed for an earlier row is not reused.
        if (sendDialog != null && !sendDialog.isShowing()){
            sendDialog.show();
            sendDialog.setTvPwd(lockPwdBean.getPwd());//设置密码
            sendDialog.setTvMobile("");
        }

    }

    @Override
    public void sendPwdSuccess() {
        ResUtil.showToast(R.string.lock_pwd_send_success_tip);
        // The dialog closes only on success. If sending fails it stays open with the number that
        // was entered.
        if (sendDialog != null)sendDialog.dismiss();

    }

    @Override
    public void deletePwdSuccess(int position) {
        // Removes only the row at the position passed to deletePassword. The list is not fetched
        // again.
        mAdapter.remove(position);
    }
}
