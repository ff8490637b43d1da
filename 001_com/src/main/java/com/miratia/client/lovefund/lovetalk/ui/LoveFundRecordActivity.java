/*
 * Lets the user compose and send a post that is either text with up to six pictures and an
 * optional location, or a recorded voice clip. Adding text, pictures or a location clears any kept
 * recording, and keeping a recording clears text, pictures and location. Two tabs switch between
 * the text/picture layout and the voice layout, and currentTab later decides which upload path the
 * send button takes. Sending first uploads the local pictures or the voice file, collects the
 * returned addresses into picUrls or voiceUrl, then calls saveLoveEvent, which posts the event and
 * finishes with RESULT_OK on success. Recording and playback run through messages to an
 * AudioControllerHandler whose callbacks update the voice views.
 */
package com.miratia.client.lovefund.lovetalk.ui;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.interfaces.IAudioControllerView;
import com.miratia.client.lovefund.lovefund.beans.LocationItem;
import com.miratia.client.lovefund.lovefund.ui.NearbyLocationActivity;
import com.miratia.client.lovefund.lovetalk.interfaces.OnAddPictureClickListener;
import com.miratia.client.lovefund.lovetalk.interfaces.OnDeletePictureClickListener;
import com.miratia.client.lovefund.utils.AudioControllerHandler;
import com.miratia.client.lovefund.utils.UploadTimeLineEvent;
import com.miratia.client.thbeans.api.ResponseDao;
import com.miratia.client.thcommonui.api.MiratiaPageTab;
import com.miratia.client.thcommonui.api.ViewPressHandler;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.progressview.MiratiaProgressView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thcommonui.api.multiimageselector.MultiImageSelectorActivity;
import com.miratia.client.thlaunchercomui.api.permission.AfterPermissionGranted;
import com.miratia.client.thlaunchercomui.api.permission.PermissionUtils;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.net.UploadFileTask;
import com.miratia.client.thrpcservice.api.net.multiImageUpload.CommonMultiImageUploadTask;
import com.miratia.client.thrpcservice.api.net.multiImageUpload.MultiImageUploadListener;
import com.miratia.client.thutils.api.BitmapUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.cache.CacheUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布爱情事件类别
 */
public class LoveFundRecordActivity extends LoveFundBaseActivity implements View.OnClickListener, OnAddPictureClickListener, OnDeletePictureClickListener, MiratiaPageTab.OnTabClickListner, PermissionUtils.PermissionCallbacks {

    /**
     * Only feeds the remaining-characters label; it does not cap the input itself. For example, 30
     * typed characters show 250.
     */
    private static final int MAX_INPUT_LENGTH = 280;
    /**
     * Side length in dp of each square picture tile, converted with dip2px for both width and
     * height.
     */
    private static final int IMAGE_SIZE = 64;

    private static final int REQUEST_CODE_LOCATION_PERMISSION = 101;
    private static final int REQUEST_CODE_RECORD_PERMISSION = 102;

    private ImageView imgBack;

    private HorizontalScrollView mHorizontalScrollView;

    private MiratiaButton buttonSend;

    private MiratiaTextView locationTextView;

    //语音播放进度条
    private MiratiaProgressView mProgressBar;


    private LinearLayout pictureContainer;

    private RelativeLayout layoutParent;
    // 图片路径的集合
    private ArrayList<String> mPicturePath = new ArrayList<>();

    /**
     * Null means no location is attached; it is set from the nearby-location screen's result.
     */
    private LocationItem locationInfo;

    //语音提示
    private MiratiaTextView recordInfoTextView;

    // 语音音频路径
    private String voicePath;

    //语音音频长度
    private String voiceLength;
    private UserInfo userInfo;

    private ImageView mImgLocation;
    //退出当前界面弹框
    private MiratiaAlertDialog exitDialog;
    // 发布接口正常以后重置为空
    private long uploadPicTimestemp;
    private ImageView buttonMessageDelete;
    //剩余可输入文字数量
    private MiratiaTextView mRemainderInputCountTextView;

    private ImageView imgVoice;
    //录音控制器
    private AudioControllerHandler mAudioController;
    private ImageView mWave1;
    private ImageView mWave2;
    private ImageView mWave3;

    private AnimationSet mAnimationSet1;
    private AnimationSet mAnimationSet2;
    private AnimationSet mAnimationSet3;

