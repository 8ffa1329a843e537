/*
 * Shows a paged, pull-to-refresh list of landlord messages for one message type, which is passed
 * in through newInstance, and opens a screen that fits each tapped message. Every load goes
 * through mHandler: message 1000 asks the presenter for the page held in mPageIndex, and message
 * 1001 clears notifications. Refresh, resume and reload() set mPageIndex back to 1 before posting,
 * while load-more adds one to it. The presenter answers through onLandLordMessageList, which
 * replaces the list on page 1 and appends on later pages, then uses the page size to decide
 * whether more pages may follow.
 */
package com.garlarel.pms.main.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.remote.netroom.LandLordMessageRequest;
import com.syvonex.sdk.remote.netroom.LandLordMessageResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.order.OrderDetailEditActivity;
import com.garlarel.pms.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageFragment extends BaseMessageFragment {
    private String TAG = "MessageFragment";

    private MessageContract.IMessagePresenter presenter;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRoomMessageRecycleView;

    private NetroomMessageAdapter mNetroomMessageAdapter;

    /**
     * Type filter read from the arguments. The default "0", an empty value, or null when there are
     * no arguments all send no type in the request.
     */
    private String mMessageType;
    /**
     * Flipped by the checkbox rows in the list; each flip swaps that row's icon and reloads from
     * page 1.
     */
    private boolean mIsCheckWaitHandle;
    private boolean mIsCheckHandled;


    /**
     * Stores the type under the "type" key, which onCreateView reads back, so the filter is set
     * before the view exists.
     */
    public static MessageFragment newInstance(String type) {
        MessageFragment messageFragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        messageFragment.setArguments(args);
        return messageFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mMessageType = mBundle.getString("type", "0");
        }
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.nvf_swipeLayout);
        mRoomMessageRecycleView = (RecyclerView) rootView.findViewById(R.id.netroom_message);
        mRoomMessageRecycleView.setLayoutManager(new LinearLayoutManager(actContext, RecyclerView.VERTICAL, false));
        mNetroomMessageAdapter = new NetroomMessageAdapter(actContext, mMessageType);
        mRoomMessageRecycleView.setAdapter(mNetroomMessageAdapter);
        // Whole-row taps go through the adapter's own listener, while taps on the checkbox
        // children are wired in intView.
        mNetroomMessageAdapter.setItemClickListner(mOnItemClick);
        View mEmptyMessageView = LayoutInflater.from(actContext).inflate(R.layout.view_empty_message_panel, null);
        // Shown when the adapter holds no rows, for example after page 1 comes back empty.
        mNetroomMessageAdapter.setEmptyView(mEmptyMessageView);

        mNetroomMessageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the post, and the handler reads mPageIndex only
                // when message 1000 runs, so the next page is the one fetched.
                mPageIndex += 1;
                mHandler.sendEmptyMessage(1000);
            }
        }, mRoomMessageRecycleView);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is off during a refresh so a scroll to the bottom cannot ask for page
                // 2 before page 1 is back; onLandLordMessageList turns it on again when a full
                // page arrives.
                mNetroomMessageAdapter.setEnableLoadMore(false);
                mPageIndex = 1;
                mHandler.sendEmptyMessage(1000);
            }
        });
        // First load of page 1; onResume also posts a page 1 load after 50 ms.
        mHandler.sendEmptyMessage(1000);
        intView();
        return rootView;
    }

    @Override
    protected MessageContract.IMessagePresenter initPresenter() {
        MessageModel model = new MessageModel();
        // The model gets a back-reference to this same presenter, which MessageModel.onDestroy
        // later drops.
        presenter = new MessagePresenter(this, model);
        model.setPresenter(presenter);
        return presenter;
    }



    @Override
    public void onLandLordMessageList(final int pageNo, List<LandLordMessageResponse> data) {
        if (data != null) {
            // Page 1 replaces the list, so a refresh removes old rows; any other page appends.
            if (pageNo == 1) {
                mNetroomMessageAdapter.setNewData(data);
            } else {
                mNetroomMessageAdapter.addData(data);
            }
            int rsize = data.size();
            // These checks use the page size of 15 set in loadLandLordMessage: 15 rows means more
            // may follow, while 7 means this was the last page. Zero is tested first because 0 %
            // 15 is also 0 and would otherwise keep load-more on.
            if (rsize == 0) {
                mNetroomMessageAdapter.setEnableLoadMore(false);
            } else if (rsize % 15 == 0) {
                mNetroomMessageAdapter.setEnableLoadMore(true);
            } else {
                mNetroomMessageAdapter.setEnableLoadMore(false);
            }
        } else {
            // Null means the presenter got a failed or empty response; the rows already shown stay
            // and paging stops.
            mNetroomMessageAdapter.setEnableLoadMore(false);
        }
        Log.i(TAG, "==> pageIndex: " + mPageIndex + " pageNo: " + pageNo);
        // The spinner and the load-more footer are reset on every answer, success or not, so
        // neither stays stuck.
        mSwipeRefreshLayout.setRefreshing(false);
        mNetroomMessageAdapter.loadMoreComplete();
    }

    /**
     * 重新加载 mPageIndex
     */
    @Override
    public void reload() {
        // Reset before posting so the delayed load fetches page 1; the load and the notification
        // clear both wait 500 ms.
        mPageIndex = 1;
        mHandler.sendEmptyMessageDelayed(1000, 500);
        mHandler.sendEmptyMessageDelayed(1001, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the list reloads from page 1 after 50 ms. Notifications are cleared
        // after 500 ms, only if the fragment is still resumed by then.
        mPageIndex = 1;
        mHandler.sendEmptyMessageDelayed(1000, 50);
        mHandler.sendEmptyMessageDelayed(1001, 500);
    }

    /**
     * The no-argument Handler runs messages on the looper of the thread that creates the fragment.
     * A posted load reads mPageIndex when it runs, not when it was posted.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    loadLandLordMessage(mPageIndex);
                    break;
                case 1001:
                    Log.i(TAG, "==> clear notification.");
                    // Skipped if the fragment was paused during the delay.
                    if (isResumed()) {
                        clearNotification();
                    }
                    break;
            }
        }
    };

    private void loadLandLordMessage(int pageNo) {
        if (presenter != null) {
            Log.i(TAG, "==> loadLandLordMessage: " + pageNo);
            // The logged-in user id is sent as the housekeeper id when isType3 is true, otherwise
            // as the landlord id.
            String userId = LoginUserUtils.getInstence().getUserId();
            LandLordMessageRequest request = new LandLordMessageRequest();
            if (LoginUserUtils.getInstence().isType3()) {
                request.setHouseKeeperId(userId);
            } else {
                request.setLandLordId(userId);
            }
            if (!TextUtils.isEmpty(mMessageType) && !"0".equals(mMessageType)) {
                // Integer.valueOf throws NumberFormatException if the type argument is not
                // numeric.
                request.setType(Integer.valueOf(mMessageType));
            }
            request.setPageNo(pageNo);
            // Must stay equal to the 15 that onLandLordMessageList uses to decide whether more
            // pages exist.
            request.setPageSize(15);
            presenter.queryLandLordMessageList(request);
        }
    }

    private void intView() {
        mNetroomMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the checkbox or its label flips the flag; either way the checkbox beside
                // it changes its icon and the list reloads.
                if (view.getId() == R.id.wait_handle_check_box || view.getId() == R.id.wait_handle_tv) {
                    mIsCheckWaitHandle = !mIsCheckWaitHandle;
                    // Looks up the checkbox among the tapped view's siblings, so a tap on the
                    // label updates the icon too. After this line view is the checkbox itself, so
                    // the handled test below does not match it.
                    view = ((View) view.getParent()).findViewById(R.id.wait_handle_check_box);
                    if (view instanceof ImageView) {
                        ImageView ivCheck = (ImageView) view;
                        if (mIsCheckWaitHandle) {
                            ivCheck.setImageResource(R.mipmap.check_circle_fill);
                        } else {
                            ivCheck.setImageResource(R.mipmap.check_circle_unfill);
                        }
                        reload();
                    }
                }
                if (view.getId() == R.id.handled_check_box || view.getId() == R.id.handled_tv) {
                    mIsCheckHandled = !mIsCheckHandled;
                    // Same sibling lookup for the handled row, so tapping its label also swaps the
                    // checkbox icon.
                    view = ((View) view.getParent()).findViewById(R.id.handled_check_box);
                    if (view instanceof ImageView) {
                        ImageView ivCheck = (ImageView) view;
                        if (mIsCheckHandled) {
                            ivCheck.setImageResource(R.mipmap.check_circle_fill);
                        } else {
                            ivCheck.setImageResource(R.mipmap.check_circle_unfill);
                        }
                        reload();
                    }
                }
            }
        });
    }

    private NetroomMessageAdapter.OnItemClickListener mOnItemClick = new NetroomMessageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(LandLordMessageResponse item) {
            // A repeat tap, as judged by TimeUtil.checkDoubleClick, is ignored.
            if (TimeUtil.checkDoubleClick()) return;

            if (item.getStatus() == -5) { //未读,
                item.setStatus(10); //设置已读
                // The row is marked read locally first so the list updates at once; the server
                // update that follows only logs its outcome.
                mNetroomMessageAdapter.notifyDataSetChanged();
                // update read staus.
                presenter.updateLandLordMessage(item.getId());
            }
            // room warning message
            if (item.getType() == 3) {
                // For type 3 the content is a JSON object with the warning fields; a parse error
                // only prints the stack trace, and no screen opens.
                try {
                    JSONObject roomWaringJSONObject = new JSONObject(item.getContent());
                    String msgId = item.getId();
                    String orderId = roomWaringJSONObject.optString("orderId");
                    // The roomId field is passed on as the room name.
                    String roomName = roomWaringJSONObject.optString("roomId");
                    String roomWarnId = roomWaringJSONObject.optString("roomWarnId");
                    String openTimeStr = roomWaringJSONObject.optString("openTimeStr");
                    String warnTypeStr = roomWaringJSONObject.optString("warnTypeStr");
                    String address = item.getSummary();
                    ArrayList<String> imgurls = new ArrayList<>();
                    ArrayList<LocalMedia> localMedias = new ArrayList<>();
                    // Each entry in warnImgUrlList adds a thumbnail URL to imgurls and a big-image
                    // URL, wrapped in a LocalMedia, to localMedias, so both lists keep the same
                    // order.
                    if (roomWaringJSONObject.has("warnImgUrlList")) {
                        JSONArray warnImgUrlListJA = roomWaringJSONObject.optJSONArray("warnImgUrlList");
                        int imgrarySize = warnImgUrlListJA.length();
                        for (int i = 0; i < imgrarySize; i++) {
                            // Throws JSONException if an entry is not an object, which drops into
                            // the catch below.
                            JSONObject imgJsonObject = warnImgUrlListJA.getJSONObject(i);
                            String mImageUrl = imgJsonObject.optString("imageUrl");
                            imgurls.add(mImageUrl);
                            String mBigImageUrl = imgJsonObject.optString("bigImageUrl");
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(mBigImageUrl);
                            localMedias.add(localMedia);
                        }
                    }
                    // The read time falls back to the current time when the message carries none,
                    // for example a readTime of 0.
                    long messageManulReadTime = System.currentTimeMillis();
                    if (item.getReadTime() > 0) {
                        messageManulReadTime = item.getReadTime();
                    }
                    long messageCreateTime = item.getGmtCreate();

                    ActivityUtil.gotoWarnHandleActivity(actContext, msgId, orderId, roomWarnId, imgurls, localMedias, openTimeStr,
                            warnTypeStr, address, roomName, item.getHandleTag(), messageManulReadTime, messageCreateTime);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (item.getType() == 5) {
                String upmsgId = item.getId();
                // For type 5 the content field holds the order id itself, not JSON.
                String orderId = item.getContent();

                // 跳转到订单确认界面
                ActivityUtil.gotoOrderWaitConfirmActivity(actContext, upmsgId, orderId, "");
            } else if (item.getType() == 6) {
                String orderId = item.getContent();
                OrderDetailEditActivity.open(actContext, orderId);
            } else {
                // Any other type opens the generic detail screen with the whole item.
                ActivityUtil.gotoMessageDetail(actContext, item);
            }
        }
    };

    /**
     * presenter is assigned in initPresenter; this callback leaves it as it is.
     */
    @Override
    public void setPresenter(MessageContract.IMessagePresenter presenter) {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.message_fragment;
    }


}
