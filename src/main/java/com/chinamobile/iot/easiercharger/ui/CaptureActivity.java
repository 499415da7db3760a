/*
 * Runs a camera QR scanner with an on-screen crop frame and also offers a manual entry mode for
 * serial numbers. initCamera opens the camera only once the preview surface exists: at once in
 * onResume if hasSurface, otherwise from surfaceCreated. It maps the crop frame into camera
 * resolution coordinates and then creates the zbar decode handler, which passes decoded text to
 * handleResult. onPause stops that handler and closes the camera driver, so every resume reopens
 * both. With the "activity" extra set to 3 the raw text goes back to the caller. Otherwise it is
 * split as key=value and sent to the plug-info or monthly presenter, and an invalid code restarts
 * the preview after 2 seconds.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponsePlugInfo;
import com.chinamobile.iot.easiercharger.util.ToastUtils;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyActivity;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyPresenter;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyView;
import com.chinamobile.iot.easiercharger.ui.stationdetail.PlugInfoPresenter;
import com.chinamobile.iot.easiercharger.ui.stationdetail.PlugInfoView;
import com.zbar.lib.decode.InactivityTimer;

import java.io.IOException;

/**
 * 二维码扫描界面
 */
public class CaptureActivity extends ToolbarBaseActivity implements
        SurfaceHolder.Callback, PlugInfoView, MonthlyView {
    @BindView(R.id.capture_preview) SurfaceView mCapturePreview;
    @BindView(R.id.capture_containter) RelativeLayout mCaptureContainter;
    @BindView(R.id.capture_crop_layout) RelativeLayout mCaptureCropLayout;
    @BindView(R.id.capture_scan_line) ImageView mCaptureScanLine;
    @BindView(R.id.rl_scan_layout) RelativeLayout mRlScanLayout;
    @BindView(R.id.et_serial_number) EditText mEtSerialNumber;
    @BindView(R.id.ll_confirm) TextView mLlConfirm;
    @BindView(R.id.rl_serial_number_layout) RelativeLayout mRlSerialNumberLayout;

    @BindView(R.id.iv_turn_on_light) ImageView mIvTurnOnLight;
    @BindView(R.id.ll_scan) LinearLayout mLlScan;

    /**
     * Both presenters are injected in onCreate, attached to this activity as their view there and
     * detached in onDestroy.
     */
    PlugInfoPresenter plugInfoPresenter;

    MonthlyPresenter monthlyPresenter;

    /**
     * Non-null only after initCamera has opened the camera and before onPause; every use below
     * checks for null.
     */
    private com.zbar.lib.decode.CaptureActivityHandler captureHandler;

    private InactivityTimer inactivityTimer;

    private android.media.MediaPlayer beepPlayer;

    /**
     * Decides in onResume whether the camera can be opened at once or must wait for
     * surfaceCreated; set there and cleared in surfaceDestroyed.
     */
    private boolean hasSurface;

    /**
     * The four crop fields hold the scan frame in camera resolution coordinates, written by
     * initCamera and read through the getters.
     */
    private int crop_x = 0;

    private int crop_y = 0;

    private int crop_width = 0;

    private int crop_height = 0;

    /**
     * The "activity" extra; 3 means the scanner was opened to read a card number and return it.
     */
    private int source;

    private boolean paused = false;

    public int getCropHeight() {
        return crop_height;
    }

    public int getCropWidth() {
        return crop_width;
    }

    public int getCropX() {
        return crop_x;
    }

    public int getCropY() {
        return crop_y;
    }

    public void setCropHeight(int height) {
        this.crop_height = height;
    }

    public void setCropWidth(int width) {
        this.crop_width = width;
    }

    public void setCropX(int x) {
        this.crop_x = x;
    }

    public void setCropY(int y) {
        this.crop_y = y;
    }
    @BindView(R.id.btn_input_serial_number)
    Button mBtnInputSerialNumber;

    /**
     * May return null while paused or if the camera failed to open.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is missing, which selects the charging scan flow.
        source = getIntent().getIntExtra("activity",0);
        // Runs after ButterKnife.bind because initTitle hides the bound input button when source
        // is 3.
        initTitle();
        this.getActivityComponent().inject(this);
        plugInfoPresenter.attachView(this);
        monthlyPresenter.attachView(this);
        CameraPermissionHelper.requestCameraPermission(this);
        // The camera manager is initialized here, before onResume and initCamera first call
        // CameraManager.get().
        com.zbar.lib.camera.CameraManager.init(getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        initSound();
        // The scan line moves from the parent's top to 90% of its height in 1500 ms, reverses and
        // repeats without end at constant speed.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(1500);
        animation.setRepeatCount(TranslateAnimation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        mCaptureScanLine.setAnimation(animation);
    }

    private void initSound() {
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off, while vibration stays enabled in
        // every mode.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeep();
        vibrate = true;
    }

    private void initTitle() {
        if (source != 3) {
            setTitle(R.string.scan_charge);
        } else {
            mBtnInputSerialNumber.setVisibility(View.GONE);
            findViewById(R.id.tips).setVisibility(View.GONE);
            setTitle(R.string.scan_add);
        }
    }

    // 播放的提示音
    private void initBeep() {
        // The player is built at most once, and only when beeping is allowed.
        if (playBeep && beepPlayer == null) {
            // The volume keys then control the music stream, which is the stream the beep plays
            // on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new android.media.MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                        file.getLength());
                file.close();
                beepPlayer.setVolume(0.5f, 0.5f);
                beepPlayer.prepare();
            } catch (IOException e) {
                // If loading fails, the player is dropped, so beepAndVibrate skips the sound but
                // still vibrates.
                beepPlayer = null;
            }
        }
    }

    /** When the beep has finished playing, rewind to queue up another one. */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(android.media.MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
    private boolean playBeep;
    private boolean vibrate;

    private void beepAndVibrate() {
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 200 ms.
            vibrator.vibrate(200L);
        }
    }

    void showCameraNeverAsk() {
        ToastUtils.showToast(this,R.string.permission_camera_never_ask);
    }

    void showCameraDenied() {
        ToastUtils.showToast(this,R.string.permission_camera_denied);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraPermissionHelper.onCameraPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = mCapturePreview.getHolder();
        // If the surface is still alive from before, the camera reopens at once; otherwise the
        // callback registered below opens it in surfaceCreated.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // Decoding stops before the camera driver closes, and the handler is nulled so
            // initCamera creates a new one on the next resume.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        com.zbar.lib.camera.CameraManager.get().closeDriver();
    }

    void onPreviewStopped() {}

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
        plugInfoPresenter.detachView();
        monthlyPresenter.detachView();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            com.zbar.lib.camera.CameraManager.get().openDriver(surfaceHolder);
            Point point = com.zbar.lib.camera.CameraManager.get().getCameraResolution();
            // The resolution's axes are swapped so that point.y scales horizontal layout positions
            // and point.x scales vertical ones.
            int width = point.y;
            int height = point.x;

            // 按预览尺寸换算扫描框的位置和大小
            int x = mCaptureCropLayout.getLeft() * width / mCaptureContainter.getWidth();
            int y = mCaptureCropLayout.getTop() * height / mCaptureContainter.getHeight();

            // Worked case: container 1080 wide, crop frame left 240 and width 600, point.y 720,
            // giving x = 240*720/1080 = 160 and cropWidth = 600*720/1080 = 400. Multiplying before
            // dividing keeps integer precision.
            int cropWidth = mCaptureCropLayout.getWidth() * width / mCaptureContainter.getWidth();
            int cropHeight =
                    mCaptureCropLayout.getHeight() * height / mCaptureContainter.getHeight();

            setCropX(x);
            setCropY(y);
            setCropWidth(cropWidth);
            setCropHeight(cropHeight);

            setPaused(false);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (captureHandler == null) {
            captureHandler = new com.zbar.lib.decode.CaptureActivityHandler(CaptureActivity.this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice for the same surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    private String[] parseQrCode(String qrCode) throws Exception {
        // Requires exactly two non-empty parts, e.g. "key=P001" gives ["key", "P001"]. Text with a
        // second '=' or an empty side is rejected.
        String[] strings = qrCode.split("=");
        if (strings.length != 2
                || TextUtils.isEmpty(strings[0])
                || TextUtils.isEmpty(strings[1])) {
            throw new Exception("QR code is illegal");
        }
        return strings;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void showPlugInfo(ResponsePlugInfo.DetailBean detailBean, String pgNum) {
        Intent intent = buildChargeIntent(detailBean, pgNum);
        // The monthly-user flag is added only when the station type is not 1.
        if (detailBean.getStationType() != 1) {
            intent.putExtra("monthUser", detailBean.getIsMonthlyUser());
        }

        startActivity(intent);
        // The scanner closes once the charge screen starts, unlike the monthly path, which leaves
        // it open.
        finish();
    }

    private Intent buildChargeIntent(ResponsePlugInfo.DetailBean detailBean, String pgNum) {
        Intent intent = new Intent(this, ChargeActivity.class);
        intent.putExtra("pgnum", pgNum);
        intent.putExtra("staname", detailBean.getStaname());
        intent.putExtra("status", detailBean.getStatus());
        intent.putExtra("staid", detailBean.getStationId());
        intent.putExtra("disId",detailBean.getActId());
        intent.putExtra("t_type",detailBean.getActType());
        intent.putExtra("isgot",detailBean.isDirectGet());
        intent.putExtra("typed",detailBean.getObtainType());
        intent.putExtra("content",detailBean.getRemark());
        intent.putExtra("card_type", detailBean.getPackageUser() == 1);
        intent.putExtra("MONTHCAR", detailBean.getIsMonthlyCard());
        intent.putExtra("timesc",detailBean.getIsTimeCard());
        intent.putExtra("charge_status_refresh_time", detailBean.getTimeCardRestTotal());
        return intent;
    }

    @Override
    public void showLoadError() {
        if (captureHandler != null) {
            // After a failed lookup, decoding resumes in 2 seconds through the restart_preview
            // message; nothing happens if the handler is gone.
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, 2000);
        }
    }

    /**
     * False while the manual entry layout is shown, so decoded results are ignored then.
     */
    private boolean scanning = true;

    /**
     * True while the torch is off; onClick passes it to switchLight to toggle the torch.
     */
    private boolean lightOff = true;

    public void handleResult(String resultString) {
        LogUtil.debug(resultString);
        inactivityTimer.onActivity();
        //添加电卡时直接返回扫描结果
        if (source == 3) {
            Intent intent = new Intent();
            intent.putExtra("activity",resultString);
            setResult(RESULT_OK,intent);
            finish();
        } else {
            if (scanning) {
                try {
                    String[] value = parseQrCode(resultString);

                    // The beep sounds for any well-formed key=value code, before it is known
                    // whether the key matches a known prefix.
                    beepAndVibrate();
                    // Routing depends on a substring of the key part; the value part is the
                    // identifier passed on, with "0" here and "1" for manual entry in onClick.
                    if (value[0].contains("downloadCharge/download.html?from")) {
                        plugInfoPresenter.loadPlugInfo(value[1], "0");
                    } else if (value[0].contains("xyyc/app/monthUser/operatorId")) {
                        //跳转到月卡页面
                        monthlyPresenter.checkMonthly(value[1], new MonthlyView.CheckCallback() {

                            @Override
                            public void onFinished() {
                                // When the monthly check finishes, showLoadError restarts the
                                // preview after 2 seconds, even if MonthlyActivity was started.
                                showLoadError();
                            }

                            @Override
                            public void onResult(int status, String operatorId, String operatorName) {
                                Intent intent = new Intent();
                                intent.setClass(CaptureActivity.this, MonthlyActivity.class);
                                intent.putExtra("status", status);
                                intent.putExtra("operatorId", operatorId);
                                intent.putExtra("operatorName", operatorName);
                                startActivity(intent);
                            }
                        });
                    } else {
                        ToastUtils.showToast(this, R.string.error_invalid_qr_code);
                        if (captureHandler != null) {
                            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, 2000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(this, R.string.error_invalid_qr_code);
                    if (captureHandler != null) {
                        captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, 2000);
                    }
                }
            }
        }

    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @OnClick({R.id.iv_turn_on_light,R.id.btn_input_serial_number, R.id.ll_confirm,R.id.ll_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_input_serial_number:
                //切换前关闭手电
                switchLight(false);
                mRlScanLayout.setVisibility(View.GONE);
                mRlSerialNumberLayout.setVisibility(View.VISIBLE);
                scanning = false;
                break;
            case R.id.ll_confirm:
                String serialNumber = mEtSerialNumber.getText().toString();
                // Empty input is ignored and sends no request.
                if (!TextUtils.isEmpty(serialNumber)) {
                    plugInfoPresenter.loadPlugInfo(serialNumber,"1");
                }
                break;
            case R.id.ll_scan:
                mRlSerialNumberLayout.setVisibility(View.GONE);
                mRlScanLayout.setVisibility(View.VISIBLE);
                scanning = true;
                // Going back to scanning re-enables results and restarts decoding after 2 seconds.
                if (captureHandler != null) {
                    captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, 2000);
                }
                break;
            case R.id.iv_turn_on_light:
                switchLight(lightOff);
                break;
        }
    }

    private void switchLight(boolean lightOff) {
        // The field stores the opposite of the requested state, so switchLight(true) turns the
        // torch on and sets lightOff to false, and the next tap passes false and turns it off.
        this.lightOff = !lightOff;
        if (lightOff) {
            mIvTurnOnLight.setImageResource(R.drawable.turn_on_light);
            com.zbar.lib.camera.CameraManager.get().openLight();
        } else {
            mIvTurnOnLight.setImageResource(R.drawable.turn_off_light);
            com.zbar.lib.camera.CameraManager.get().offLight();
        }
    }
}
