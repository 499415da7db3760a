package com.chinamobile.iot.easiercharger.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.db.BriefMsg;
import com.chinamobile.iot.easiercharger.db.User;

/**
 * Page laid over the home screen when bill messages arrive: it shows how many unread bill (type
 * 20) and balance (type 21) messages the user has. Back or the close button removes it.
 */
public class OrderStatusFragment extends Fragment {

    private TextView statusView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_status, container, false);
        statusView = view.findViewById(R.id.tv_order_status);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });
        refresh();
        return view;
    }

    /**
     * Counts the unread messages again, the same way the home page does.
     */
    public void refresh() {
        if (statusView == null) {
            return;
        }
        int unpaidCount = 0;
        int balCount = 0;
        User user = MyApp.getInstance().getCurrentUser();
        if (user != null) {
            user.resetBriefMsgs();
            for (BriefMsg briefMsg : user.getBriefMsgs()) {
                if (briefMsg.getUnread()) {
                    if (briefMsg.getType().intValue() == 20) {
                        unpaidCount++;
                    } else if (briefMsg.getType().intValue() == 21) {
                        balCount++;
                    }
                }
            }
        }
        statusView.setText(getString(R.string.order_status_unread, unpaidCount, balCount));
    }

    /**
     * The page was added on the back stack, so popping it removes it.
     */
    public void handleBackPress() {
        getParentFragmentManager().popBackStack();
    }
}