    /**
     * Pressed state of imgVoice as last reported by ViewPressHandler; startOrStopRecord reads it
     * to choose between starting and stopping.
     */
    private boolean mIsPanning;
    /**
     * True while a kept recording exists; it blocks start and stop messages in startOrStopRecord,
     * so a held press cannot record over a kept clip.
     */
    private boolean mHasRecord = false;
    /**
     * Delay in milliseconds between the starts of the three wave animations: wave 2 starts at 600
     * and wave 3 at 1200.
     */
    private static final int OFFSET = 600;
    /**
     * Message codes for mHandler, which staggers and stops the wave animations.
     */
    private static final int MSG_WAVE2_ANIMATION = 2;
    private static final int MSG_WAVE3_ANIMATION = 3;
    private static final int MSG_STOP_ANIMATION = 4;

    //语音播放时间
    private MiratiaTextView mRecordTimeTextView;

    private MiratiaPageTab tabLayout;

    /**
     * Tab positions 0 and 1 from onMiratiaTabClick map to these two values, and uploadData and
     * saveLoveEvent branch on them.
     */
    private final int TAB_TXTPIC = 1;
    private final int TAB_VOICE = 2;
    // 当前切换到的页
    private int currentTab = TAB_TXTPIC;
    //输入文字布局
    private View wordInputLayout;
    //输入文字输入框
    private MiratiaEditText edittextMessage;
    //语音输入布局
    private View voiceInputLayout;

    /**
     * Remote image paths returned by the picture upload, sent with the save request; cleared
     * before each upload and by clearTxtPicData.
     */
    private List<String> picUrls = new ArrayList<>();
    //语音播放状态
    private boolean mIsPlayingVoice = false;
    //发布内容文字
    private String msgTxt;
    //上传的语音路径
    private String voiceUrl;

    /**
     * Built with the application context and no extras.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LoveFundRecordActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initViewData, because initViewData configures mProgressBar,
        // tabLayout and pictureContainer, which initViews looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lovefund_record);
        StatusBarCompat.setStatusBarColor(this,
                ContextCompat.getColor(this, R.color.white));
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
    }

    @Override
    protected void initViewData() {
        // Read once here; saveLoveEvent takes the token from this copy, while uploadVoiceFile
        // reads the preferences again.
        userInfo = PreferencesUtils.getUserInfo();
        mProgressBar.setBackgroundColor(this.getResources().getColor(R.color.default_bg));
        mProgressBar.setProgressColor(this.getResources().getColor(R.color.primary_blue));
        String[] tabstr = new String[]{getString(R.string.lovefund_word_tab), getString(R.string.lovefund_voice_tab)};
        tabLayout.setTextColor(ContextCompat.getColor(this, R.color.black_text));
        tabLayout.setSelectTextColor(ContextCompat.getColor(this, R.color.white));
        tabLayout.setStartItemBackground(ContextCompat.getDrawable(this, R.drawable.record_tabbg_firstitem));
        tabLayout.setStartItemSelectBackground(ContextCompat.getDrawable(this, R.drawable.record_tabbg_firstitem_select));
        tabLayout.setEndItemBackground(ContextCompat.getDrawable(this, R.drawable.record_tabbg_enditem));
        tabLayout.setEndItemSelectBackground(ContextCompat.getDrawable(this, R.drawable.record_tabbg_enditem_select));
        tabLayout.setData(tabstr, 0);

        // Callbacks from the audio controller drive every voice view change; the app cache
        // directory is passed as the place for recordings.
        mAudioController = new AudioControllerHandler(
                new IAudioControllerView() {

                    @Override
                    public void stopRecard(String path, int recordTime) {
                        // An empty path means the recording failed, so the waves, labels and any
                        // earlier clip are reset before the error toast.
                        if (TextUtils.isEmpty(path)) {
                            clearWaveAnimation();
                            clearVoiceData();
                            ToastUtil.showMsg(getString(R.string.error_recard_voice));
                        } else {
                            // Only clips longer than one second are kept. A recordTime of 1 falls
                            // to the else branch and its file is deleted, while 2 is kept and
                            // shown as 2".
                            if (recordTime > 1) {
                                voicePath = path;
                                voiceLength = String.valueOf(recordTime);
                                recordInfoTextView.setText(getString(R.string.play_record_voice));
                                mRecordTimeTextView.setText(" " + voiceLength + "\"");
                                setVoiceViewState(true);
                                // Runs after voicePath is set: the setText("") inside
                                // clearTxtPicData fires the text watcher with empty text, which
                                // then does not clear the new recording.
                                clearTxtPicData();
                            } else {
                                new File(path).delete();
                                clearVoiceData();
                                setVoiceViewState(false);
                                ToastUtil.showMsg(getString(R.string.error_voice_less_time));
                            }

                        }
                        // Refreshes the send button colour on every branch, since each one changes
                        // voicePath or the text and picture state.
                        changeStoreButtonState();
                    }

                    @Override
                    public void setRecarding(int recordTime) {
                        recordInfoTextView.setText(getString(R.string.start_record_voice));
                        mRecordTimeTextView.setText(" " + String.valueOf(recordTime) + "\"");
                    }

                    @Override
                    public void stopPlay(boolean playing, boolean deleteFile) {
                        // Path and length are dropped only when the controller reports that a
                        // playing clip was stopped and its file deleted.
                        if (playing) {
                            if (deleteFile) {
                                voicePath = null;
                                voiceLength = null;
                            } else {
                                ToastUtil.showMsg("删除文件失败");
                            }
                        }
                    }

                    @Override
                    public void setPlaying(int playTime) {
                        // Shows the elapsed play time, overwriting the total length until playback
                        // completes or is stopped.
                        recordInfoTextView.setText(getString(R.string.play_record_voice));
                        mRecordTimeTextView.setText(" " + String.valueOf(playTime) + "\"");
                    }

                    @Override
                    public void onPlayStart(MediaPlayer mediaPlayer, int codeType) {
                        // Progress runs for voiceLength seconds converted to milliseconds; a
                        // length of "5" gives a 5000 ms animation.
                        mIsPlayingVoice = true;
                        //启动进度条
                        mAudioController.setMaxPlayingTime(Integer.parseInt(voiceLength));
                        mProgressBar.showAnimator(Integer.parseInt(voiceLength) * 1000);
                    }

                    @Override
                    public void onPlayError(MediaPlayer mediaPlayer, int code) {

                    }

                    @Override
                    public void onPlayCompletion(MediaPlayer mediaPlayer, int code) {
                        // Puts the total length back in the label, because setPlaying replaced it
                        // with the elapsed time.
                        mIsPlayingVoice = false;
                        //停止进度条
                        mProgressBar.stopAnimation();
                        mRecordTimeTextView.setText(" " + voiceLength + "\"");
                    }
                },new File(CacheUtils.getInstance().getCachePath(this)));
        initPicsView();
    }

    /**
     * 初始化图片控件和加图片按钮
     */
    private void initPicsView() {
        // The add tile always goes last in pictureContainer. addPicture removes it by index
        // mPicturePath.size(), so it must stay after every picture tile.
        ImageItem imageItem = new ImageItem(this, 201);
        imageItem.setOnDelePictureListener(this);
        imageItem.setOnAddPictureClickListener(this);
        imageItem.setImageItemImage(ContextCompat.getDrawable(this, R.drawable.addphotos_btn));
        // Square tile of IMAGE_SIZE dp with an 8 dp right gap to the next tile.
        LinearLayout.LayoutParams itemParaDick = new LinearLayout.LayoutParams(ViewCalculateUtils.getInstance().dip2px(this, IMAGE_SIZE), ViewCalculateUtils.getInstance().dip2px(this, IMAGE_SIZE));
        itemParaDick.setMargins(0, 0, ViewCalculateUtils.getInstance().dip2px(this, 8), 0);
        pictureContainer.addView(imageItem, itemParaDick);
    }

