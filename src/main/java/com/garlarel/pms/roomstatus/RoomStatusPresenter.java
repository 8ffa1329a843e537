/*
 * Drives the room-status screens. It calls the model for plots, room-order grids, order details
 * and check-in actions, and hands each reply to the view it was built for. Every delivery checks
 * its view for null, so a presenter built for the fragment only reaches fragment callbacks, and
 * one built for the activity only reaches activity callbacks. Most calls capture an index from
 * SessionUtil.getIndex(), return it at once and stamp it onto the result, so the view can pair a
 * reply with its request. Grid loading goes from a page reply through processOrder, which builds
 * one row of empty day cells per room, then through matchConsumerOrder, which paints each booking
 * over its nights; the result is left in presenter fields that the caller reads right afterwards.
 * Check-in beans from pages processed since the last page 1 are also kept for fetchSubOrderList,
 * so grid pages must be loaded before the bookings of a cell can be listed.
 */
package com.garlarel.pms.roomstatus;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LandLordLandleWarnRequest;
import com.syvonex.sdk.remote.netroom.LandLordManualVerifyCheckInRequest;
import com.syvonex.sdk.remote.netroom.LandLordQueryLandleLogRequest;
import com.syvonex.sdk.remote.netroom.LandLordQueryWarnRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderCheckInBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderCheckInRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderListPageRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderListPageResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderModifyRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordQueryCheckInDetailRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordQueryCheckinDetailResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordVerifyCheckInRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusCommonMessage;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusWarnMessage;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.roomstatus.domain.DateHeader;
import com.garlarel.pms.roomstatus.domain.HouseRoomHeader;
import com.garlarel.pms.roomstatus.domain.RoomCheckInOrder;
import com.garlarel.pms.utils.ArrayUtil;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.SessionUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RoomStatusPresenter extends BaseLifecyclePresenter {
    /**
     * Set only by the fragment constructor. While it is null, processOrder does nothing and every
     * fragment-bound reply is dropped.
     */
    private IRoomStatusFragment mRoomStatusFragment;
    /**
     * Set only by the activity constructor. Every activity callback below is skipped while it is
     * null.
     */
    private IRoomStatusActivity mActivity;
    private IRoomStatusModel mModel;
    /**
     * The same view object cast to Activity. It is the context for the progress observers in
     * getUserOrderList and manualVerifyCheckIn, and it stays null for a presenter built for a
     * fragment.
     */
    private Activity actContext;
    /**
     * Grid rows written by processOrder: one list per room and one RoomCheckInOrder per date
     * header, in the same order as mLandLordRoomList. The caller reads it right after processOrder
     * to hand it to the fragment, and it is null after a failed page.
     */
    private List<List<RoomCheckInOrder>> mLandLordRoomOrderItemList;
    private List<HouseRoomHeader> mLandLordRoomList;
    /**
     * Page number from the reply, or from the request when the reply failed.
     */
    private int mPageNo;
    /**
     * The page's total count as reported by the server, not the number of rooms on this page. It
     * is 0 on a failed reply, or -100 when the reply carried code "-100" with a message.
     */
    private int mPageCount;
    /**
     * Every check-in bean from processed pages. It is cleared when page 1 arrives and later pages
     * append to it, and fetchSubOrderList searches it.
     */
    private List<CheckInBean> mRoomStatusOrderList = new ArrayList<>();
    private String TAG = "RoomStatusPresenter";

    /**
     * The view must also be an Activity, because it is cast for actContext; any other view type
     * makes this constructor throw ClassCastException.
     */
    public RoomStatusPresenter(IRoomStatusActivity view, IRoomStatusModel model) {
        super(view, model);
        mModel = model;
        mActivity = view;
        actContext = (Activity) view;
    }

    /**
     * Leaves mActivity and actContext null. Calls that report through onCommonResult,
     * onRoomDetail, onCheckInDetail or onUserOrderList still send their request but deliver
     * nothing.
     */
    public RoomStatusPresenter(IRoomStatusFragment view, IRoomStatusModel model) {
        super(view, model);
        mModel = model;
        mRoomStatusFragment = view;
    }

    /**
     * Requests the plot list and returns the captured index at once. Unlike most calls here, the
     * index is not attached to the result: the fragment gets the data on success and null on an
     * unsuccessful reply or an error.
     */
    public int getPlotNameList() {
        final int tIndex = SessionUtil.getIndex();
        mModel.getPlotList(new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d(TAG, "==> onSubscribe: " + tIndex);
            }

            @Override
            public void onNext(CommonMessage landLordOrderResponse) {
                if (mRoomStatusFragment != null) {
                    if (landLordOrderResponse.isSuccess()) {
                        mRoomStatusFragment.onPlotList(landLordOrderResponse.getData());
                    } else {
                        mRoomStatusFragment.onPlotList(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d(TAG, "==> onError.");
                e.printStackTrace();
                if (mRoomStatusFragment != null) {
                    mRoomStatusFragment.onPlotList(null);
                }
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "==> onComplete.");
            }
        });
        return tIndex;
    }


    /**
     * Loads one page of rooms with their bookings without a progress observer. The reply is not
     * processed in onNext. A MergeAsyncTask is started instead, so processOrder runs in its
     * onPostExecute, and the fragment then gets the grid with the index returned here.
     */
    public int getLandLordOrderList(LandLordOrderRequest orderRequest, final List<DateHeader> dateInfoList) {
        final int tIndex = SessionUtil.getIndex();
        // The start time only feeds the timing log in onNext.
        final long mStart = System.currentTimeMillis();
        mModel.getLandLordOrderList(orderRequest, new BaseSimpleObserver<CommonResponse<CommonPage<LandLordOrderResponse>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<LandLordOrderResponse>> landLordOrderResponse) {
                Log.d(TAG, "==> network request data used : " + (System.currentTimeMillis() - mStart));
                // A new task is made for each reply, since an AsyncTask instance can be executed
                // only once. The task keeps the request, reply and date headers until
                // onPostExecute.
                MergeAsyncTask mergeAsyncTask = new MergeAsyncTask(tIndex, orderRequest, landLordOrderResponse, dateInfoList);
                mergeAsyncTask.execute();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d(TAG, "==> onError.");
                e.printStackTrace();
                // On error the fragment gets null rows and headers, the requested page number and
                // a count of 0, the same shape as a failed reply from processOrder.
                if (mRoomStatusFragment != null) {
                    mRoomStatusFragment.onLandLordOrder(tIndex, null, null, orderRequest.getPageNo(), 0);
                }
            }
        });
        return tIndex;
    }

    /**
     * Same query with a progress dialog. Here processOrder runs inside onNext, and the filled
     * presenter fields are then handed to the fragment's onLandLordOrder from there.
     */
    public int getLandLordOrderList(Activity activity, LandLordOrderRequest orderRequest, final List<DateHeader> dateInfoList) {
        // The captured index is returned to the caller and passed back in onLandLordOrder, so the
        // fragment can tell which load a grid belongs to.
        final int tIndex = SessionUtil.getIndex();
        final long mStart = System.currentTimeMillis();
        mModel.getLandLordOrderList(orderRequest, new ProgressObserver<CommonResponse<CommonPage<LandLordOrderResponse>>>(activity) {
            @Override
            public void onNext(CommonResponse<CommonPage<LandLordOrderResponse>> landLordOrderResponse) {
                Log.d(TAG, "==> network request data used : " + (System.currentTimeMillis() - mStart));
                processOrder(tIndex, orderRequest, landLordOrderResponse, dateInfoList);
                // The fields read here hold only what processOrder just wrote, so this read must
                // stay after that call; reading them first would hand over the previous page's
                // grid.
                if (mRoomStatusFragment != null) {
                    mRoomStatusFragment.onLandLordOrder(tIndex, mLandLordRoomOrderItemList, mLandLordRoomList, mPageNo, mPageCount);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d(TAG, "==> onError.");
                e.printStackTrace();
                // Error path mirrors the plain-observer variant: null rows and headers, requested
                // page, count 0.
                if (mRoomStatusFragment != null) {
                    mRoomStatusFragment.onLandLordOrder(tIndex, null, null, orderRequest.getPageNo(), 0);
                }
            }
        });
        return tIndex;
    }

    /**
     * Turns one page reply into grid data and stores it in the four presenter fields instead of
     * returning it. With no fragment attached it does nothing at all, and the fields keep their
     * old values. Only the first CommonPage in the reply's data list is used.
     */
    private void processOrder(int index, LandLordOrderRequest request, CommonResponse<CommonPage<LandLordOrderResponse>> landLordOrderResponse,
                              final List<DateHeader> dateInfoList) {
        if (mRoomStatusFragment != null) {
            if (landLordOrderResponse.hasSuccessData()) {
                long mStart2 = System.currentTimeMillis();
                CommonPage<LandLordOrderResponse> pageData = landLordOrderResponse.getData().get(0);
                // Page 1 starts a fresh load, so beans gathered from earlier pages are dropped,
                // and later pages append to them. Without this, fetchSubOrderList would also
                // search bookings from a previous load.
                if (pageData.getPageNo() == 1) {
                    mRoomStatusOrderList.clear();
                }
                List<LandLordOrderResponse> list = pageData.getData();
                List<List<RoomCheckInOrder>> roomOrderList = new ArrayList<>();
                List<HouseRoomHeader> houseRooms = new ArrayList<>();
                List<RoomCheckInOrder> consumerOrderList = new ArrayList<>();
                // An empty or missing room list leaves the rows and headers as empty lists rather
                // than null, and matching is skipped.
                if (list != null && list.size() > 0) {
                    // Each room adds one header and one row at the same position, so header i
                    // always describes row i. For example, 3 rooms and 7 date headers give 3
                    // headers and 3 rows of 7 cells each.
                    for (LandLordOrderResponse response : list) {
                        HouseRoomHeader header = new HouseRoomHeader();
                        header.setRoomId(response.getRoomId());
                        header.setRoomCode(response.getRoomCode());
                        header.setPlotName(response.getPlotName());
                        header.setBuild(response.getBuild());
                        header.setUnit(response.getUnit());
                        header.setFloor(response.getFloor());
                        header.setLocation(response.getLocation());
                        header.setAreaCode(response.getAreaCode());
                        houseRooms.add(header);
                        List<RoomCheckInOrder> roomOrders = new ArrayList<>();
                        for (DateHeader dateHeader : dateInfoList) {
                            // A placeholder cell with status 0 and zero check-in and check-out
                            // times stands for a day without a booking; matchConsumerOrder
                            // overwrites the cells a booking covers.
                            RoomCheckInOrder order = new RoomCheckInOrder();
                            order.setRoomId(response.getRoomId());
                            order.setStatus(0);
                            order.setCheckInTime(0);
                            order.setCheckOutTime(0);
                            order.setRoomCode(response.getRoomCode());
                            order.setLocation(response.getLocation());
                            // The cell's day is written as year, month and day joined by hyphens.
                            // matchConsumerOrder and fetchSubOrderList parse this text back into
                            // that day's window, and matchConsumerOrder compares it with formatted
                            // booking dates.
                            order.setDateIndicate(dateHeader.getYear() + "-" + dateHeader.getMonth() + "-" + dateHeader.getDay());
                            order.setSmartCheckin(response.getSmartCheckin());
                            order.setAreaCode(response.getAreaCode());
                            roomOrders.add(order);
                        }
                        roomOrderList.add(roomOrders);
                        // A room without check-ins adds nothing to mRoomStatusOrderList or
                        // consumerOrderList; its row stays all placeholders.
                        ArrayList<CheckInBean> orders = response.getCheckinList();
                        if (orders != null && orders.size() > 0) {
                            // The list goes to ArrayUtil for sorting before the loop and is
                            // iterated afterwards, so any reordering there sets the order in which
                            // beans are appended below.
                            ArrayUtil.sortConsumerCheckInBean(orders);
                            for (CheckInBean consumerBean : orders) {
                                // The raw bean is kept as well, so fetchSubOrderList can list
                                // every booking that touches one cell.
                                mRoomStatusOrderList.add(consumerBean);
                                // This booking copy carries the bean's real check-in and check-out
                                // times. Room id, code, location, smart check-in and area are
                                // taken from the room response rather than the bean, which lets
                                // matchConsumerOrder find the matching row.
                                RoomCheckInOrder order = new RoomCheckInOrder();
                                order.setGuestName(consumerBean.getKeymanName());
                                order.setCheckInTime(consumerBean.getCheckinTime());
                                order.setCheckOutTime(consumerBean.getCheckoutTime());
                                order.setId(consumerBean.getId());
                                order.setOrderNo(consumerBean.getOrderNo());
                                order.setSourceType(consumerBean.getSourceType());
                                order.setSourceTypeStr(consumerBean.getSourceTypeStr());
                                order.setCheckinNum(consumerBean.getCheckinNum());
                                order.setStatus(consumerBean.getStatus());
                                order.setRoomId(response.getRoomId());
                                order.setRoomCode(response.getRoomCode());
                                order.setLocation(response.getLocation());
                                order.setOrderDiffWbNum(consumerBean.getOrderDiffWbNum());
                                order.setSmartCheckin(response.getSmartCheckin());
                                order.setAreaCode(response.getAreaCode());
                                consumerOrderList.add(order);
                            }
                        }
                    }
                    // Runs once per page over all rooms of that page. Each booking is tried
                    // against every row, but only cells with the same room id take it.
                    matchConsumerOrder(roomOrderList, consumerOrderList);
                }
                Log.d(TAG, "==> merge data used : " + (System.currentTimeMillis() - mStart2));
                mLandLordRoomOrderItemList = roomOrderList;
                mLandLordRoomList = houseRooms;
                mPageNo = pageData.getPageNo();
                mPageCount = pageData.getTotalCount();
                Log.d(TAG, "==> onLandLordOrder " + mPageNo + " " + mPageCount);
            } else {
                // Failure path. The count stays 0 unless the reply has a non-empty message and
                // code "-100"; in that case -100 is passed on, so the fragment can tell that case
                // apart. Any message is shown as a toast.
                int count = 0;
                if (landLordOrderResponse != null && !TextUtils.isEmpty(landLordOrderResponse.getMessage())) {
                    count = "-100".equals(landLordOrderResponse.getCode()) ? -100 : 0;
                    ResUtil.showToast(landLordOrderResponse.getMessage());
                }
                // The requested page is echoed back and rows and headers become null, so the
                // fragment receives the same shape as on a network error.
                mPageNo = request.getPageNo();
                mPageCount = count;
                mLandLordRoomOrderItemList = null;
                mLandLordRoomList = null;
            }
        }
    }

    /**
     * Runs processOrder on the main thread in onPostExecute and then hands its results to the
     * fragment. The background result value is always null; the data travels through the presenter
     * fields set by processOrder.
     */
    private class MergeAsyncTask extends AsyncTask<Void, Void, List<CheckInBean>> {
        /**
         * Inputs captured in onNext and passed unchanged into processOrder in onPostExecute.
         */
        private int mIndex;
        private LandLordOrderRequest mRequest;
        private CommonResponse<CommonPage<LandLordOrderResponse>> mLandLordOrderResponse;
        private List<DateHeader> mDateInfoList;

        public MergeAsyncTask(int index, LandLordOrderRequest request, CommonResponse<CommonPage<LandLordOrderResponse>> landLordOrderResponse,
                              final List<DateHeader> dateInfoList) {
            mIndex = index;
            mRequest = request;
            mLandLordOrderResponse = landLordOrderResponse;
            mDateInfoList = dateInfoList;
        }

        @Override
        protected List<CheckInBean> doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(List<CheckInBean> result) {
            super.onPostExecute(result);
            // Both this call and the field reads below run in onPostExecute on the main thread,
            // one after the other. processOrder must finish first, because it writes the fields
            // read on the next lines.
            processOrder(mIndex, mRequest, mLandLordOrderResponse, mDateInfoList);
            if (mRoomStatusFragment != null) {
                Log.d(TAG, "==> onPreExecute " + mPageNo + " " + mPageCount);
                mRoomStatusFragment.onLandLordOrder(mIndex, mLandLordRoomOrderItemList, mLandLordRoomList, mPageNo, mPageCount);
            }
        }
    }

    /**
     * Lists the bookings behind one grid cell, using the beans kept by processOrder, so it only
     * sees pages loaded since the last page 1. A bean is kept when DateUtil.isLegalOrder accepts
     * its check-in and check-out against the cell's day window and its room id equals the cell's,
     * ignoring case. It returns an empty list, never null, when nothing matches.
     */
    public ArrayList<CheckInBean> fetchSubOrderList(RoomCheckInOrder order) {
        ArrayList<CheckInBean> list = new ArrayList<>();
        String dateIndicate = order.getDateIndicate();
        // t1 and tt1 bound the cell's day: its 00:00:00 and 23:59:59 moments, parsed from the
        // dateIndicate text with the time appended.
        long t1 = DateUtil.getDateByYMDHMS(dateIndicate + "00:00:00").getTime();
        long tt1 = DateUtil.getDateByYMDHMS(dateIndicate + "23:59:59").getTime();
        for (CheckInBean bean : mRoomStatusOrderList) {
            if (DateUtil.isLegalOrder(t1, tt1, bean.getCheckinTime(), bean.getCheckoutTime())
                    && order.getRoomId().equalsIgnoreCase(bean.getRoomId())) {
                list.add(bean);
            }
        }
        // First pass with a comparator keyed on check-out time, which returns a negative value
        // only when o1 checks out first. The list is then handed to ArrayUtil.sortSubCheckInList
        // before being returned.
        Collections.sort(list, new Comparator<CheckInBean>() {
            @Override
            public int compare(CheckInBean o1, CheckInBean o2) {
                if (o1.getCheckoutTime() < o2.getCheckoutTime()) {
                    return -1000;
                }
                return 0;
            }
        });
        ArrayUtil.sortSubCheckInList(list);
        return list;
    }

    /**
     * Fetches one order's detail and passes the first data item to onRoomDetail. It passes null
     * when the reply is unsuccessful, has no data or fails. Nothing is delivered unless both the
     * activity view and the model are set.
     */
    public void getLandLordOrderDetail(Activity activity, String id) {
        mModel.getLandLordOrderDetail(id, new ProgressObserver<CommonResponse<LandLordOrderDetail>>(activity) {
            @Override
            public void onNext(CommonResponse<LandLordOrderDetail> landLordOrderResponse) {
                if (mActivity != null && mModel != null) {
                    if (landLordOrderResponse.isSuccess() && landLordOrderResponse.hasSuccessData()) {
                        LandLordOrderDetail detail = landLordOrderResponse.getData().get(0);
                        mActivity.onRoomDetail(detail);
                    } else {
                        mActivity.onRoomDetail(null);
                    }
                }
            }

            // This observer overrides the no-argument onError hook, so no Throwable is available
            // to log here.
            @Override
            public void onError() {
                Log.d(TAG, "==> onError.");
                if (mActivity != null && mModel != null) {
                    mActivity.onRoomDetail(null);
                }
            }
        });
    }

    /**
     * Checks in an order. Both outcomes reach onCommonResult stamped with the returned index: the
     * server's message on a reply, or an empty RoomStatusCommonMessage carrying only the index on
     * error. The activity can therefore match the result to this call either way.
     */
    public int landLordOrderCheckIn(Activity activity, LandLordOrderCheckInRequest checkInRequest) {
        final int tIndex = SessionUtil.getIndex();
        mModel.landLordOrderCheckIn(checkInRequest, new ProgressObserver<RoomStatusCommonMessage>(activity) {
            @Override
            public void onNext(RoomStatusCommonMessage roomStatusCommonMessage) {
                if (mActivity != null) {
                    roomStatusCommonMessage.setIndex(tIndex);
                    mActivity.onCommonResult(roomStatusCommonMessage);
                }
            }

            @Override
            public void onError() {
                Log.d(TAG, "==> onError.");
                if (mActivity != null) {
                    RoomStatusCommonMessage m = new RoomStatusCommonMessage();
                    m.setIndex(tIndex);
                    mActivity.onCommonResult(m);
                }
            }
        });
        return tIndex;
    }

    /**
     * Loads constant options for selectKey and passes the reply's data list to the activity or the
     * fragment, whichever is attached, without checking whether the reply succeeded. selectKey is
     * echoed back, so a view that issues several of these can tell the replies apart; on error
     * each attached view gets null.
     */
    public void getLandLordOrderConst(String selectKey) {
        mModel.getLandLordOrderConst(selectKey, new BaseSimpleObserver<CommonResponse<LandLordOrderConstResponse>>() {
            @Override
            public void onNext(CommonResponse<LandLordOrderConstResponse> roomStatusCommonResponse) {
                if (mActivity != null) {
                    List<LandLordOrderConstResponse> data = roomStatusCommonResponse.getData();
                    mActivity.onLandLordConst(selectKey, data);
                }
                if (mRoomStatusFragment!=null){
                    List<LandLordOrderConstResponse> data = roomStatusCommonResponse.getData();
                    mRoomStatusFragment.onLandLordConst(selectKey, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d(TAG, "==> onError.");
                e.printStackTrace();
                if (mActivity != null) {
                    mActivity.onLandLordConst(selectKey, null);
                }
                if (mRoomStatusFragment!=null){
                    mRoomStatusFragment.onLandLordConst(selectKey, null);
                }
            }
        });
    }


    /**
     * Checks out an order. Same reporting as landLordOrderCheckIn: the reply or an empty message,
     * each stamped with the index.
     */
    public int checkOutLandLordOrder(Activity activity, String landLordOrderId) {
        final int tIndex = SessionUtil.getIndex();
        mModel.checkOutLandLordOrder(landLordOrderId, new ProgressObserver<RoomStatusCommonMessage>(activity) {
            @Override
            public void onNext(RoomStatusCommonMessage roomStatusCommonMessage) {
                if (mActivity != null) {
                    roomStatusCommonMessage.setIndex(tIndex);
                    mActivity.onCommonResult(roomStatusCommonMessage);
                }
            }

            @Override
            public void onError() {
                Log.d(TAG, "==> onError.");
                if (mActivity != null) {
                    RoomStatusCommonMessage roomStatusCommonMessage = new RoomStatusCommonMessage();
                    roomStatusCommonMessage.setIndex(tIndex);
                    mActivity.onCommonResult(roomStatusCommonMessage);
                }
            }
        });
        return tIndex;
    }


    /**
     * Modifies an order. Reports through onCommonResult with the index on both reply and error,
     * like landLordOrderCheckIn.
     */
    public int modifyLandLordOrder(Activity activity, LandLordOrderModifyRequest landLordModifyRequest) {
        final int tIndex = SessionUtil.getIndex();
        mModel.modifyLandLordOrder(landLordModifyRequest, new ProgressObserver<RoomStatusCommonMessage>(activity) {
            @Override
            public void onNext(RoomStatusCommonMessage roomStatusCommonMessage) {
                if (mActivity != null) {
                    roomStatusCommonMessage.setIndex(tIndex);
                    mActivity.onCommonResult(roomStatusCommonMessage);
                }
            }

            @Override
            public void onError() {
                Log.d(TAG, "==> onError.");
                if (mActivity != null) {
                    RoomStatusCommonMessage roomStatusCommonMessage = new RoomStatusCommonMessage();
                    roomStatusCommonMessage.setIndex(tIndex);
                    mActivity.onCommonResult(roomStatusCommonMessage);
                }
            }
        });
        return tIndex;
    }

    /**
     * Cancels an order without a progress observer. Reply and error both reach onCommonResult
     * stamped with the index, the error case as an empty message.
     */
    public int cancelLandLordOrder(String id) {
        final int tIndex = SessionUtil.getIndex();
        mModel.cancelLandLordOrder(id, new BaseSimpleObserver<RoomStatusCommonMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d(TAG, "==> onSubscribe: " + tIndex);
            }

            @Override
            public void onNext(RoomStatusCommonMessage landLordOrderResponse) {
                if (mActivity != null) {
                    landLordOrderResponse.setIndex(tIndex);
                    mActivity.onCommonResult(landLordOrderResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d(TAG, "==> onError.");
                e.printStackTrace();
                if (mActivity != null) {
                    RoomStatusCommonMessage landLordOrderResponse = new RoomStatusCommonMessage();
                    landLordOrderResponse.setIndex(tIndex);
                    mActivity.onCommonResult(landLordOrderResponse);
                }
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "==> onComplete.");
            }
        });
        return tIndex;
    }

    /**
     * Registers people for a check-in, using the same index-stamped reply or
     * empty-message-on-error reporting as the other order actions.
     */
    public int landLordCheckInPeople(Activity activity, LandLordOrderCheckInBean bean) {
        final int tIndex = SessionUtil.getIndex();
        mModel.landLordCheckInPeople(bean, new ProgressObserver<RoomStatusCommonMessage>(activity) {
            @Override
            public void onNext(RoomStatusCommonMessage roomStatusCommonMessage) {
                if (mActivity != null) {
                    roomStatusCommonMessage.setIndex(tIndex);
                    mActivity.onCommonResult(roomStatusCommonMessage);
                }
            }

            @Override
            public void onError() {
                Log.d(TAG, "==> onError.");
                if (mActivity != null) {
                    RoomStatusCommonMessage roomStatusCommonMessage = new RoomStatusCommonMessage();
                    roomStatusCommonMessage.setIndex(tIndex);
                    mActivity.onCommonResult(roomStatusCommonMessage);
                }
            }
        });
        return tIndex;
    }

    /**
     * Performs the landlord check-in with the same index-stamped reporting as
     * landLordCheckInPeople.
     */
    public int landLordCheckIn(Activity activity, LandLordOrderCheckInBean bean) {
        final int tIndex = SessionUtil.getIndex();
        mModel.landLordCheckIn(bean, new ProgressObserver<RoomStatusCommonMessage>(activity) {
            @Override
            public void onNext(RoomStatusCommonMessage roomStatusCommonMessage) {
                if (mActivity != null) {
                    roomStatusCommonMessage.setIndex(tIndex);
                    mActivity.onCommonResult(roomStatusCommonMessage);
                }
            }

            @Override
            public void onError() {
                Log.d(TAG, "==> onError.");
                if (mActivity != null) {
                    RoomStatusCommonMessage roomStatusCommonMessage = new RoomStatusCommonMessage();
                    roomStatusCommonMessage.setIndex(tIndex);
                    mActivity.onCommonResult(roomStatusCommonMessage);
                }
            }
        });
        return tIndex;
    }

    /**
     * Handles a warning. Unlike the order actions, a failure sends null to onCommonResult with no
     * index, so the activity must accept null and cannot pair it with this call's index.
     */
    public int landLordHandleWarn(Activity activity, LandLordLandleWarnRequest request) {
        final int tIndex = SessionUtil.getIndex();
        mModel.landLordHandleWarn(request, new ProgressObserver<RoomStatusCommonMessage>(activity) {
            @Override
            public void onNext(RoomStatusCommonMessage landLordLogResponse) {
                if (mActivity != null) {
                    landLordLogResponse.setIndex(tIndex);
                    mActivity.onCommonResult(landLordLogResponse);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                if (mActivity != null) {
                    mActivity.onCommonResult(null);
                }
            }
        });
        return tIndex;
    }

    /**
     * Queries the handling log. Replies are stamped with the index, and failure sends null, as in
     * landLordHandleWarn.
     */
    public int landLordQueryLandleLog(Activity activity, LandLordQueryLandleLogRequest request) {
        final int tIndex = SessionUtil.getIndex();
        mModel.landLordQueryHandleLog(request, new ProgressObserver<RoomStatusCommonMessage>(activity) {
            @Override
            public void onNext(RoomStatusCommonMessage landLordLogResponse) {
                if (mActivity != null) {
                    landLordLogResponse.setIndex(tIndex);
                    mActivity.onCommonResult(landLordLogResponse);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                if (mActivity != null) {
                    mActivity.onCommonResult(null);
                }
            }
        });
        return tIndex;
    }

    /**
     * Delivers only a reply with success data: its first item, stamped with the index. A reply
     * without success data fires no callback at all, and an error sends null.
     */
    public int landLordQueryWarn(LandLordQueryWarnRequest request) {
        final int tIndex = SessionUtil.getIndex();
        mModel.landLordQueryWarn(request, new BaseSimpleObserver<CommonResponse<RoomStatusWarnMessage>>() {
            @Override
            public void onNext(CommonResponse<RoomStatusWarnMessage> landLordLogResponse) {
                if (mActivity != null && landLordLogResponse.hasSuccessData()) {
                    RoomStatusWarnMessage roomStatusWarnMessage = landLordLogResponse.getData().get(0);
                    roomStatusWarnMessage.setIndex(tIndex);
                    mActivity.onCommonResult(roomStatusWarnMessage);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                if (mActivity != null) {
                    mActivity.onCommonResult(null);
                }
            }

        });
        return tIndex;
    }

    /**
     * Passes the first data item to onCheckInDetail. A reply without success data delivers
     * nothing, an error delivers null, and no index is used.
     */
    public void landLordQueryCheckInDetail(Activity activity, LandLordQueryCheckInDetailRequest request) {
        mModel.landLordQueryCheckInDetail(request, new ProgressObserver<CommonResponse<LandLordQueryCheckinDetailResponse>>(activity) {
            @Override
            public void onNext(CommonResponse<LandLordQueryCheckinDetailResponse> response) {
                if (mActivity != null && response.hasSuccessData()) {
                    LandLordQueryCheckinDetailResponse queryCheckinDetailResponse = response.getData().get(0);
                    mActivity.onCheckInDetail(queryCheckinDetailResponse);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                if (mActivity != null) {
                    mActivity.onCheckInDetail(null);
                }
            }

        });
    }

    /**
     * Verifies a check-in. A reply is stamped with the index; failure sends null with no index, as
     * in landLordHandleWarn.
     */
    public int landLordVerifyCheckIn(Activity activity, LandLordVerifyCheckInRequest request) {
        final int tIndex = SessionUtil.getIndex();
        mModel.landLordVerifyCheckIn(request, new ProgressObserver<RoomStatusCommonMessage>(activity) {
            @Override
            public void onNext(RoomStatusCommonMessage roomStatusWarnMessage) {
                if (mActivity != null) {
                    roomStatusWarnMessage.setIndex(tIndex);
                    mActivity.onCommonResult(roomStatusWarnMessage);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                if (mActivity != null) {
                    mActivity.onCommonResult(null);
                }
            }

        });
        return tIndex;
    }

    /**
     * Loads a page of the user's orders. Page 1 goes through a ProgressObserver bound to
     * actContext and later pages through a plain observer; the two branches otherwise behave the
     * same. onUserOrderList receives pageNo with the page's items, or null on an unsuccessful
     * reply, empty data or error.
     */
    public void getUserOrderList(LandLordOrderListPageRequest request, final int pageNo) {
        if (pageNo == 1) {
            mModel.landLordOrderPageQuery(request, new ProgressObserver<CommonResponse<CommonPage<LandLordOrderListPageResponse>>>(actContext) {
                @Override
                public void onNext(CommonResponse<CommonPage<LandLordOrderListPageResponse>> landLordOrderListPageResponse) {
                    if (mActivity != null) {
                        if (landLordOrderListPageResponse.hasSuccessData()) {
                            List<CommonPage<LandLordOrderListPageResponse>> data = landLordOrderListPageResponse.getData();
                            if (data != null && data.size() > 0) {
                                CommonPage<LandLordOrderListPageResponse> responseCommonPage = data.get(0);
                                mActivity.onUserOrderList(pageNo, responseCommonPage.getData());
                            } else {
                                mActivity.onUserOrderList(pageNo, null);
                            }
                        } else {
                            mActivity.onUserOrderList(pageNo, null);
                        }
                    }
                }

                @Override
                protected void onError() {
                    super.onError();
                    if (mActivity != null) {
                        mActivity.onUserOrderList(pageNo, null);
                    }
                }
            });
        } else {
            mModel.landLordOrderPageQuery(request, new BaseSimpleObserver<CommonResponse<CommonPage<LandLordOrderListPageResponse>>>() {
                @Override
                public void onNext(CommonResponse<CommonPage<LandLordOrderListPageResponse>> landLordOrderListPageResponse) {
                    if (mActivity != null) {
                        if (landLordOrderListPageResponse.hasSuccessData()) {
                            List<CommonPage<LandLordOrderListPageResponse>> data = landLordOrderListPageResponse.getData();
                            if (data != null && data.size() > 0) {
                                CommonPage<LandLordOrderListPageResponse> responseCommonPage = data.get(0);
                                mActivity.onUserOrderList(pageNo, responseCommonPage.getData());
                            } else {
                                mActivity.onUserOrderList(pageNo, null);
                            }
                        } else {
                            mActivity.onUserOrderList(pageNo, null);
                        }
                    }
                }

                @Override
                protected void onError() {
                    super.onError();
                    if (mActivity != null) {
                        mActivity.onUserOrderList(pageNo, null);
                    }
                }
            });
        }
    }

    /**
     * Checks out people by id with a plain observer. The reply or an empty message on error
     * reaches onCommonResult stamped with the index.
     */
    public int checkOutPeople(String id) {
        final int tIndex = SessionUtil.getIndex();
        mModel.checkOutPeople(id, new BaseSimpleObserver<RoomStatusCommonMessage>() {
            @Override
            public void onNext(RoomStatusCommonMessage landLordLogResponse) {
                if (mActivity != null) {
                    landLordLogResponse.setIndex(tIndex);
                    mActivity.onCommonResult(landLordLogResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d(TAG, "==> onError.");
                e.printStackTrace();
                if (mActivity != null) {
                    RoomStatusCommonMessage landLordLogResponse = new RoomStatusCommonMessage();
                    landLordLogResponse.setIndex(tIndex);
                    mActivity.onCommonResult(landLordLogResponse);
                }
            }
        });
        return tIndex;
    }

    /**
     * Cancels a people check-in by id, with the same index-stamped reporting as checkOutPeople.
     */
    public int cancelCheckinPeople(String id) {
        final int tIndex = SessionUtil.getIndex();
        mModel.cancelCheckinPeople(id, new BaseSimpleObserver<RoomStatusCommonMessage>() {
            @Override
            public void onNext(RoomStatusCommonMessage landLordLogResponse) {
                if (mActivity != null) {
                    landLordLogResponse.setIndex(tIndex);
                    mActivity.onCommonResult(landLordLogResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d(TAG, "==> onError.");
                e.printStackTrace();
                if (mActivity != null) {
                    RoomStatusCommonMessage landLordLogResponse = new RoomStatusCommonMessage();
                    landLordLogResponse.setIndex(tIndex);
                    mActivity.onCommonResult(landLordLogResponse);
                }
            }
        });
        return tIndex;
    }

    /**
     * Uses actContext as the observer's context, so it expects a presenter built by the activity
     * constructor. The reply or an empty message on error reaches onCommonResult with the index.
     */
    public int manualVerifyCheckIn(LandLordManualVerifyCheckInRequest request) {
        final int tIndex = SessionUtil.getIndex();
        mModel.manualVerifyCheckIn(request, new ProgressObserver<RoomStatusCommonMessage>(actContext) {
            @Override
            public void onNext(RoomStatusCommonMessage landLordLogResponse) {
                if (mActivity != null) {
                    landLordLogResponse.setIndex(tIndex);
                    mActivity.onCommonResult(landLordLogResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d(TAG, "==> onError.");
                e.printStackTrace();
                if (mActivity != null) {
                    RoomStatusCommonMessage landLordLogResponse = new RoomStatusCommonMessage();
                    landLordLogResponse.setIndex(tIndex);
                    mActivity.onCommonResult(landLordLogResponse);
                }
            }
        });
        return tIndex;
    }

    /**
     * Paints each booking onto the placeholder cells of its room's row: every cell whose day
     * window passes DateUtil.isLegalOrder against the booking's trimmed span takes the booking's
     * fields and a position code. Bookings are handled in the order ArrayUtil.sortConsumerOrder
     * leaves them, and a later booking overwrites any cell an earlier one set. Each booking is
     * tested against every cell of every row, so the work grows with rooms times days times
     * bookings.
     */
    private void matchConsumerOrder(List<List<RoomCheckInOrder>> roomOrderList, List<RoomCheckInOrder> consumerOrderList) {
        ArrayUtil.sortConsumerOrder(consumerOrderList);
        for (RoomCheckInOrder consumerOrderItem : consumerOrderList) {
            long tStartOrder = consumerOrderItem.getCheckInTime();
            long tEndOrder = consumerOrderItem.getCheckOutTime();
            // Calendar uses the device's default time zone, and its MONTH field is zero-based,
            // hence the +1 before the 23:59:59 moment of the check-in day is built.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(tStartOrder);
            int mYear1 = calendar.get(Calendar.YEAR);
            int mMonth1 = calendar.get(Calendar.MONTH) + 1;
            int mDay1 = calendar.get(Calendar.DAY_OF_MONTH);
            long time = DateUtil.getDateByYMDHMS(mYear1 + "-" + DateUtil.getDoubleString(mMonth1) +
                    "-" + DateUtil.getDoubleString(mDay1) + "23:59:59").getTime();
            // Trims the span so the check-out day itself is not painted. With check-in on day D at
            // 14:00 and check-out on D+1 at 12:00, temp is 12h 0m 1s past D 23:59:59, count is 1,
            // and time stays D 23:59:59, so only D is covered. Check-out on D+3 at 12:00 gives
            // count 3, so one day is taken off and the span runs from D 14:00 to D+2 12:00.
            if (time < tEndOrder) {
                long temp = tEndOrder - time;
                // Whole days past the end of the check-in day, rounded up: any leftover
                // milliseconds count as one more day.
                int count = (int) (temp / (24 * 3600 * 1000));
                if (temp % (24 * 3600 * 1000) > 0) {
                    count = count + 1;
                }
                if (count > 1) {
                    tEndOrder = tEndOrder - 24 * 3600 * 1000;
                    time = tEndOrder;
                }
            } else {
                // A stay that checks out on or before the end of its check-in day keeps its real
                // end.
                time = tEndOrder;
            }
            String orderId = consumerOrderItem.getId();
            // Start and end days as text from DateUtil.formatyyMMDD. They are compared as plain
            // text with each cell's dateIndicate to pick the position code, so both must spell a
            // day the same way for codes 1, 3 and 4 to be chosen.
            String startDate = DateUtil.formatyyMMDD(tStartOrder);
            String endDate = DateUtil.formatyyMMDD(time);
            for (List<RoomCheckInOrder> roomOrder : roomOrderList) {
                for (RoomCheckInOrder tOrderItem : roomOrder) {
                    String indicate = tOrderItem.getDateIndicate();
                    // The cell's day window, built as in fetchSubOrderList; the room-id check
                    // keeps a booking out of other rooms' rows.
                    long t1 = DateUtil.getDateByYMDHMS(indicate + "00:00:00").getTime();
                    long t2 = DateUtil.getDateByYMDHMS(indicate + "23:59:59").getTime();
                    if (DateUtil.isLegalOrder(t1, t2, tStartOrder, time) && tOrderItem.getRoomId().equalsIgnoreCase(consumerOrderItem.getRoomId())) {
                        tOrderItem.setId(consumerOrderItem.getId());
                        tOrderItem.setSourceType(consumerOrderItem.getSourceType());
                        tOrderItem.setOrderNo(consumerOrderItem.getOrderNo());
                        tOrderItem.setRoomId(consumerOrderItem.getRoomId());
                        tOrderItem.setGuestName(consumerOrderItem.getGuestName());
                        tOrderItem.setStatus(consumerOrderItem.getStatus());
                        // The cell stores the trimmed end (time), not the booking's real
                        // check-out, so a later read of its check-out time sees the painted span.
                        tOrderItem.setCheckInTime(tStartOrder);
                        tOrderItem.setCheckOutTime(time);
                        tOrderItem.setCheckinNum(consumerOrderItem.getCheckinNum());
                        tOrderItem.setSourceTypeStr(consumerOrderItem.getSourceTypeStr());
                        tOrderItem.setVerified(consumerOrderItem.getVerified());
                        tOrderItem.setLocation(consumerOrderItem.getLocation());
                        tOrderItem.setOrderDiffWbNum(consumerOrderItem.getOrderDiffWbNum());
                        // 4: starts and ends this day, 1: first day, 3: last day, 2: a day in between
                        if (indicate.equalsIgnoreCase(startDate) && indicate.equalsIgnoreCase(endDate)) {
                            tOrderItem.setPosition(4);
                        } else if (indicate.equalsIgnoreCase(startDate) && !indicate.equalsIgnoreCase(endDate)) {
                            tOrderItem.setPosition(1);
                        } else if (!indicate.equalsIgnoreCase(startDate) && indicate.equalsIgnoreCase(endDate)) {
                            tOrderItem.setPosition(3);
                        } else {
                            tOrderItem.setPosition(2);
                        }
                    }
                }
            }
        }
    }

}
