/*
 * Hosts a camera preview for bank-card scanning with a CardScanTopView overlay on top of it.
 * onCreate looks up the BQC scan service and the card scan engine from the micro-application
 * context, and onCreateView inflates the layout. afterSetContentView then adds the overlay and
 * wires it back to the fragment through TopViewCallback. Each onResume binds the service to the
 * SurfaceView, registers the card engine with a fresh callback and restarts the preview unless a
 * stop was requested; each onPause stops the preview and cleans the service up. A recognised card
 * stops the preview, beeps, vibrates, and reaches both the overlay and the ScanListener.
 */
package com.miratia.client.thcommonui.api.scan;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanError;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.bqcscanservice.BQCScanType;
import com.alipay.mobile.cardscanengine.CardScanCallback;
import com.alipay.mobile.cardscanengine.CardScanEngineService;
import com.alipay.mobile.cardscanengine.CardScanError;
import com.alipay.mobile.cardscanengine.CardScanRegion;
import com.alipay.mobile.cardscanengine.CardScanResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;

/**
 * 公共相机扫描界面
 */
public class BaseScanFragment extends ThBaseFragment implements View.OnClickListener {
    private final String TAG = BaseScanFragment.class.getSimpleName();

    /**
     * Cached torch state, reset to false on every onResume and refreshed from the service's
     * isTorchOn() after each toggle.
     */
    protected boolean isTorchOn = false;

    private SurfaceView                mSurfaceView;

    private BQCScanService             bqcScanService;
    private BQCScanCallback            bqcCallback;
    private CardScanEngineService      cardScanEngineService;
    private CardScanCallback           cardCallback;

    private MediaPlayer                shootMP;
    private ScanListener mScanListener;
    private BaseScanTopView mScanTopView;
    /**
     * Only SCAN_TYPE_CARD is handled: with any other value no overlay is built and no card engine
     * is registered in onResume.
     */
    private BQCScanType                mScanType          = BQCScanType.SCAN_TYPE_CARD;

    private ViewGroup                  mContentView;

    /**
     * Set true unconditionally in onCreate; when false, onResume skips service setup and preview
     * entirely.
     */
    private boolean                    hasCameraPermission = false;
    /**
     * Set by stopPreview and cleared by startPreview. onResume reads it, so a scan stopped to show
     * a result stays stopped after the fragment comes back from a pause. A plain pause goes
     * through realStopPreview, leaves the flag false, and so resumes the preview.
     */
    private boolean                    needStopPreview     = false;
    
    
    private MiratiaButton ensureButton;
    private ImageView imgBack;
    private ImageView imgBackResult;
    
/**
 * Receives the card number on a successful scan and the ensure-button click; it may stay null, and
 * every call site checks it.
 */
public void setScanListener(ScanListener scanListener){
	mScanListener=scanListener;
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MicroApplicationContext microContext = LauncherApplicationAgent
                .getInstance().getMicroApplicationContext();

        // Both services are looked up by interface name. onResume and onPause call into them
        // without null checks.
        bqcScanService = microContext.findServiceByInterface(BQCScanService.class
                .getName());
        cardScanEngineService = microContext
                .findServiceByInterface(CardScanEngineService.class.getName());

        // The camera callback is built once here; the card callback is rebuilt on each onResume.
        initBqcCallback();
        hasCameraPermission = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        int rootId = R.layout.fragment_scan;

        // The inflated root is kept and reused, so recreating the view returns the same ViewGroup
        // instead of inflating a new one.
        if (null == mContentView)
            mContentView = (ViewGroup) inflater.inflate(rootId, container, false);
        return mContentView;
    }

    public View findViewById(int id) {
        // Looks views up in the fragment's own root rather than the activity, and returns null
        // before onCreateView has run.
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterSetContentView(savedInstanceState);
    }

