/*
 * Runs a silent liveness face check inside a registration fragment. When the view is created it
 * copies the license and model assets to external storage, deletes the previous result files,
 * builds a front camera that requests 640x480, and initialises SilentLivenessApi with
 * mLivenessListener. Tapping the tips text starts a Handler-driven countdown; when the countdown
 * ends, the preview callback is attached, and each frame goes to the SDK only while
 * mStartInputData is true. The listener updates the status text, writes the result bytes and the
 * first JPEG to internal files, and reports the outcome through OnInteractiveResultListener.
 * mIsCanceled marks a run still in progress so that onPause can report failure, and the tips
 * text's current string decides what the next tap does.
 */
package com.garlarel.pms.register.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensetime.liveness.silent.ui.camera.SenseCamera;
import com.sensetime.liveness.silent.ui.camera.SenseCameraPreview;
import com.sensetime.liveness.silent.view.AbstractOverlayView;
import com.sensetime.senseid.sdk.liveness.silent.FaceOcclusion;
import com.sensetime.senseid.sdk.liveness.silent.OnLivenessListener;
import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;
import com.sensetime.senseid.sdk.liveness.silent.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;
import com.sensetime.senseid.sdk.liveness.silent.common.util.FileUtil;
import com.sensetime.senseid.sdk.liveness.silent.common.util.ImageUtil;
import com.garlarel.pms.MyApplication;
import com.garlarel.pms.R;

import java.io.File;
import java.util.List;

/**
 * 定义的是动作识别界面的布局
 */
public class SenseInteractiveLivenessFragment extends BaseRegisterFragment implements Camera.PreviewCallback, SenseCameraPreview.StartListener {

    //定义日志名称 类名
    private static final String TAG = "SenseInteractiveLivenessFragment";

