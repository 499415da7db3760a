package com.chinamobile.iot.easiercharger.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.OfferDialogResponse;
import com.chinamobile.iot.easiercharger.bean.ReceiveTicketResponse;
import com.chinamobile.iot.easiercharger.ui.base.BaseSupportFragment;
import com.chinamobile.iot.easiercharger.ui.offer.TicketPresenter;
import com.chinamobile.iot.easiercharger.ui.offer.TicketView;
import com.chinamobile.iot.easiercharger.util.LogUtil;

/**
 * 优惠券弹窗
 */


public class OfferTIcketDialog extends BaseSupportFragment implements TicketView, SharePopup.ShareListener{
    /**
     * Despite its name, this is a TextView. It shows the coupon amount, a fixed text, or the
     * success message.
     */
    @BindView(R.id.iv_offer_img)
    TextView ticketImg;
    @BindView(R.id.tv_offer_title)
    TextView ticketTitle;
    @BindView(R.id.tv_offer_station)
    TextView ticketAddress;
    @BindView(R.id.tv_offer_time)
    TextView ticketTime;
    @BindView(R.id.known)
    TextView getTicket;
    @BindView(R.id.offer_attention)
    TextView attention;
    @BindView(R.id.tv_money_y)
    TextView yuanS;
    /**
     * The background image, swapped between the money, share and success drawables as the state
     * changes.
     */
    @BindView(R.id.bg_money)
    ImageView cl;
    @BindView(R.id.usage)
    TextView uage;

    private View rootView;

    /**
     * Set by showTicket before the dialog is shown. If it is null, bindTicketIfPresent leaves the
     * layout's defaults.
     */
    private OfferDialogResponse.DataBean ticket;

    @Inject
    TicketPresenter presenter;

    /**
     * Turns the offer views into a success state. The image becomes the success background, the
     * title and range notice are hidden, and the station line becomes a validity label above the
     * start and end dates. The dates are formatted as yyyy.MM.dd and joined with "~".
     */
    @Override
    public void onTicketReceived(ReceiveTicketResponse ticket) {
        ReceiveTicketResponse.DataBean data = ticket.getData();
        cl.setImageResource(R.drawable.bg_got_success);
        yuanS.setText("");
        ticketImg.setText("领取成功");
        ticketTitle.setVisibility(View.INVISIBLE);
        getTicket.setText(R.string.confirm);
        attention.setVisibility(View.INVISIBLE);
        ticketAddress.setText("使用期限");
        String start = LogUtil.formatDate(data.getStartTime(),"yyyy.MM.dd");
        String end = LogUtil.formatDate(data.getEndTime(),"yyyy.MM.dd");
        ticketTime.setText(start+"~"+end);
        // This replaces the click listener the binding set on the same view, so later taps only
        // dismiss instead of going through onClick again.
        getTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be injected before attachView dereferences it.
        getSupportFragmentComponent().inject(this);
        presenter.attachView(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar and keeps the dialog open on outside taps, so it closes only
        // through the close, confirm or share paths.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        rootView = inflater.inflate(R.layout.dialog_offer_ticket, container, true);
        ButterKnife.bind(this, rootView);
        // Runs after ButterKnife.bind, because bindTicket writes to the bound views.
        bindTicketIfPresent();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void bindTicketIfPresent() {
        if (ticket != null) {
            bindTicket(ticket);
        }
    }

    private void bindTicket(OfferDialogResponse.DataBean ticket) {
        OfferDialogResponse.DataBean.ActBean act = ticket.getAct();
        ticketTitle.setText(act.getActName());
        ticketAddress.setText(act.getStationNameStr());
        String start = LogUtil.formatDate(act.getActStart(),"yyyy.MM.dd");
        String end = LogUtil.formatDate(act.getActEnd(),"yyyy.MM.dd");
        ticketTime.setText(start+"~"+end);
        // Obtain type 1 shows a receive button. Any other type shows a share button and a tappable
        // usage note. A budget type of 0 shows a fixed amount; voucherMoney is parsed as an
        // integer and divided by 100, so "1500" becomes 15.0. Any other budget type shows a fixed
        // text, or hides the amount when sharing.
        if (act.getObtainType() == 1) {
            uage.setVisibility(View.GONE);
            cl.setImageResource(R.drawable.bg_money);
            getTicket.setText(R.string.got);
            String content;
            if (act.getBudgetType()==0) {
                content = getString(R.string.yuans,Integer.parseInt(act.getVoucherMoney()) / 100f);
            }else {
                yuanS.setVisibility(View.GONE);
                content = "随机";
            }
            ticketImg.setText(content);
        } else {
            getTicket.setText(R.string.share);
            if (act.getBudgetType()==0) {
                cl.setImageResource(R.drawable.bg_money);
                String money = getString(R.string.yuans,Integer.parseInt(act.getVoucherMoney()) / 100f);
                ticketImg.setText(money);
            }else {
                cl.setImageResource(R.drawable.bg_share);
                yuanS.setVisibility(View.INVISIBLE);
                ticketImg.setVisibility(View.INVISIBLE);
            }
            uage.setVisibility(View.VISIBLE);
            // Tapping the usage note opens a plain AlertDialog with the share info text and a
            // single button that only closes it.
            uage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.share_info)
                            .setTitle("使用说明")
                            .setPositiveButton("确定",null)
                            .create()
                            .show();
                }
            });
        }
        // Filled for every obtain type, from the apply range described below.
        attention.setText(describeApplyRange(act.getApplyRange()));
    }

    /**
     * Range 1 maps to the charge limit text, 2 to the months text, and any other value, 0
     * included, to the monthsS text.
     */
    private String describeApplyRange(int applyRange) {
        switch (applyRange) {
            case 1:
                return getContext().getString(R.string.charge_limit);
            case 2:
                return getContext().getString(R.string.months);
            default:
                return getContext().getString(R.string.monthsS);
        }
    }

    /**
     * The offer is stored even when the method returns early. An already-showing dialog keeps the
     * new offer for clicks but does not refresh its views. Both isAdded and the tag lookup are
     * checked so a second instance is not added under "ticket".
     */
    public void showTicket(FragmentManager fragmentManager, OfferDialogResponse.DataBean ticket) {
        this.ticket = ticket;
        if (isVisible()) {
            return;
        }
        if (isAdded() || fragmentManager.findFragmentByTag("ticket") != null) {
            return;
        }
        show(fragmentManager, "ticket");
    }

    /**
     * The window attributes are set on every resume, before super, making the dialog full-screen
     * and centred over a transparent background.
     */
    @Override
    public void onResume() {
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent);
        super.onResume();
    }

    /**
     * Created lazily on the first share tap. Its coupon id is set only at that first creation.
     */
    private SharePopup sharePopup;

    private void showSharePopup(View view) {
        if (sharePopup == null) {
            sharePopup = new SharePopup(getActivity());
            sharePopup.setListener(this);
            sharePopup.setCouponId(ticket.getAct().getId());
        }
        sharePopup.showAt(view);
    }

    @OnClick({R.id.iv_close, R.id.known})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.known:
                // Obtain type 0 opens the share popup anchored to this fragment's root view. Any
                // other type asks the presenter to receive the coupon by the activity id, which
                // later drives onTicketReceived.
                if (ticket.getAct().getObtainType() == 0) {
                    showSharePopup(getView());
                } else {
                    presenter.receiveTicket(ticket.getAct().getId());
                }
                break;

            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Called back by SharePopup with the chosen channel. The share is reported to the presenter
     * before the dialog closes.
     */
    @Override
    public void onShare(int channel) {
        presenter.addShare(channel);
        dismiss();
    }
}
