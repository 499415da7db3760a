/*
 * Screen for a user with no card: it only inflates its layout and, on the add button, opens
 * AddPCardActivity.
 */
package com.chinamobile.iot.easiercharger.ui.pcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.AddPCardActivity;
import com.chinamobile.iot.easiercharger.ui.base.BaseFragment;

public class NoPCardFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_nopcard, null);
        // bind is what wires the add button's click to onClick.
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.btn_add_pcard})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_pcard:
                Intent intent = new Intent(getActivity(), AddPCardActivity.class);
                // Started through the host activity, so request code 3 comes back to the
                // activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(intent, 3);
                break;
        }
    }
}
