/*
 * Lets the user pick an employee to receive a lock password passed in through the intent, and
 * sends it after confirming in a dialog. The activity builds its own model and presenter. It asks
 * the presenter for page 1 on every resume and on pull-to-refresh, and for further pages when the
 * adapter scrolls to its end. The presenter answers through refreshRecyclerView, addRecyclerView
 * and sendPwdSuccess. The lockPwdBean from the intent is shared state, read by the refresh, the
 * send confirm and the add-person button.
 */
package com.garlarel.pms.lockpwd.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvonex.sdk.remote.netroom.employee.EmployeeBean;
import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdBean;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.lockpwd.LockpwdSendDialog;
import com.garlarel.pms.person.PersonListAdapter;
import com.garlarel.pms.person.edit.AddPersonActivity;
import com.garlarel.pms.utils.RecyclerViewUtil;

import java.util.List;

/**
 * describe：选人的Activity
 *
 */
public class SelectPersonActivity extends BaseActivity<SelectPersonContract.ISelectPersonPresenter>
        implements SelectPersonContract.ISelectPersonActivity<SelectPersonContract.ISelectPersonPresenter> {

    private static final String TAG = "SelectPersonActivity";
    /**
     * Intent extra key under which open() stores the Parcelable LockPwdBean and onCreate reads it
     * back.
     */
    public static final String KEY_ACTION_LOCKPWD_BEAN = "action_lockpwd_bean";
    @BindView(R.id.person_recycle)
    RecyclerView mRecyclerView;

    @BindView(R.id.select_person_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.content_empty)
    LinearLayout contentEmpty;
    @BindView(R.id.content_empty_img)
    ImageView contentEmptyImg;
    @BindView(R.id.content_empty_msg)
    TextView contentEmptyMsg;
    @BindView(R.id.content_empty_go)
    TextView contentEmptyGo;

    private SelectPersonContract.ISelectPersonPresenter presenter;
    private PersonListAdapter mAdapter;
    /**
     * Password being sent: its reason selects which employees are listed, its id goes with the
     * send request and its pwd is shown in the dialog.
     */
    private LockPwdBean lockPwdBean;
    /**
     * Created on the first item click and reused afterwards, so the confirm listener is attached
     * only once.
     */
    private LockpwdSendDialog sendDialog;

    /**
     * Does nothing when either argument is null, so the activity is never started without a
     * password to send.
     */
    public static void open(Context context, LockPwdBean lockPwdBean) {
        if (context == null || lockPwdBean == null) {
            return;
        }
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra(KEY_ACTION_LOCKPWD_BEAN, lockPwdBean);
        context.startActivity(intent);
    }

    @Override
    protected SelectPersonContract.ISelectPersonPresenter initPresenter() {
        SelectPersonModel model = new SelectPersonModel();
        presenter = new SelectPersonPresenter(this, model);
        model.setPresenter(presenter);
        return presenter;
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        setToolbarTitle(R.string.select_person_title);
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate(), so the field is already set for anything the base class
        // runs during creation.
        lockPwdBean = getIntent().getParcelableExtra(KEY_ACTION_LOCKPWD_BEAN);
        super.onCreate(savedInstanceState);
        initRecyclerView();
        // The empty-state panel is toggled by refreshRecyclerView, and its button leads to
        // toAddPersonAct.
        contentEmptyMsg.setText(R.string.netroom_person_null);
        contentEmptyGo.setText(R.string.netroom_add_person_title);
        contentEmptyImg.setImageResource(R.mipmap.person_null);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.select_person_activity;
    }

    @Override
    protected void onResume() {
        // Reloading on every resume also shows a person added through AddPersonActivity once the
        // user returns.
        super.onResume();
        refreshRecyclerViewList();
    }

    private void refreshRecyclerViewList() {
        presenter.refreshRecyclerViewList(lockPwdBean.getReason());
    }

    @Override
    public void addRecyclerView(List<EmployeeBean> list) {
        if (list != null && list.size() > 0) {
            mAdapter.addData(list);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void refreshRecyclerView(List<EmployeeBean> list) {
        if (list != null && list.size() > 0) {
            contentEmpty.setVisibility(View.GONE);
        } else {
            contentEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.setNewData(list);
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_888888);
        RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(this);
        mRecyclerView.setLayoutManager(recyclerViewUtil.getVerticalLayout());
        mAdapter = new PersonListAdapter();
        // Fires when the list scrolls to its end; the presenter reuses its last request with the
        // next page number.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMoreRecyclerViewList();
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's EmployeeBean fills the dialog.
                showSendDialog((EmployeeBean) adapter.getItem(position));
            }
        });
        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is off while page 1 reloads so an older page cannot be appended to the
                // list being replaced; refreshRecyclerView turns it back on.
                mAdapter.setEnableLoadMore(false);
                refreshRecyclerViewList();
            }
        });
    }

    private void showSendDialog(EmployeeBean employeeBean) {
        if (sendDialog == null) {
            sendDialog = new LockpwdSendDialog(this);
            sendDialog.setOnclickListener(new LockpwdSendDialog.OnclickListener() {
                @Override
                public void onConfirm(String supplement) {
                    presenter.sendPwdMessage(supplement, lockPwdBean.getId());
                }
            });
        }
        // A click while the dialog is already showing is ignored. The text fields are filled after
        // show() with the current employee and password.
        if (sendDialog != null && !sendDialog.isShowing()) {
            sendDialog.show();
            sendDialog.setTvName(employeeBean.getRealName());
            sendDialog.setTvPwd(lockPwdBean.getPwd());
            sendDialog.setTvMobile(employeeBean.getMobile());
        }
    }

    @Override
    public void sendPwdSuccess() {
        // The dialog stays open when sending fails, because the presenter then toasts the server
        // message instead of calling this.
        ResUtil.showToast(R.string.lock_pwd_send_success_tip);
        if (sendDialog != null) {
            sendDialog.dismiss();
        }
    }

    @OnClick(R.id.content_empty_go)
    public void toAddPersonAct() {
        // Returns early when TimeUtil.checkDoubleClick() reports a repeat click, on top of the
        // debouncing listener the binding installs.
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        // The password's reason and its text are handed to AddPersonActivity.
        AddPersonActivity.open(this, lockPwdBean.getReason(), lockPwdBean.getReasonStr());
    }
}
