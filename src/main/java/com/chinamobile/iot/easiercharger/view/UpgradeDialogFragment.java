/*
 * Offers an app upgrade in an AlertDialog built from the message, force flag and download URL that
 * newInstance stores in the arguments and onCreate reads back. The positive button notifies the
 * UpgradeListener, if any, and then starts DownloadService with the URL under the "download_url"
 * extra. The dialog cannot be cancelled by back, an outside touch or the cancelable flag; how it
 * can be left depends on forceUpdate.
 */
package com.chinamobile.iot.easiercharger.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.chinamobile.iot.easiercharger.ui.base.BaseSupportFragment;
import com.chinamobile.iot.easiercharger.ui.update.DownloadService;

/**
 * Dialog that asks the user to upgrade the app.
 */
public class UpgradeDialogFragment extends BaseSupportFragment {

    // the fragment initialization parameters
    private static final String ARG_MESSAGE = "content";
    private static final String ARG_FORCE = "force_update";
    private static final String ARG_UPDATE_URL = "url";

    private String content;
    /**
     * 0 means optional and any other value forced; without arguments it stays 0, and content and
     * url stay null.
     */
    private int forceUpdate;
    private String url;

    public UpgradeDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param updateContent will be shown in the alertDialog.
     * @param updateUrl the url of the apk
     * @return A new instance of fragment UpgradeDialogFragment.
     */
    public static UpgradeDialogFragment newInstance(int forceUpdate, String updateContent, String updateUrl) {
        UpgradeDialogFragment fragment = new UpgradeDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, updateContent);
        args.putInt(ARG_FORCE, forceUpdate);
        args.putString(ARG_UPDATE_URL, updateUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            content = getArguments().getString(ARG_MESSAGE);
            forceUpdate = getArguments().getInt(ARG_FORCE);
            url = getArguments().getString(ARG_UPDATE_URL);
        }
    }
    UpgradeListener callback;

    public void setCallback(UpgradeListener callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setMessage(content);
        builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onUpgradeConfirmed();
                }
                Intent intent = new Intent();
                // Runs even without a callback; the URL is passed as stored, including null.
                intent.setClass(getActivity(),DownloadService.class);
                intent.putExtra("download_url",url);
                getActivity().startService(intent);

            }
        });
        // Optional upgrade: the negative button only closes the dialog. Forced upgrade: it ends
        // the whole process with System.exit(0), so the only ways out are upgrading or exiting.
        if(forceUpdate == 0){
            builder.setNegativeButton("取消",null);
        }else {
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    System.exit(0);
                }
            });
        }
        Dialog dialog = builder.create();
        // Cancelable is set on the built dialog as well as the builder, and the key listener below
        // swallows back presses, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return  keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return dialog;
    }

    public interface UpgradeListener{
        void onUpgradeConfirmed();
    }
}