    //需要申请的权限
    private String[] permission = {Manifest.permission.WRITE_SETTINGS,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //权限请求码
    private int REQUEST_CODE = 1001;

    //服务端分配的 API key 和 secret
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String API_SECRET = "YOUR_API_SECRET";

    //许可证文件以及模型文件的名称
    public static final String LICENSE_FILE_NAME = "SenseID_Liveness_Silent.lic";
    /**
     * These four model files are copied from assets under these exact names and passed to
     * SilentLivenessApi.init in this order, so an asset rename must be matched here.
     */
    protected static final String DETECTION_MODEL_FILE_NAME = "M_Detect_Hunter_SmallFace.model";
    protected static final String ALIGNMENT_MODEL_FILE_NAME = "M_Align_occlusion.model";
    protected static final String FRAME_SELECTOR_MODEL_FILE_NAME = "M_Liveness_Cnn_half.model";
    protected static final String ANTI_SPOOFING_MODEL_FILE_NAME = "M_Liveness_Antispoofing.model";

    //请求取消的标识
    public static final int CANCEL_INITIATIVE = 0x101;

    //资源的文件的路径
    public static final String FILES_PATH = Environment.getExternalStorageDirectory().getPath() + "/sensetime/";

    //保存动作的结果然后转化为字节流
    protected static final String FILE_POTOBUF_RESULT = MyApplication.getInstance().getFilesDir().getPath() + "/silent_liveness/silentLivenessResult";

    //这是具体的图片,然后对图片就行操作,需要来获取存在图片的路径
    public static final String FILE_IMAGE = MyApplication.getInstance().getFilesDir().getPath() + "/silent_liveness/silent_liveness_image.jpg";

    /**
     * 执行结果names,定义结果的名称
     */
    public static final String RESULT_INFO = "result_info";                                       //result_info

    /**
     * 执行结果names 脸部识别的结果
     */
    public static final String RESULT_FACE_RECT = "result_face_rect";                             //result_face_rect

    /**
     * 执行结果names 错误信息
     */
    public static final String RESULT_DEAL_ERROR_INNER = "result_deal_error_inner";               //result_deal_error_inner

    /**
     * 定义的是等待的时间 计时器
     */
    private static final int MSG_WAIT_TIMER = 1001;

    /*******
     * for silent liveness start -----
     ******/
    /**
     * 识别结果监听器的接口回调
     */
    private OnInteractiveResultListener mOnInteractiveResult;

    /**
     * senseTime 的相机 ,这些是静默活体的东西
     */
    protected SenseCamera mSenseCamera;

    //保存启动动作检测的标识
    private int start_index = -1;

    //保存启动数据标志符
    protected boolean mStartInputData = false;

    /**
     * 相机相关的属性
     */
    protected boolean mIsCanceled = true;//保存取消标志

    //提供用户的一个界面 ,提示用户对准摄像头
    protected AbstractOverlayView mOverlayView = null;

    //相机的预览
    protected SenseCameraPreview mCameraPreviewView = null;

    //进度图片
    protected ImageView mLoadingView = null;

    //开始动作按钮父View主要是为了背景转动的,圆形的转动
    private View mBoderView;

    //定义的动作开始使用这个TextView
    private TextView mTipsTextView;

    //定义的是静默活体的监听器
    private OnLivenessListener mLivenessListener = new OnLivenessListener() {

        //记录最后刷新状态的时间,然后处理刷新状态的显示刷新信息的东西
        private long lastStatusUpdateTime;

        // Fires once the SDK has finished initialising: it starts a session and opens the frame
        // gate, but frames only arrive after startRecognize attaches the preview callback.
        @Override
        public void onInitialized() {
            SilentLivenessApi.start();
            mStartInputData = true;
        }

        // Updates are throttled to one per 300 ms unless faceState is 0, and the else-if order
        // sets priority: tracking missed, too close, out of bound, occlusion, too far, then
        // detecting; e.g. faceState 2 with eyeAway -1 shows "too close".
        @Override
        public void onFaceStatusChanged(final int faceState, final FaceOcclusion faceOcclusion, final int eyeAway) {
            //刷新状态时间间隔
            long sampleInterval = 300;
            //距上次刷新未到时间间隔且状态不为0时不做处理
            if (SystemClock.elapsedRealtime() - lastStatusUpdateTime < sampleInterval && faceState != 0) {
                // Example: last update at 1000 ms, now 1200 ms, faceState 1 returns here; with
                // faceState 0 at the same time it falls through and refreshes.
                return;
            }
            //如果返回的数据是1 的话就说明是特征丢失了
            if (faceState == 1) {
                //就执行这个方法 查看当前校准屏幕中是否存在特征
                mCameraPreviewView.setStatus(getString(R.string.common_tracking_missed));
            }
            //如果返回的距离是-1,就表明距离很近,然后距离不合适，要求远一点
            else if (eyeAway == -1) {
                // Checked before the out-of-bound case, so this message wins when both conditions
                // hold.
                mCameraPreviewView.setStatus(getString(R.string.common_face_too_close));

            }
            //出现边界溢出,然后确保手机的位置是正确的
            else if (faceState == 2) {
                mCameraPreviewView.setStatus(getString(R.string.common_tracking_out_of_bound));
            }
            //脸部在是被遮挡之后,在显示当前是被什么遮挡的
            else if (faceOcclusion != null && faceOcclusion.isOcclusion()) {
                //设置字符串的初始值
                StringBuilder notice = new StringBuilder();
                //是否被遮挡了的标志位
                boolean hasFlag = false;

                //多个遮挡部位之间的分隔符
                String split = "、";
                // A part counts as covered only when its status is 2; the separator goes in only
                // after the first covered part, so brow plus mouth gives "brow、mouth".
                if (faceOcclusion.getBrowOcclusionStatus() == 2) {
                    notice.append(getString(R.string.common_tracking_covered_brow));
                    hasFlag = true;
                }

                //依次追加被遮挡的部位
                if (faceOcclusion.getEyeOcclusionStatus() == 2) {
                    notice.append(hasFlag ? split : "").append(getString(R.string.common_tracking_covered_eye));
                    hasFlag = true;
                }
                if (faceOcclusion.getNoseOcclusionStatus() == 2) {
                    notice.append(hasFlag ? split : "").append(getString(R.string.common_tracking_covered_nose));
                    hasFlag = true;
                }
                if (faceOcclusion.getMouthOcclusionStatus() == 2) {
                    // hasFlag is not set here because mouth is the last part appended.
                    notice.append(hasFlag ? split : "").append(getString(R.string.common_tracking_covered_mouth));
                }
                //显示被遮挡的部位
                mCameraPreviewView.setStatus(getString(R.string.common_tracking_covered, notice.toString()));
            }
            //然后在更新一次眼睛是否距离屏幕比较远了
            else if (eyeAway == 1) {
                mCameraPreviewView.setStatus(getString(R.string.common_face_too_far));

            }
            //正常检测中
            else {
                // Reached when the face is tracked, in range, within bounds and not covered.
                mCameraPreviewView.setStatus(getString(R.string.common_detecting));
            }
            //记录最后更新状态的时间
            lastStatusUpdateTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void onSuccess(byte[] configModuleBytes, List<byte[]> colorJPGs, List<Rect> faceRectsOfJPG, String orderInfo, int faceCount) {
            // Closing the gate stops onPreviewFrame from feeding more frames, and clearing
            // mIsCanceled keeps onPause from reporting a second, failed result.
            mStartInputData = false;
            mIsCanceled = false;

            if (configModuleBytes != null && configModuleBytes.length > 0) {
                // Written only for non-empty data; onCreateView deletes any earlier file, so an
                // existing file always comes from a run in this view.
                FileUtil.saveDataToFile(configModuleBytes, FILE_POTOBUF_RESULT);
            }

            if (colorJPGs != null && !colorJPGs.isEmpty()) {
                // Only the first JPEG is decoded and saved; any others in the list are ignored.
                Bitmap bitmap = BitmapFactory.decodeByteArray(colorJPGs.get(0), 0, colorJPGs.get(0).length);
                ImageUtil.saveBitmapToFile(bitmap, FILE_IMAGE);
            }

            // Success needs at least one JPEG and at least one face rect; otherwise the run counts
            // as failed even though the SDK called onSuccess.
            if (colorJPGs != null && !colorJPGs.isEmpty() && faceRectsOfJPG != null && !faceRectsOfJPG.isEmpty()) {
                mCameraPreviewView.setStatus(getString(R.string.netroom_sense_interactive_pass));
                if (null != mOnInteractiveResult) {
                    // The listener's third argument is the raw bytes of the first JPEG, not the
                    // orderInfo string.
                    mOnInteractiveResult.onInteractive(OnInteractiveResultListener.INTERACTIVE_SUCCESS, getString(R.string.netroom_sense_interactive_pass), colorJPGs.get(0));
                }
            } else {
                mCameraPreviewView.setStatus(getString(R.string.netroom_sense_interactive_fail));
                // Switching the tips text to the retry string makes the next tap take the retry
                // branch in doConfirm.
                mTipsTextView.setText(getText(R.string.sense_re_recognize));
                if (null != mOnInteractiveResult) {
                    mOnInteractiveResult.onInteractive(OnInteractiveResultListener.INTERACTIVE_FAILED, getString(R.string.netroom_sense_interactive_fail), null);
                }
            }
        }

        @Override
        public void onFailure(ResultCode error, byte[] configModuleBytes, List colorJPGs, List<Rect> faceRectsOfJPG, String orderInfo, int faceCount) {
            // Same gate and cancel handling as onSuccess, so a failed run also ends frame input
            // and is not reported again by onPause.
            mStartInputData = false;
            mIsCanceled = false;

            Intent intent = new Intent();

            switch (error) {
                // Detection failure and hack share a path; the default path differs only in
                // filling an Intent extra, and both report through getErrorNotice, which returns
                // null for codes it does not map.
                case STID_E_DETECT_FAIL:
                case STID_E_HACK: {
                    mCameraPreviewView.setStatus(getString(R.string.netroom_sense_interactive_fail));
                    mTipsTextView.setText(getText(R.string.sense_re_recognize));
                    if (null != mOnInteractiveResult) {
                        mOnInteractiveResult.onInteractive(OnInteractiveResultListener.INTERACTIVE_FAILED, getErrorNotice(error), null);
                    }

                    break;
                }

                default:
                    intent.putExtra(RESULT_DEAL_ERROR_INNER, true);
                    // Sets the retry text so the user can restart from this state by tapping.
                    mTipsTextView.setText(getText(R.string.sense_re_recognize));
                    mCameraPreviewView.setStatus(getString(R.string.netroom_sense_interactive_fail));
                    if (null != mOnInteractiveResult) {
                        mOnInteractiveResult.onInteractive(OnInteractiveResultListener.INTERACTIVE_FAILED, getErrorNotice(error), null);
                    }
                    break;
            }
        }

        @Override
        public void onOnlineCheckBegin() {
            // Stops frame input while the online check runs, hides the preview and overlay, and
            // starts the loading animation; the cast needs img_loading's drawable to be an
            // AnimationDrawable, or it throws ClassCastException.
            mStartInputData = false;
            mCameraPreviewView.setVisibility(View.GONE);
            mOverlayView.setVisibility(View.GONE);
            mCameraPreviewView.setStatus("");
            mLoadingView.setVisibility(View.VISIBLE);
            ((AnimationDrawable) mLoadingView.getDrawable()).start();
        }
    };

    /***
     * 定时器,每秒倒计时一次,倒计时结束后开始识别
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each MSG_WAIT_TIMER shows start_index and posts the next tick one second later. With
            // start_index at -1, as set at the start and by recognizeFailed, the first message
            // goes straight to startRecognize; with 1, it shows 1 and then 0 and starts in the
            // same call that shows 0.
            switch (msg.what) {
                //执行了定时器
                case MSG_WAIT_TIMER:
                    // Both ifs run in the same call, so the decrement to -1 below triggers the
                    // second branch at once rather than on the next tick.
                    if (start_index >= 0) {
                        //显示倒计时
                        mTipsTextView.setText(getString(R.string.sense_recognize_start_timer, start_index));
                        //动作时间 -1
                        start_index--;
                        //一秒后继续倒计时
                        sendEmptyMessageDelayed(MSG_WAIT_TIMER, 1000);
                    }
                    if (start_index <= -1) {
                        //倒计时结束,开始识别
                        startRecognize();
                        // Drops the delayed tick that may have just been posted above, so
                        // startRecognize runs once per countdown.
                        removeMessages(MSG_WAIT_TIMER);


                        // This string matches neither branch in doConfirm, so taps do nothing
                        // until onSuccess, onFailure or recognizeFailed sets the retry text.
                        mTipsTextView.setText(getString(R.string.sense_view_screen_tips));
                    }
                    break;
            }


        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The base implementation runs first; rootView and actContext, used below, are base-class
        // fields.
        super.onCreateView(inflater, container, savedInstanceState);

        //根据android 的现有api 的进行权限的控制
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, so the setup below goes on without waiting for the
            // user's answer.
            requestPermissions(permission, REQUEST_CODE);
        } else {
            Log.e("DB","PERMISSION GRANTED");
        }

        /**
         * 初始化本地的控件
         * mOverlayView 实现动作识别界面的logo指示图片
         * mCameraPreviewView 实现动作静默活体的
         * mTipsTextView 动作开始的按钮
         * mLoadingView 动作进度的显示布局
         */
        mOverlayView = (AbstractOverlayView) rootView.findViewById(R.id.overlay_silent);
        // Each id below must exist in rootView, or the cast or a later call fails.
        mCameraPreviewView = (SenseCameraPreview) rootView.findViewById(R.id.camera_preview);
        mTipsTextView = (TextView) rootView.findViewById(R.id.sense_start_view);
        mBoderView = rootView.findViewById(R.id.sense_circle_view);
        // doConfirm compares the tapped text with this same resource, so this string selects the
        // start branch.
        mTipsTextView.setText(getString(R.string.sense_recognize_start));
        mTipsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The behaviour of a tap depends only on the text shown at that moment.
                doConfirm(mTipsTextView.getText());
            }
        });
        mLoadingView = (ImageView) rootView.findViewById(R.id.img_loading);


        //初始化本地的状态
        mCameraPreviewView.setStatus("");

        //相机预览抽象类，辅助拓展senseTime的相机
        mCameraPreviewView.setStartListener(this);

        //实现的senseTime 的相机呈现以及相机的硬件的控制
        mSenseCamera = new SenseCamera.Builder(actContext)
                .setFacing(1)                             // 前置摄像头
                .setRequestedPreviewSize(640, 480)        // 请求预览原始数据的大小，即预览原始数据的尺寸
                .build();


        //定义要存放的路径名称
        File directory = new File(FILES_PATH);
        if (!directory.exists()) {
            // The asset copies and SilentLivenessApi.init below read from this directory, so it
            // must exist first.
            directory.mkdirs();
        }
        //定义要存放的liveness 的结果的文件的路径
        File resultFile = new File((FILE_POTOBUF_RESULT));
        if (resultFile.exists()) {
            // Both old outputs are removed so that whatever exists after a run was written by this
            // view's onSuccess.
            resultFile.delete();
        }
        //定义存储图片的文件夹(存在就删除),具体的图片的文件
        File imgFile = new File(FILE_IMAGE);
        if (imgFile.exists()) {
            imgFile.delete();
        }


        // 执行活体许可证文件的拷贝,使用这个就是实现了assets里面取东西
        FileUtil.copyAssetsToFile(actContext, LICENSE_FILE_NAME, FILES_PATH + LICENSE_FILE_NAME);
        // 执行活体许可模型文件的拷贝
        FileUtil.copyAssetsToFile(actContext, DETECTION_MODEL_FILE_NAME, FILES_PATH + DETECTION_MODEL_FILE_NAME);
        // 执行活体许可模型文件的拷贝
        FileUtil.copyAssetsToFile(actContext, ALIGNMENT_MODEL_FILE_NAME, FILES_PATH + ALIGNMENT_MODEL_FILE_NAME);
        // 执行活体许可模型文件的拷贝
        FileUtil.copyAssetsToFile(actContext, FRAME_SELECTOR_MODEL_FILE_NAME, FILES_PATH + FRAME_SELECTOR_MODEL_FILE_NAME);
        // 执行活体许可模型文件的拷贝
        FileUtil.copyAssetsToFile(actContext, ANTI_SPOOFING_MODEL_FILE_NAME, FILES_PATH + ANTI_SPOOFING_MODEL_FILE_NAME);
        //执行活体动作识别的初始化
        SilentLivenessApi.init(
                actContext,
                API_KEY,
                API_SECRET,
                FILES_PATH + LICENSE_FILE_NAME,
                FILES_PATH + DETECTION_MODEL_FILE_NAME,
                FILES_PATH + ALIGNMENT_MODEL_FILE_NAME,
                FILES_PATH + FRAME_SELECTOR_MODEL_FILE_NAME,
                FILES_PATH + ANTI_SPOOFING_MODEL_FILE_NAME,
                mLivenessListener);

        //设置人脸宽度占比的最小值和最大值
        SilentLivenessApi.setFaceDistanceRate(0.4f, 0.8f);
        // Detection cannot start yet; it begins in the listener's onInitialized, after init has
        // finished.
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Preview start failures are caught and reported as failed results rather than
            // crashing the fragment.
            mCameraPreviewView.start(mSenseCamera);
        } catch (Exception e) {
            e.printStackTrace();
            if (null != mOnInteractiveResult) {
                mOnInteractiveResult.onInteractive(OnInteractiveResultListener.INTERACTIVE_FAILED, getString(R.string.netroom_sense_interactive_fail), null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The gate is closed before the camera stops and is released, so no frame reaches the SDK
        // from a released camera.
        mStartInputData = false;
        mCameraPreviewView.stop();
        mCameraPreviewView.release();

        //未完成识别就离开时,回调失败
        if (mIsCanceled) {
            // Cleared first so the failure is reported once; mIsCanceled starts true and is set
            // true again on retry, so leaving before onSuccess or onFailure counts as a failure.
            mIsCanceled = false;
            if (null != mOnInteractiveResult) {
                mOnInteractiveResult.onInteractive(OnInteractiveResultListener.INTERACTIVE_FAILED, getString(R.string.netroom_sense_interactive_fail), null);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the init in onCreateView, so each new view sets up its own SDK session.
        SilentLivenessApi.release();
        super.onDestroyView();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames are dropped unless the gate is open: it opens in onInitialized and on retry, and
        // closes on any result, on online check start and in onPause.
        if (!mStartInputData) {
            return;
        }

        // Uses the size the camera reports, not the 640x480 requested in the builder, so the
        // buffer dimensions match the frame.
        int width = mSenseCamera.getPreviewSize().getWidth();
        int height = mSenseCamera.getPreviewSize().getHeight();
        // The overlay mask bounds are converted from view coordinates to picture coordinates to
        // give the SDK its face region, and the camera rotation goes with each frame.
        SilentLivenessApi.inputData(
                data,
                PixelFormat.NV21,
                new Size(width, height),
                mCameraPreviewView.convertViewRectToPicture(mOverlayView.getMaskBounds()),
                true,
                mSenseCamera.getRotationDegrees());
    }

    @Override
    public void onFail() {
        // Failure to start the camera preview is reported the same way as a failed check.
        if (null != mOnInteractiveResult) {
            mOnInteractiveResult.onInteractive(OnInteractiveResultListener.INTERACTIVE_FAILED, getString(R.string.netroom_sense_interactive_fail), null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (REQUEST_CODE == requestCode && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
        }
    }

    /*****
     * for silent liveness end -----
     ******/

    /**
     * 错误信息提示
     *
     * @param errorInfo 错误信息
     */
    protected void showError(String errorInfo) {

    }

    /**
     * 功能描述：识别结果监听器的接口回调
     */
    public interface OnInteractiveResultListener {

        /**
         * Result codes passed as the first argument of onInteractive.
         */
        int INTERACTIVE_SUCCESS = 1000;

        int INTERACTIVE_FAILED = 1001;

        /**
         * On success the third argument holds the first JPEG's bytes; on every failure path in
         * this class it is null.
         */
        void onInteractive(int resultCode, String errString, byte[] orderInfo);
    }


    //设置结果的监听器
    public void setOnInteractiveResultListener(OnInteractiveResultListener listener) {
        // Only one listener is kept, and a null listener is allowed because every call site checks
        // for null.
        this.mOnInteractiveResult = listener;
    }


    @Override
    protected int getPageLayoutID() {
        //这个方法操作的是动作识别的布局
        return R.layout.fragment_sense_interactive_liveness;
    }

    /**
     * 描述: 当重新进行动作验证的时候，就可以直接使用这个方法
     */
    public void recognizeFailed(String statusString) {
        //重新开始识别
        mTipsTextView.setText(getText(R.string.sense_re_recognize));
        // Called from outside to reset the screen for another attempt: it shows the retry text,
        // detaches the preview callback so onPreviewFrame stops, stops the animations, and resets
        // the countdown.
        mCameraPreviewView.setStatus(statusString);
        AnimationUtils.loadAnimation(actContext, R.anim.anim_rotate).setInterpolator(new LinearInterpolator());
        //相机的时间效果,以及布局的显示和隐藏操作
        mSenseCamera.setOnPreviewFrameCallback(null);
        // Stops the border rotation that startRecognize started.
        mBoderView.clearAnimation();
        mLoadingView.clearAnimation();
        mLoadingView.setVisibility(View.GONE);
        mCameraPreviewView.setVisibility(View.VISIBLE);
        mTipsTextView.setVisibility(View.VISIBLE);
        // Returns the countdown to -1, so the next tap starts recognition on the first tick.
        start_index = -1;
    }

    /**
     * 描述: 重新进行动作识别
     */
    private void doConfirm(CharSequence text) {
        //定义匹配的text文本
        CharSequence matchedText = getString(R.string.sense_recognize_start);
        CharSequence faieldText = getString(R.string.sense_re_recognize);
        // The start string begins the countdown; the retry string restarts the SDK session and the
        // countdown; any other text does nothing.
        if (text.equals(matchedText)) {
            // Pending ticks are removed before posting, so repeated taps don't run overlapping
            // countdowns.
            mHander.removeMessages(MSG_WAIT_TIMER);
            mHander.sendEmptyMessage(MSG_WAIT_TIMER);
        } else if (text.equals(faieldText)) {
            // Shows the views again that onOnlineCheckBegin hid.
            mCameraPreviewView.setVisibility(View.VISIBLE);
            mOverlayView.setVisibility(View.VISIBLE);
            //展示重新开始
            mCameraPreviewView.setStatus("");
            mHander.removeMessages(MSG_WAIT_TIMER);
            mHander.sendEmptyMessage(MSG_WAIT_TIMER);
            //这个方法是可控制静默活体的状态开始和结束
            SilentLivenessApi.stop();
            //这个方法是控制输入数据的状态
            mStartInputData = true;
            //这个是控制取消的标志特征
            mIsCanceled = true;
            // Runs after stop and after both flags are set, so the new session gets frames at once
            // and leaving now reports a failure; frames only arrive once the countdown reattaches
            // the preview callback.
            SilentLivenessApi.start();
        }
    }

    /**
     * 描述: 动作识别开始
     */
    private void startRecognize() {
        //开始接收相机的预览帧数据
        mSenseCamera.setOnPreviewFrameCallback(this);
        //定义动画展示之效果
        Animation operationAnimation = AnimationUtils.loadAnimation(actContext, R.anim.anim_rotate);
        //实现线性的平滑动画,
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator gives the border a constant-speed spin.
        operationAnimation.setInterpolator(lin);
        // The border keeps spinning while frames are fed, until recognizeFailed clears it.
        mBoderView.startAnimation(operationAnimation);
    }


    /**
     * 获取具体的错误信息
     */
    protected String getErrorNotice(ResultCode error) {
        // Maps each SDK result code to a localised message, with detection failure and hack
        // sharing one; unmapped codes return null, which onFailure passes to the listener as the
        // error string.
        switch (error) {
            case STID_E_CALL_API_IN_WRONG_STATE:
                return getResources().getString(R.string.common_silent_error_wrong_state);//调用状态有问题
            case STID_E_INVALID_ARGUMENTS:
                return getResources().getString(R.string.common_silent_error_invalid_arguments);//调用参数不对
            case STID_E_CAPABILITY_NOT_SUPPORTED:
                return getResources().getString(R.string.common_silent_error_capability_not_support);//当前设置了不支持的功能
            case STID_E_DETECTION_MODEL_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_silent_error_detection_model_not_found);// 没有找到人脸检测模型文件
            case STID_E_MODEL_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_silent_error_model_file_not_found);//没有找到算法模型文件
            case STID_E_FRAME_SELECTOR_MODEL_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_silent_error_frame_select_model_not_found);//没有找到选帧模型文件
            case STID_E_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_silent_error_anti_spoofing_model_not_found);//没有找到防伪模型文件
            case STID_E_ALIGNMENT_MODEL_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_silent_error_alignment_model_not_found);//没有找到人脸关键点模型文件
            case STID_E_LICENSE_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_silent_error_license_file_not_found);//license文件未找到
            case STID_E_LICENSE_INVALID:
                return getResources().getString(R.string.common_silent_error_check_license_fail);//license校验失败
            case STID_E_MODEL_INVALID:
                return getResources().getString(R.string.common_silent_error_check_model_fail);//模型校验失败
            case STID_E_SERVER_TIMEOUT:
                return getResources().getString(R.string.common_silent_error_server_timeout);//访问服务器超时
            case STID_E_NOFACE_DETECTED:
                return getResources().getString(R.string.common_silent_error_action_over);//未检测到人脸
            case STID_E_FACE_COVERED:
                return getResources().getString(R.string.common_silent_error_face_covered);//人脸存在遮挡
            case STID_E_DETECT_FAIL:
            case STID_E_HACK:
                return getResources().getString(R.string.common_silent_error_interactive_detection_fail);//动作检测失败
            case STID_E_LICENSE_PLATFORM_NOT_SUPPORTED:
                return getResources().getString(R.string.common_silent_error_platform_not_support);//平台不支持
            case STID_E_MODEL_EXPIRE:
                return getResources().getString(R.string.common_silent_error_model_expire);//模型过期
            case STID_E_CHECK_CONFIG_FAIL:
                return getResources().getString(R.string.common_silent_error_check_config_fail);//配置校验失败
            case STID_E_TIMEOUT:
                return getResources().getString(R.string.common_silent_error_error_time_out);//超时
            case STID_E_SERVER_ACCESS:
                return getResources().getString(R.string.common_silent_error_error_server);//服务器异常
            case STID_E_API_KEY_INVALID:
                return getResources().getString(R.string.common_silent_error_api_key_secret);//API key或secret无效
            case STID_E_LICENSE_EXPIRE:
                return getResources().getString(R.string.common_silent_error_license_expire);//license过期
            case STID_E_LICENSE_BUNDLE_ID_INVALID:
                return getResources().getString(R.string.common_silent_error_license_package_name_mismatch);//license绑定的应用包名不匹配
            default:
                return null;
        }
    }
}
