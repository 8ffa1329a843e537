/*
 * Shows a searchable list of dictionary entries passed in by the caller and returns the one the
 * user picks. onCreate reads the "type" and "detail" extras, fills the adapter through
 * installData, builds quick-pick labels from a string-array resource for types 1 to 3, and sets
 * the hint texts. Typing posts a delayed message to mHandler, which runs searchData to filter the
 * full list into mSearchList; the search key, search icon and clear button also go through
 * searchData or installData. Tapping a row or a label returns the chosen DictionaryBean under
 * "detail" with RESULT_OK and finishes, while the back icon finishes with RESULT_CANCELED.
 */
package com.garlarel.pms.foreigner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.order.LocationBean;
import com.syvonex.sdk.util.LogUtils;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.order.adapter.LocationListAdapter;
import com.garlarel.pms.utils.ThemeUtil;

import java.util.ArrayList;

public class ChooseForeignerDataActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = "ChooseForeignerDataActivity";
    /**
     * Message code posted by the text watcher and handled in mHandler to run one search.
     */
    private static final int MSG_SEARCH = 10001;

    @BindView(R.id.action_bar)
    LinearLayout mTopActionBar;
    @BindView(R.id.search_common_view)
    LinearLayout mSearchCommonView;
    @BindView(R.id.frequency_space)
    View mFrequencySpace;
    @BindView(R.id.frequence_label_tv)
    TextView mFrequencyLabelTv;
    @BindView(R.id.labels)
    LabelsView mLabelsView;
    @BindView(R.id.vf_empty)
    View mEmptyView;

    private RecyclerView mForeignerDataRecycleView;
    private ForeignerDataListAdapter mForeignerDataListAdapter;
    /**
     * Full list received through the "detail" extra; it stays null when the extra is absent, and
     * then installData does nothing and searchData only acts on an empty query.
     */
    private ArrayList<DictionaryBean> mForeignerDataList;
    private EditText mSearchEditText;
    /**
     * Reused buffer for filtered results; it is cleared before each filter pass and by resetData.
     */
    private ArrayList<DictionaryBean> mSearchList;
    private LocationListAdapter.OnItemClickListener mOnItemClick = new LocationListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(LocationBean bean) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("location", bean.getLocation());
            resultIntent.putExtra("id", bean.getRoomId());
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };
    /**
     * Kind of data being chosen, 1 to 5, defaulting to 1 when the extra is missing; it selects the
     * hint texts and the label resource.
     */
    private int mType;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_choose_foreigner_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.search_icon).setOnClickListener(this);

        // The inherited action bar is hidden because this layout has its own top bar,
        // mTopActionBar.
        mActionBar.setVisibility(View.GONE);
        //设置搜索
        mSearchList = new ArrayList<>();
        mSearchEditText = (EditText) findViewById(R.id.search_edittext);
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a filter; returning false leaves the
                // event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    searchData(mSearchEditText.getText().toString());
                    hideSoftInputFromWindow();
                }
                return false;
            }
        });
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d(TAG, "==> " + s);
                //发送一个消息
                mHandler.removeMessages(MSG_SEARCH);
                Message message = mHandler.obtainMessage(MSG_SEARCH, s.toString());
                mHandler.sendMessageDelayed(message, 50);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //设置列表
        mForeignerDataRecycleView = (RecyclerView) findViewById(R.id.vf_recycle);
        mForeignerDataListAdapter = new ForeignerDataListAdapter(this);
        mForeignerDataRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mForeignerDataRecycleView.setAdapter(mForeignerDataListAdapter);

        //设置样式
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSearchCommonView.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        mSearchCommonView.setLayoutParams(params);
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            int status_bar_height = getResources().getDimensionPixelOffset(resourceId);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTopActionBar.getLayoutParams();
            layoutParams.topMargin = status_bar_height;
            mTopActionBar.setLayoutParams(layoutParams);
        }
        mTopActionBar.setBackgroundColor(ThemeUtil.getColorPrimary());

        //获得数据
        Intent intent = getIntent();
        // The extras are read first because installData and initLabelsView read
        // mForeignerDataList, and the label and hint setup both depend on mType.
        if (intent != null) {
            mType = intent.getIntExtra("type", 1);
            mForeignerDataList = intent.getParcelableArrayListExtra("detail");
            installData();
            initLabelsView(mType);
            setSearchHint(mType);
        }
        // Child clicks come from R.id.item_view, registered in the adapter's convert; the position
        // indexes whichever list the adapter holds at that moment, full or filtered.
        mForeignerDataListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DictionaryBean bean = (DictionaryBean) adapter.getItem(position);
                if (bean != null) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("detail", bean);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }
        });

    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    /**
     * The toolbar's left icon finishes without calling setResult, so the caller gets the default
     * cancelled result.
     */
    @Override
    public void onInitTitleBar() {

        setToolbarTitle(getTitle());
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @OnClick(R.id.back_icon)
    protected void gotoBack() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Always clears the filtered results and hides the keyboard, but only empties the box and
     * restores the full list when there is text; setText("") also fires the text watcher, which
     * posts an empty search that calls installData again.
     */
    @OnClick(R.id.search_clear)
    protected void resetData() {
        mSearchList.clear();
        hideSoftInputFromWindow();
        if (!TextUtils.isEmpty(mSearchEditText.getText().toString())) {
            mSearchEditText.setText("");
            installData();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.search_icon:
                searchData(mSearchEditText.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Picks the search hint and the label caption for the type; for any type outside 1 to 5 the
     * layout's own texts stay.
     */
    private void setSearchHint(int type) {
        if (type == 1) {
            mSearchEditText.setHint(R.string.foreigner_choose_idcard_hint);
            mFrequencyLabelTv.setText(R.string.foreigner_choose_idcard_frequency_hint);
        } else if (type == 2) {
            mSearchEditText.setHint(R.string.foreigner_choose_country_hint);
            mFrequencyLabelTv.setText(R.string.foreigner_choose_country_frequency_hint);
        } else if (type == 3) {
            mSearchEditText.setHint(R.string.foreigner_choose_visa_type_hint);
            mFrequencyLabelTv.setText(R.string.foreigner_choose_visa_type_frequency_hint);
        } else if (type == 4) {
            mSearchEditText.setHint(R.string.foreigner_choose_visa_address_hint);
            mFrequencyLabelTv.setText(R.string.foreigner_choose_visa_address_frequency_hint);
        } else if (type == 5) {
            mSearchEditText.setHint(R.string.foreigner_choose_visa_enter_hint);
            mFrequencyLabelTv.setText(R.string.foreigner_choose_visa_enter_frequency_hint);
        }
    }

    /**
     * Quick-pick labels are built only for types 1 to 3, from the matching string array; types 4
     * and 5, a null list or no matching entries hide the caption, the labels and the spacer
     * instead.
     */
    private void initLabelsView(int type) {
        ArrayList<DictionaryBean> data = null;
        if (mForeignerDataList != null) {
            if (type == 1) {//身份证
                String[] frequencyIdCardTypeArray = getResources().getStringArray(R.array.frequency_idcard_type);
                data = getFrequencyData(frequencyIdCardTypeArray);
            } else if (type == 2) {//国籍
                String[] frequencyCountryArray = getResources().getStringArray(R.array.frequency_country);
                data = getFrequencyData(frequencyCountryArray);
            } else if (type == 3) {//签证类型
                String[] forfrequencyVisaTypeArray = getResources().getStringArray(R.array.frequency_visa_type);
                data = getFrequencyData(forfrequencyVisaTypeArray);
            }
        }
        if (data != null && data.size() != 0) {
            mLabelsView.setLabels(data, new LabelsView.LabelTextProvider<DictionaryBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, DictionaryBean data) {
                    return data.getText();
                }
            });

            mLabelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {

                    DictionaryBean dictionaryBean = (DictionaryBean) data;
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("detail", dictionaryBean);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            });

        } else {
            mFrequencyLabelTv.setVisibility(View.GONE);
            mLabelsView.setVisibility(View.GONE);
            mFrequencySpace.setVisibility(View.GONE);
        }
    }

    /**
     * Case-sensitive substring match against text, value or simple text, so "CH" matches an entry
     * whose value is "CHN" but not one that only has "China"; an empty query restores the full
     * list, and a non-empty query with a null full list leaves the adapter unchanged.
     */
    private void searchData(String mathchString) {
        if (TextUtils.isEmpty(mathchString)) {
            installData();
        } else if (mForeignerDataList != null) {
            mSearchList.clear();
            for (DictionaryBean bean : mForeignerDataList) {
                String text = bean.getText();
                String value = bean.getValue();
                String simpText = bean.getSimpleText();
                if ((!TextUtils.isEmpty(text) && text.contains(mathchString)) || ((!TextUtils.isEmpty(value)) && value.contains(mathchString))
                        || ((!TextUtils.isEmpty(simpText)) && simpText.contains(mathchString))) {
                    mSearchList.add(bean);
                }


            }
            mForeignerDataListAdapter.setNewData(mSearchList);
            updateDefaultView(mSearchList);
        }
    }

    private void installData() {
        if (mForeignerDataList != null) {
            mForeignerDataListAdapter.setNewData(mForeignerDataList);
            updateDefaultView(mForeignerDataList);
        }
    }

    /**
     * Collects entries whose text equals one of the given strings; results follow the order of
     * mForeignerDataList, not the array, and an entry is added once per matching string, so a
     * string repeated in the array yields a repeated label.
     */
    private ArrayList<DictionaryBean> getFrequencyData(String[] data) {
        ArrayList<DictionaryBean> list = new ArrayList<>();
        if (mForeignerDataList != null && data != null && data.length > 0) {
            //查出数据
            for (DictionaryBean listBean : mForeignerDataList) {
                for (String str : data) {
                    if (str.equals(listBean.getText())) {
                        list.add(listBean);
                    }
                }
            }
        }
        return list;
    }

    /**
     * A null or empty list shows the empty placeholder in place of the list.
     */
    private void updateDefaultView(ArrayList<DictionaryBean> list) {
        if (list == null || list.size() == 0) {
            mForeignerDataRecycleView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mForeignerDataRecycleView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * runs searches there, each with the text captured when its message was posted.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SEARCH:
                    String match = (String) msg.obj;
                    searchData(match);
                    break;
                default:
                    break;
            }
        }
    };
}