    @Override
    protected void initViews() {
        super.initViews();
        layoutParent = (RelativeLayout) $(R.id.layoutParent);
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        tabLayout = (MiratiaPageTab) $(R.id.tabLayout);
        tabLayout.setOnTabClickListner(this);
        //输入文字相关界面控件
        wordInputLayout = $(R.id.wordInputLayout);
        edittextMessage = (MiratiaEditText) $(R.id.edittextMessage);
        edittextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts down from MAX_INPUT_LENGTH; 10 characters show 270, and an empty field
                // shows 280.
                if (s.length() != 0) {
                    int remainderCount = MAX_INPUT_LENGTH - s.length();
                    mRemainderInputCountTextView.setText(Integer.toString(remainderCount));
                } else {
                    mRemainderInputCountTextView.setText(String.valueOf(MAX_INPUT_LENGTH));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text discards a kept recording; the button state is refreshed
                // after every edit, including clears.
                if (!StringUtils.isEmpty(s.toString())) {
                    clearVoiceData();
                }
                changeStoreButtonState();
            }
        });
        pictureContainer = (LinearLayout) $(R.id.pictureContainer);
        locationTextView = (MiratiaTextView) $(R.id.locationTextView);
        locationTextView.setOnClickListener(this);
        mRemainderInputCountTextView = (MiratiaTextView) $(R.id.remainderInputCount);
        mHorizontalScrollView = (HorizontalScrollView) $(R.id.horizontalScrollView);

        mImgLocation = (ImageView) $(R.id.imgLocation);

        mProgressBar = (MiratiaProgressView) $(R.id.progressBar);
        //语音相关界面控件
        voiceInputLayout = $(R.id.voiceInputLayout);
        imgVoice = (ImageView) $(R.id.imgVoice);
        // A held press is passed to startOrStopRecord through mIsPanning, while a tap toggles
        // playback of a kept clip.
        imgVoice.setOnTouchListener(new ViewPressHandler(300, new ViewPressHandler.PinViewListener() {
            @Override
            public void onPinningView(View v, boolean isPressed) {
                mIsPanning = isPressed;
                startOrStopRecord();
            }

            @Override
            public void onClickView(View v) {
                // Taps do nothing until a clip is kept. While it plays, the tap stops it locally
                // and sends the controller the same message code as stopPlayer, but with no data
                // bundle, so no path or delete flag goes with it.
                if (!StringUtils.isEmpty(voicePath)) {
                    if (!mIsPlayingVoice) {
                        mAudioController.startPlay(voicePath, -1);
                    } else {
                        mIsPlayingVoice = false;
                        mProgressBar.stopAnimation();
                        Message message = mAudioController
                                .obtainMessage(15);
                        mAudioController.sendMessage(message);
                        // Restores the total length that setPlaying replaced during playback.
                        mRecordTimeTextView.setText(" " + voiceLength + "\"");
                    }

                }
            }
        }));
        buttonMessageDelete = (ImageView) $(R.id.buttonMessageDelete);
        buttonMessageDelete.setOnClickListener(this);
        mWave1 = (ImageView) findViewById(R.id.wave1);
        mWave2 = (ImageView) findViewById(R.id.wave2);
        mWave3 = (ImageView) findViewById(R.id.wave3);
        // Each wave gets its own AnimationSet so the three can run with different start offsets.
        mAnimationSet1 = initAnimationSet();
        mAnimationSet2 = initAnimationSet();
        mAnimationSet3 = initAnimationSet();

        recordInfoTextView = (MiratiaTextView) $(R.id.recordInfoTextView);
        mRecordTimeTextView = (MiratiaTextView) $(R.id.recordTimeTextView);

        buttonSend = (MiratiaButton) $(R.id.buttonStore);
        buttonSend.setOnClickListener(this);
        loadingDialog = new MiratiaLoadingDialog(this, false);
    }


    @Override
    public void onClick(View v) {
        // The send button only starts an upload when some content exists; on an empty post the tap
        // is ignored, and the button stays grey through changeStoreButtonState.
        if (v == imgBack) {
            onBackPressed();
        } else if (v == locationTextView) {
            skipToNearbyLocationActivity();
        } else if (v == buttonSend) {
            if (!isLoveTalkEmpty()) {
                uploadData();
            }
        } else if (v == buttonMessageDelete) {
            // The delete button discards the kept recording and its file.
            clearVoiceData();
        }
    }

    /**
     * 改变当前发布的文字和语音的状态
     */
    private void changeMsgType(int changeType) {
        // Switching to the tab already shown does nothing, so the layouts are only toggled on a
        // real change.
        if (changeType == TAB_TXTPIC) {
            // 如果当前在录音页点的按钮，文字录入页显示
            if (currentTab != TAB_TXTPIC) {
                currentTab = TAB_TXTPIC;
                changeMsgViewByMsgType(currentTab);
            }
        } else if (changeType == TAB_VOICE) {
            if (currentTab != TAB_VOICE) {
                currentTab = TAB_VOICE;
                changeMsgViewByMsgType(currentTab);
            }
        }
    }

    /**
     * 根据当前页改变布局状态
     */
    private void changeMsgViewByMsgType(int currentType) {
        if (currentType == TAB_TXTPIC) {
            voiceInputLayout.setVisibility(View.GONE);
            wordInputLayout.setVisibility(View.VISIBLE);

        } else if (currentType == TAB_VOICE) {
            // The keyboard is hidden when leaving the text tab, because the text field is then
            // gone.
            dismissSoftKeyboard();
            voiceInputLayout.setVisibility(View.VISIBLE);
            wordInputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void dismissSoftKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * 添加图片
     *
     * @param picPath 本地路径
     */
    private void addPicture(List<String> picPath) {
        //移除加图片按钮
        pictureContainer.removeViewAt(mPicturePath.size());
        // The add tile is removed before the new paths are added, at index mPicturePath.size().
        // With two pictures shown, it sits at index 2.
        int pictureSize = picPath.size();
        for (int i = 0; i < pictureSize; i++) {
            String path = picPath.get(i);
            mPicturePath.add(path);
            addImageItem(path);
        }
        // The add tile returns only while fewer than six pictures are shown. Four existing plus
        // two new makes six, so none is added.
        if (6 > mPicturePath.size()) {
            initPicsView();
        }
        // Adding pictures discards a kept recording and refreshes the send button.
        horizonScrollToEnd();
        //图片和语音不能同时显示
        clearVoiceData();
        //改变发布按钮状态
        changeStoreButtonState();
    }

    /**
     * 图片添加到容器
     */
    private void addImageItem(String path) {
        // Picture tile for a local path; it reports deletion back through onDeletePicture with its
        // own view and path.
        ImageItem itemPicture = new ImageItem(this, 200);
        itemPicture.setOnDelePictureListener(this);
        itemPicture.setOnAddPictureClickListener(this);
        itemPicture.setImageItemImage(path);
        LinearLayout.LayoutParams itemParaDick = new LinearLayout.LayoutParams(ViewCalculateUtils.getInstance().dip2px(this, IMAGE_SIZE), ViewCalculateUtils.getInstance().dip2px(this, IMAGE_SIZE));
        itemParaDick.setMargins(0, 0, ViewCalculateUtils.getInstance().dip2px(LoveFundRecordActivity.this, 8), 0);
        pictureContainer.addView(itemPicture, itemParaDick);
    }

    /**
     * Delays the start of waves 2 and 3. MSG_STOP_ANIMATION clears all three waves at once.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STOP_ANIMATION:
                    mWave1.clearAnimation();
                    mWave2.clearAnimation();
                    mWave3.clearAnimation();
                    break;
                case MSG_WAVE2_ANIMATION:
                    mWave2.startAnimation(mAnimationSet2);
                    break;
                case MSG_WAVE3_ANIMATION:
                    mWave3.startAnimation(mAnimationSet3);
                default:
                    break;
            }
        }
    };

    private void horizonScrollToEnd() {
        if (mHandler != null) {
            // The scroll is queued rather than run at once, so the width used includes the tiles
            // just added.
            mHandler.post(new Runnable() {
                public void run() {
                    mHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 comes from the image picker in onAddPictureClick, and 4 from the
        // nearby-location screen in skipToNearbyLocationActivity.
        if (RESULT_OK == resultCode && 3 == requestCode) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (!ListUtils.isEmpty(images)) {
                addPicture(images);
            }
        } else if (RESULT_OK == resultCode && 4 == requestCode) {//发布页地址跳转
            locationInfo = data.getParcelableExtra("location_key");
            // The "don't show location" entry, recognised by its name matching the string
            // resource, is treated like no result and clears the location.
            if (locationInfo != null && !getResources().getString(R.string.donot_show_location).equals(locationInfo.name)) {
                mImgLocation.setImageResource(R.drawable.location_pink_icon);
                locationTextView.setText(locationInfo.name);
                locationTextView.setTextColor(getResources().getColor(R.color.primary_pink));
                //图片和语音不能同时显示
                clearVoiceData();
            } else {
                clearLocationInfo();
            }
            // Refreshed on both branches, since the location counts toward isLoveTalkEmpty.
            changeStoreButtonState();
        }
    }

    /**
     * 清除当前内容中的地址信息
     */
    private void clearLocationInfo() {
        // Restores the default icon, label and grey colour, and drops the location, so it no
        // longer counts as content.
        mImgLocation.setImageResource(R.drawable.location_icon);
        locationTextView.setText(R.string.add_location);
        locationTextView.setTextColor(getResources().getColor(R.color.black_text_gray));
        locationInfo = null;
    }

    /**
     * 清空当前文字和图片数据
     */
    private void clearTxtPicData() {
        // Resets the container to the add tile alone, and also drops the location, because a kept
        // recording replaces all text and picture content.
        msgTxt = null;
        picUrls.clear();
        mPicturePath.clear();
        edittextMessage.setText("");
        pictureContainer.removeAllViews();
        initPicsView();
        clearLocationInfo();
    }

    /**
     * 清空当前语音数据
     */
    private void clearVoiceData() {
        // The labels are always reset, but the player, file and fields are touched only when a
        // recording exists. stopPlayer runs while voicePath still holds the path it puts into the
        // message.
        recordInfoTextView.setText(getString(R.string.press_record_voice));
        mRecordTimeTextView.setText("");
        if (!StringUtils.isEmpty(voicePath)) {
            stopPlayer();
            mProgressBar.stopAnimation();
            setVoiceViewState(false);
            File file = new File(voicePath);
            if (file.exists()) {
                file.delete();
            }
            voicePath = null;
            voiceLength = null;
            voiceUrl = null;
            changeStoreButtonState();
        }
    }

    /**
     * @return 发布的信息是否为空
     */
    private boolean isLoveTalkEmpty() {
        // Content is any of text, pictures, location or recording. A message of only spaces counts
        // here, while uploadTxtPicData trims it and rejects it when no pictures exist.
        return StringUtils.isEmpty(edittextMessage.getText().toString()) && ListUtils.isEmpty(mPicturePath) && locationInfo == null && StringUtils.isEmpty(voicePath);
    }

    /**
     * 根据文字图片语音状态改变按钮的按下状态
     */
    private void changeStoreButtonState() {
        if (isLoveTalkEmpty()) {
            buttonSend.setBackgroundResource(R.drawable.button_bg_gray);
        } else {
            buttonSend.setBackgroundResource(R.drawable.button_bg_pink);
        }
    }

    /**
     * 停止播放录音
     */
    private void stopPlayer() {
        // Message 15 carries the delete flag and the current path, so the controller gets both the
        // stop request and the file to remove.
        Message message = mAudioController.obtainMessage(15);
        Bundle data = new Bundle();
        data.putBoolean("deleteFile", true);
        data.putString("filePath", voicePath);
        message.setData(data);
        mAudioController.sendMessage(message);
    }

    /**
     * 设置录音界面样式
     */
    private void setVoiceViewState(boolean hasRecord) {
        // Any running waves are cleared first. mHasRecord then follows the chosen state, and the
        // delete button is shown only with a kept clip.
        clearWaveAnimation();
        if (!hasRecord) {
            mHasRecord = false;
            imgVoice.setImageResource(R.drawable.record_btn);
            buttonMessageDelete.setVisibility(View.GONE);
        } else {
            mHasRecord = true;
            imgVoice.setImageResource(R.drawable.play_btn);
            buttonMessageDelete.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 上传当前页需要上传的数据
     */
    private void uploadData() {
        // The path is chosen by the visible tab, not by which content exists; a location set on
        // the text tab is not sent from the voice tab, where uploadVoiceData asks for a recording.
        if (currentTab == TAB_TXTPIC) {
            uploadTxtPicData();
        } else if (currentTab == TAB_VOICE) {
            uploadVoiceData();
        }
    }

    /**
     * 上传当前发布的文字和图片
     */
    private void uploadTxtPicData() {
        String msg = edittextMessage.getText().toString();
        // A location alone is rejected here, because only the trimmed text and the pictures are
        // checked. The untrimmed text is what gets converted and sent.
        if (StringUtils.isEmpty(msg.trim()) && ListUtils.isEmpty(mPicturePath)) {
            ToastUtil.showMsg(getString(R.string.lovefund_prompt_input_message_null));
        } else {
            msgTxt = EmojiUtil.utf2ubb(this, msg);
            uploadPics();
        }
    }

    /**
     * 上传当前发布的语音
     */
    private void uploadVoiceData() {
        if (StringUtils.isEmpty(voicePath)) {
            ToastUtil.showMsg(getString(R.string.lovefund_prompt_input_message_null));
        } else {
            uploadVoiceFile();
        }
    }


    private void uploadPics() {
        // Arms the one-shot guard before any upload. With no pictures, the event is saved at once
        // with an empty picUrls.
        uploadPicTimestemp = System.currentTimeMillis();
        showLoadingDialog();
        if (ListUtils.isEmpty(mPicturePath)) {
            saveLoveEvent();
        } else {
            uploadAllPic();
        }
    }

    /**
     * 上传全部图片
     */
    private void uploadAllPic() {
        // Cleared so the addresses from an earlier attempt are not sent again.
        if (!ListUtils.isEmpty(picUrls)) {
            picUrls.clear();
        }
        CommonMultiImageUploadTask task = new CommonMultiImageUploadTask(LoveFundRecordActivity.this, mPicturePath, new MultiImageUploadListener<BitmapUtils.Image>() {
            @Override
            public void onUploadSuccess(ArrayList<BitmapUtils.Image> downloadList, boolean isAllUploadSuccess) {
                // Addresses are appended in the order the upload listener returns them, then the
                // event is saved.
                int resultSize = downloadList.size();
                for (int i = 0; i < resultSize; i++) {
                    picUrls.add(downloadList.get(i).imagePath);
                }
                saveLoveEvent();
            }

            @Override
            public void onUploadFail(Throwable throwable, int failedNumber) {
                // A failed picture ends this send: zeroing the one-shot guard keeps saveLoveEvent,
                // called again when the upload finishes, from sending without that picture.
                uploadPicTimestemp = 0;
                dismissLoadingDialog();
                ToastUtil.showMsg(getString(R.string.net_error));
                LoggerFactory.getTraceLogger().error("loveFund_base", "uploadPicture result error : " + throwable.toString());
            }
        });
        task.start();
    }

    /**
     * 上传语音
     */
    private void uploadVoiceFile() {
        // Arms the same one-shot guard as uploadPics before the voice upload starts.
        uploadPicTimestemp = System.currentTimeMillis();
        showLoadingDialog();
        try {
            UploadFileTask.PostDataStruct postData = new UploadFileTask.PostDataStruct();
            postData.fileKey = "file";
            postData.filePath = voicePath;
            postData.url = SLBUrl.UPLOAD_VOICE_URL;
            postData.token = PreferencesUtils.getUserInfo().custToken;
            UploadFileTask.UploadFileSubscriber task = new UploadFileTask().new UploadFileSubscriber() {
                @Override
                protected void onUploadCompleted(ResponseDao<String> result) {
                    // On state 200 the JSON body's "payload" becomes voiceUrl when it is
                    // non-empty. A missing payload still leads to saveLoveEvent, with voiceUrl
                    // left as it was.
                    if (result.getState() == 200) {
                        try {
                            JSONObject jb = new JSONObject(result.getT());
                            if (jb.has("payload")) {
                                String url = jb.getString("payload");
                                if (!StringUtils.isEmpty(url)) {
                                    voiceUrl = url;
                                }
                            }
                            saveLoveEvent();
                        } catch (JSONException e) {
                            // A body that is not valid JSON hides the dialog without a toast and
                            // does not save.
                            dismissLoadingDialog();
                            e.printStackTrace();
                        }
                    } else {
                        dismissLoadingDialog();
                        ToastUtil.showMsg(getString(R.string.net_error));
                        LoggerFactory.getTraceLogger().error("loveFund_base", "uploadVoice result error : " + result.toString());
                    }
                }

                @Override
                protected void onUploadError() {
                    dismissLoadingDialog();
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            };
            UploadFileTask.getInstance().execute(postData, task);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("loveFund_base", e.toString());
        }

    }

    private void saveLoveEvent() {
        // One-shot guard. uploadPics and uploadVoiceFile set this to the current time, and the
        // first call here zeroes it, as does a failed picture upload. Only one save request goes out
        // per send, and none after a picture failed to upload.
        if (uploadPicTimestemp != 0) {
            uploadPicTimestemp = 0;
            // The token comes from the copy read in initViewData, not from the preferences again.
            String token = userInfo.getCustToken();
            OnRpcListner listner = new OnRpcListner() {
                @Override
                public void onExecuteStart() {
                    showLoadingDialog();
                }

                @Override
                public void onExecuteFinish(Object result) {
                    Response response = (Response) result;
                    // Only retCode "000000" counts as success: any retMsg is toasted, RESULT_OK is
                    // set and the screen closes. Other non-null responses show the save error, and
                    // a null response only hides the dialog.
                    if (response != null && "000000".equals(response.retCode)) {
                        if (!StringUtils.isEmpty(response.retMsg)) {
                            ToastUtil.showMsg(response.retMsg);
                        }
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        if (response != null) {
                            ToastUtil.showMsg(getString(R.string.save_love_event_error));
                            dismissLoadingDialog();
                        } else {
                            dismissLoadingDialog();
                        }
                    }
                }

                @Override
                public void onNetErrorListner() {
                    dismissLoadingDialog();
                }
            };
            // The request type again follows currentTab. The text request carries the converted
            // text, the picture addresses and the location; the voice request carries the uploaded
            // address and the length in seconds.
            if (currentTab == TAB_TXTPIC) {
                UploadTimeLineEvent.uploadTimeLineLoveTalkTxtPic(token, null, null, msgTxt, picUrls, locationInfo, listner);
            } else if (currentTab == TAB_VOICE) {
                UploadTimeLineEvent.uploadTimeLineLoveTalkVoice(token, null, null, voiceUrl, voiceLength, listner);
            }
        }
    }

    /**
     * 开始录音或停止录音
     */
    @AfterPermissionGranted(REQUEST_CODE_RECORD_PERMISSION)
    private void startOrStopRecord() {
        // Message 11 starts recording on press and 13 stops it on release, both only while no clip
        // is kept. Waves run between the two.
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (PermissionUtils.hasPermissions(this, perms)) {
            if (mIsPanning) {
                if (!mHasRecord) {
                    mAudioController.sendEmptyMessage(11);
                    showWaveAnimation();
                }
            } else {
                if (!mHasRecord) {
                    mAudioController.sendEmptyMessage(13);
                    clearWaveAnimation();
                }
            }
        } else {
            // The callback object passes the result to the activity's own handler and then to
            // PermissionUtils with itself, so a denial shows the record-permission settings
            // prompt.
            PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallbacks() {
                @Override
                public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                    LoveFundRecordActivity.this.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                }

                @Override
                public void onPermissionsGranted(int requestCode, List<String> perms) {
                }

                @Override
                public void onPermissionsDenied(int requestCode, List<String> perms) {
                    PermissionUtils.checkDeniedPermissionsNeverAskAgain(
                            LoveFundRecordActivity.this,
                            getString(R.string.request_record_permission_go_setting),
                            perms);
                }

            }, false, getString(R.string.request_record_permission_rationale),
                    REQUEST_CODE_RECORD_PERMISSION,
                    perms);
        }
    }

    /**
     * 跳转附近地址页面
     */
    @AfterPermissionGranted(REQUEST_CODE_LOCATION_PERMISSION)
    private void skipToNearbyLocationActivity() {
        // The current location goes to the nearby screen under "location_key", the same key its
        // result is read from; request code 4 routes that result in onActivityResult.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (PermissionUtils.hasPermissions(this, perms)) {
            MicroApplicationContext mgr = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Intent intent = NearbyLocationActivity.newIntent();
            intent.putExtra("location_key", locationInfo);
            mgr.startActivityForResult(getActivityApplication(), intent, 4);
        } else {
            PermissionUtils.requestPermissions(this, this, false, getString(R.string.request_location_permission_rationale),
                    REQUEST_CODE_LOCATION_PERMISSION,
                    perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed to PermissionUtils with this activity as the callbacks.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any request code routed here gets the location-permission settings prompt text.
        PermissionUtils.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.request_location_permission_go_setting),
                perms);
    }

    private void showAlertDialog() {
        // Confirming stops playback with the delete flag and closes the screen; cancelling only
        // hides the dialog.
        exitDialog = MiratiaAlertDialog.newInstance();
        exitDialog.setMsg(getString(R.string.exit_lovetalk_info));
        exitDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                stopPlayer();
                finish();
            }

            @Override
            public void onClickCancle() {
                exitDialog.dismiss();
            }
        });
        exitDialog.show(getSupportFragmentManager(), "MiratiaAlertDialog");
    }


    /**
     * 删除图片
     *
     * @param view    ImageItem
     * @param picPath 删除图片
     */
    private void deletePicture(View view, String picPath) {
        // The size is taken before removal. If it was six, no add tile existed, so one is
        // appended: six pictures become five plus the add tile.
        int pictureSize = mPicturePath.size();
        mPicturePath.remove(picPath);
        pictureContainer.removeView(view);
        if (6 == pictureSize) {
            initPicsView();
        }
        pictureContainer.requestLayout();
        changeStoreButtonState();
    }

    private AnimationSet initAnimationSet() {
        // Each wave grows from 1x to 3x around its centre while fading from full to 0.1 opacity
        // over 1800 ms, repeating forever.
        AnimationSet animationSet = new AnimationSet(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f,
                3.0f,
                1.0f,
                3.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnimation.setDuration(1800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation.setDuration(1800);
        alphaAnimation.setRepeatCount(Animation.INFINITE);

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    private void showWaveAnimation() {
        // Wave 1 starts now, and waves 2 and 3 follow through mHandler after 600 and 1200 ms.
        mWave1.startAnimation(mAnimationSet1);
        mHandler.sendEmptyMessageDelayed(MSG_WAVE2_ANIMATION, OFFSET);
        mHandler.sendEmptyMessageDelayed(MSG_WAVE3_ANIMATION, 2 * OFFSET);
    }

    private void clearWaveAnimation() {
        // Pending start messages are removed first, so a wave that has not begun cannot start
        // after the clear.
        mHandler.removeMessages(MSG_WAVE2_ANIMATION);
        mHandler.removeMessages(MSG_WAVE3_ANIMATION);
        mWave1.clearAnimation();
        mWave2.clearAnimation();
        mWave3.clearAnimation();
    }

    /**
     * 打开相册选择图片
     *
     * @param position 条目位置
     */
    @Override
    public void onAddPictureClick(int position) {
        // The picker may return up to 6 minus the current count, so with two pictures shown at
        // most four more can be picked. The result comes back under request code 3.
        Application application = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        Intent intent = new Intent(application, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 6 - mPicturePath.size());
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, 3);
    }

    /**
     * 删除发布页条目
     *
     * @param view    发布页条目
     * @param picPath 条目地址
     */
    @Override
    public void onDeletePicture(View view, String picPath) {
        deletePicture(view, picPath);
    }

    @Override
    public void onBackPressedSupport() {
        // Leaving with any content asks for confirmation; an empty post closes at once.
        if (!isLoveTalkEmpty()) {
            showAlertDialog();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // Message 16 with the delete flag and path goes to the controller before the activity is
        // torn down, and the progress animation is stopped.
        Message message = mAudioController.obtainMessage(16);
        Bundle data = new Bundle();
        data.putBoolean("deleteFile", true);
        data.putString("filePath", voicePath);
        message.setData(data);
        mAudioController.sendMessage(message);
        mProgressBar.stopAnimation();
        super.onDestroy();
    }

    @Override
    public void onMiratiaTabClick(int position) {
        // Tab position 0 is text and pictures, and 1 is voice; other positions are ignored.
        if (position == 0) {
            changeMsgType(TAB_TXTPIC);
        } else if (position == 1) {
            changeMsgType(TAB_VOICE);
        }
    }
}
