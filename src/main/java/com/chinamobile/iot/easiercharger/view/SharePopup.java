/*
 * Shows a bottom popup with four ShareSDK platform buttons and a cancel button for sharing a
 * coupon link. A platform click first dismisses the popup and reports the coupon id to the
 * ShareListener. It then builds share parameters and hands them to that platform. Building the
 * link needs a logged-in user; with none, LoginActivity opens and nothing is shared. Because the
 * report comes before the login check, the listener hears of a share even when the user is not
 * logged in.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.server.ServerConfig;
import com.chinamobile.iot.easiercharger.ui.LoginActivity;

import java.util.HashMap;

public class SharePopup implements View.OnClickListener {

    private View contentView;
    private PopupWindow popupWindow;
    private ShareListener listener;
    private Context context;

    public SharePopup(Context activity) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        // The fourth argument makes the popup focusable, so it takes input, and it also accepts
        // touches outside its bounds.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        context = activity;
        bindClickListeners(contentView);
    }

    private void bindClickListeners(View contentView) {
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.tv_wecom).setOnClickListener(this);
        contentView.findViewById(R.id.tv_qq).setOnClickListener(this);
        contentView.findViewById(R.id.tv_weibo).setOnClickListener(this);
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wechat:
                dismissAndNotify();
                // Share results are not acted on; only the QQ branch prints the error it receives.
                share(Wechat.NAME, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                break;
            case R.id.tv_wecom:
                dismissAndNotify();
                share(WechatMoments.NAME, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                break;
            case R.id.tv_qq:
                dismissAndNotify();

                share(QQ.NAME, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                break;
            case R.id.tv_weibo:
                dismissAndNotify();
                share(SinaWeibo.NAME,new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                break;
            case R.id.tv_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Must be set before a platform button is pressed; until then both the report and the link
     * carry 0.
     */
    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    private int couponId;

    private String shareUrl;


    /**
     * Reads the current user from MyApp. With no user, it starts LoginActivity and returns false,
     * so share() stops. Otherwise it fills shareUrl from the share_url resource with three
     * arguments in order: the base server URL, couponId and userId.
     */
    private boolean prepareShareUrl() {
        if (MyApp.getInstance().getCurrentUser() == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return false;
        }
        String userId = MyApp.getInstance().getCurrentUser()
                .getUserId();
        shareUrl = context.getString(R.string.share_url, ServerConfig.baseUrl,
                couponId, userId);
        return true;
    }


    /**
     * Closes the popup before notifying, so the listener runs with the popup already gone.
     */
    private void dismissAndNotify() {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onShare(couponId);
        }
    }

    /**
     * Anchors the popup to the bottom of the window that holds anchorView, with no offset.
     */
    public void showAt(View anchorView) {
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    private void share(String platformName, PlatformActionListener listener) {
        if (!prepareShareUrl()){
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("优惠券分享");

        String text = "你有一张优惠券待领取！";
        // The icon is decoded from resources on every share.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_im);
        sp.setImageData(icon);
        // QQ takes the link as a title URL. Every other platform gets a webpage share with the
        // URL, and Weibo also has the link appended to its text.
        if (platformName.equals(QQ.NAME)) {
            sp.setTitleUrl(shareUrl);//QQ跳转需要
        } else {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setUrl(shareUrl);//传给其他平台
            if (platformName.equalsIgnoreCase(SinaWeibo.NAME)){
                text += shareUrl;
            }
        }

        sp.setText(text);

        //取出指定的平台
        Platform plat = ShareSDK.getPlatform(platformName);

        // The listener is attached before share() is called, so callbacks from this share reach
        // it.
        plat.setPlatformActionListener(listener);
        //分享
        plat.share(sp);
    }


    public interface ShareListener {
        void onShare(int couponId);
    }
}