    /**
     * Must run after mContentView is inflated, since every lookup here goes through it;
     * surfaceView and imgBack must exist in fragment_scan.
     */
    public void afterSetContentView(Bundle savedInstanceState) {
    	mSurfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        mSurfaceView.setBackgroundColor(Color.BLACK);
        imgBack=(ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        
        if (mScanType == BQCScanType.SCAN_TYPE_CARD) {
            // Removing the earlier overlay first keeps a single top view in the layout when the
            // view is created again on the reused root.
            if (mScanTopView != null)
                mContentView.removeView(mScanTopView);
            mScanTopView = new CardScanTopView(_mActivity);
            ensureButton=(MiratiaButton) mScanTopView.findViewById(R.id.ensureButton);
            ensureButton.setOnClickListener(this);
            imgBackResult=(ImageView) mScanTopView.findViewById(R.id.imgBackResult);
            imgBackResult.setOnClickListener(this);
        }
        if (mScanTopView != null) {
            mContentView.addView(mScanTopView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // The overlay gets the fragment arguments before the callback is set and before any
            // camera event reaches it.
            mScanTopView.onArguments(getArguments());
            mScanTopView.setTopViewCallback(new BaseScanTopView.TopViewCallback() {

                @Override
                public void startPreview() {
                    BaseScanFragment.this.startPreview();
                }

                @Override
                public void stopPreview(boolean clearView) {
                    BaseScanFragment.this.stopPreview(clearView);
                }

                @Override
                public boolean turnTorch() {
                    boolean isTorch = false;
                    // Requests the opposite of the cached state, then reads the real state back
                    // from the service. The return value is therefore what the camera reports, not
                    // what was asked; without a service it returns false.
                    if (bqcScanService != null) {
                        bqcScanService.setTorch(!isTorchOn);
                        isTorchOn = bqcScanService.isTorchOn();
                        isTorch = isTorchOn;
                    }
                    return isTorch;
                }

            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (hasCameraPermission) {
            // setup binds the service to this surface and the camera callback on every resume,
            // because onPause calls cleanup.
            bqcScanService.setup(_mActivity, mSurfaceView, bqcCallback);

            if (mScanType == BQCScanType.SCAN_TYPE_CARD) {
                // A new card callback is created each time before regScanEngine registers the
                // engine class for card scanning and the scan type is set.
                createCardCallback();
                bqcScanService.regScanEngine(mScanType,
                        cardScanEngineService.getEngineClazz(), cardCallback);
                bqcScanService.setScanType(mScanType);
            }

            if (!needStopPreview) {
                startPreview();
            }
        }
        // Torch state is reset and pushed to the overlay even when camera setup was skipped.
        isTorchOn=false;
        if (mScanTopView != null) {
            mScanTopView.onTorchState(isTorchOn);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // realStopPreview is used rather than stopPreview so needStopPreview keeps its value
        // across the pause.
        realStopPreview(false);
        bqcScanService.cleanup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult, requestCode: " + requestCode);

        // A picked image with a URI is resolved to a file path through the MediaStore DATA column
        // and handed to the top view; the preview stays stopped. A picked result with no URI or no
        // path, or any other request code, restarts the preview.
        if (requestCode == BaseScanTopView.REQUEST_CODE_PICK_IMAGE && data != null) {
            Uri selectedImage = data.getData();
            if (selectedImage == null) {
                startPreview();
            } else {
                Log.e(TAG, "selectedImage:" + selectedImage);
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = _mActivity.getContentResolver().query(
                        selectedImage, filePathColumn, null, null, null);
                String picturePath = null;
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex >= 0)
                            picturePath = cursor.getString(columnIndex);
                    }
                    // The cursor is closed on every non-null path, after the path has been read.
                    cursor.close();
                }

                if (picturePath == null)
                    startPreview();
                else if (mScanTopView != null)
                    mScanTopView.onPicImage(picturePath);
            }
        } else {
            startPreview();
        }
    }

    /**
     * Clears the stop flag and blackens the surface until onCameraOpened makes it transparent. It
     * then tells the overlay, starts the camera preview and enables recognition.
     */
    public void startPreview() {
        needStopPreview = false;
        mSurfaceView.setBackgroundColor(Color.BLACK);

        if (mScanTopView != null)
            mScanTopView.onInitCamera();
        bqcScanService.startPreview();
        bqcScanService.setScanEnable(true); // 支持连续扫描，需要开启扫描开关
    }

    private void stopPreview() {
        stopPreview(false);
    }

    /**
     * Reached from the overlay callback and after a card result; setting the flag makes onResume
     * leave the preview stopped.
     */
    private void stopPreview(boolean clearView) {
        needStopPreview = true;
        realStopPreview(clearView);
    }

    /**
     * Turns recognition off and stops the camera preview without touching needStopPreview, then
     * tells the overlay that the scan stopped.
     */
    private void realStopPreview(boolean clearView) {
        bqcScanService.setScanEnable(false);
        bqcScanService.stopPreview();
        if (mScanTopView != null)
            mScanTopView.onStopScan();
        if (clearView) {
            // 清除之前SurfaceView所拍摄的图像
            clearSurfaceView();
        }
    }

    private void initBqcCallback() {
        // 图像扫描Callback
        bqcCallback = new BQCScanCallback() {

            @Override
            public void onCameraOpened() {
                // The surface stays black until the camera is open, then turns transparent so the
                // preview shows through.
                mSurfaceView.setBackgroundColor(Color.TRANSPARENT);

                if (mScanTopView != null) {
                    mScanTopView.onStartScan();
                    // The scan region is asked of the overlay, given the opened camera and the
                    // surface size; the base overlay returns null here.
                    bqcScanService.setScanRegion(mScanTopView.getScanRect(
                            bqcScanService.getCamera(), mSurfaceView.getWidth(),
                            mSurfaceView.getHeight()));
                }
            }

            @Override
            public void onError(BQCScanError errCode) {
                // Only camera open and preview errors reach the overlay. An unsupported scan type
                // is only logged, and other error types fall through the switch.
                switch (errCode.type) {
                case CameraOpenError:
                case CameraPreviewError:
                    LoggerFactory.getTraceLogger().error(TAG,
                            "CameraOpenError:" + errCode.msg);
                    if (mScanTopView != null)
                        mScanTopView.onCameraOpenFailed();
                    break;
                case ScanTypeNotSupport:
                    LoggerFactory.getTraceLogger().error(TAG,
                            "ScanTypeNotSupport:" + errCode.msg);
                    break;
                }
            }

            @Override
            public void onCameraAutoFocus(boolean focused) {
                LoggerFactory.getTraceLogger().debug(TAG, "CameraFocus:" + focused);
            }
        };
    }

    private void createCardCallback() {
        // 银行卡扫描Callback
        cardCallback = new CardScanCallback() {

            @Override
            public void onError(CardScanError errCode) {
                switch (errCode.type) {
                case LoadLibraryError:
                    LoggerFactory.getTraceLogger().error(TAG,
                            "LoadLibraryError:" + errCode.msg);
                    break;
                case LoadOcrBinError:
                    LoggerFactory.getTraceLogger().error(TAG,
                            "LoadOcrBinError:" + errCode.msg);
                    break;
                }
            }

            @Override
            public void onResultCard(CardScanResult result) {
                if (result == null) {
                    // 解析失败，开启扫描开关，继续下一轮扫描
                    bqcScanService.setScanEnable(true);
                    return;
                } else {

                    // 暂停拍摄图片
                    stopPreview();
                    // 播放扫描完成声音
                    shootSound();
                    // 震动给用户反馈
                    Vibrator vibrator = (Vibrator) _mActivity.getApplication()
                            .getSystemService(_mActivity.getApplication().VIBRATOR_SERVICE);
                    // A 100 ms vibration.
                    vibrator.vibrate(100);

                    // The overlay receives the full result, while the listener gets only
                    // result.cardNumber.
                    if (mScanTopView != null)
                        mScanTopView.onResultCard(result);
                    if (mScanListener != null)
                        mScanListener.onScanResult(result.cardNumber);
                }
            }

            @Override
            public void onCardRegion(CardScanRegion region) {
                // Null regions are dropped; others go to the overlay.
                if (region == null)
                    return;
                if (mScanTopView != null)
                    mScanTopView.onCardRegion(region);
            }
        };
    }

    /**
     * 播放拍摄音乐
     */
    public void shootSound() {
        // Plays the beep only when the notification stream volume is non-zero. The player releases
        // itself on completion, and the field is cleared after start, so each call creates a new
        // MediaPlayer.
        AudioManager meng = (AudioManager) _mActivity
                .getSystemService(_mActivity.AUDIO_SERVICE);
        int volume = meng.getStreamVolume(AudioManager.STREAM_NOTIFICATION);

        if (volume != 0) {
            if (shootMP == null)
                shootMP = MediaPlayer.create(_mActivity, R.raw.beep);
            if (shootMP != null) {
                shootMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                shootMP.start();
            }
        }

        if (shootMP != null)
            shootMP = null;

    }

    /**
     * 清除SurfaceView绘制
     */
    private void clearSurfaceView() {
        // Setting the holder's format to TRANSPARENT and then back to OPAQUE resets the surface,
        // and the black background covers it afterwards.
        SurfaceHolder sHolder = mSurfaceView.getHolder();
        sHolder.setFormat(PixelFormat.TRANSPARENT);
        sHolder.setFormat(PixelFormat.OPAQUE);
        mSurfaceView.setBackgroundColor(Color.BLACK);
    }

	@Override
	public void onClick(View v) {
		// ensureButton and imgBackResult are only assigned when the card overlay was built.
		// imgBackResult resets the overlay through reScan before the preview restarts.
		if(v==ensureButton){
			if (mScanListener != null)
		            mScanListener.onEnsumClick();
		}else if(v==imgBack){
			if (_mActivity != null)
	            _mActivity.onBackPressed();
		}else if(v==imgBackResult){
			mScanTopView.reScan();
			startPreview();
		}
	}
}
