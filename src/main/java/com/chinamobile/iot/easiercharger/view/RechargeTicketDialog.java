/*
 * Bottom-anchored dialog fragment that lets the user pick a recharge ticket from a list and report
 * it to a listener. Callers get it through newInstance, fill it with clearTickets and addTickets,
 * then call showDialog, which records the preselected kind and shows the dialog. onCreateView then
 * hands the gathered tickets to the injected adapter. Confirm either passes the adapter's
 * selection, possibly null, to the listener and dismisses, or blocks with a toast when a type-1
 * ticket exists but none is chosen.
 */
package com.chinamobile.iot.easiercharger.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.TicketAdapter;
import com.chinamobile.iot.easiercharger.bean.TicketItem;
import com.chinamobile.iot.easiercharger.ui.base.BaseSupportFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 充值页面-优惠券选择
 */
public class RechargeTicketDialog extends BaseSupportFragment implements RechargeTicketView {

    @BindView(R.id.recycle_ticket)
    EasyRecyclerView recycleTicket;

    @Inject
    TicketAdapter adapter;

    private TicketSelectListener listener;
    /**
     * Filled by addTickets; setupTicketList passes its contents to the adapter each time the view
     * is created.
     */
    private List<TicketItem> tickets = new ArrayList<>();
    /**
     * Key given to the adapter as the initial selection; only showDialog sets it, so it is null if
     * the dialog is shown some other way.
     */
    private String ticketKind;

    /**
     * Returns the dialog typed as its view interface, so callers see only the fill-and-show
     * methods.
     */
    public static RechargeTicketView newInstance(TicketSelectListener listener) {
        RechargeTicketDialog dialog = new RechargeTicketDialog();
        dialog.listener = listener;
        return dialog;
    }

    /**
     * True when at least one ticket has type 1; an empty or null list gives false. The confirm
     * click uses it to decide whether a selection is mandatory.
     */
    private boolean hasDiscountTicket() {

        if (tickets == null || tickets.size() == 0) {
            return false;
        }

        for (TicketItem ticket : tickets) {
            if (ticket.getType() == 1) {
                return true;
            }
        }

        return false;

    }

    /**
     * Must run after ButterKnife.bind, since it uses recycleTicket, and after injection, since it
     * uses adapter. The selected key is set before the adapter is attached and filled.
     */
    private void setupTicketList() {
        adapter.setSelectedKey(ticketKind);
        recycleTicket.setAdapterWithProgress(adapter);
        recycleTicket.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));

        // top spacing above each ticket item
        recycleTicket.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                    RecyclerView.State state) {
                // Only the top offset is set, so every item, including the first, gets 20 pixels
                // above it and nothing on the other sides.
                outRect.top = 20;
            }
        });

        // Clearing first keeps the adapter from holding rows left over from an earlier view of the
        // same fragment.
        adapter.clear(); adapter.addAll(tickets);
    }

    @Override
    public void clearTickets() {
        tickets.clear();
    }

    @Override
    public void addTickets(List<TicketItem> tickets) {
        this.tickets.addAll(tickets);
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm, R.id.usage})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.usage:
                UsageDialog.create(getActivity()).show();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    // With no selection, confirmation is refused only if a type-1 ticket exists;
                    // otherwise a null selection is passed on, so listeners must accept null.
                    // Returning here keeps the dialog open.
                    if (adapter.getSelectedTicket() == null && hasDiscountTicket()) {
                        showToastRes(R.string.must_select);
                        return;
                    }
                    listener.onTicketSelected(adapter.getSelectedTicket());
                }
                // Runs also when no listener is set, so an allowed confirm closes the dialog
                // either way.
                dismiss();
                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, so the adapter field is ready when
        // setupTicketList runs.
        getSupportFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The title feature has to be requested before content is added to the dialog, which is
        // why this is the first step.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Inflated without a parent, so the layout root's own layout parameters are not applied;
        // the window settings in onResume size the dialog instead.
        View view = inflater.inflate(R.layout.dialog_recharge_ticket, null);
        ButterKnife.bind(this, view);
        setupTicketList();
        // Together with setCanceledOnTouchOutside(false) above, neither the back key nor an
        // outside tap closes the dialog; the close and confirm buttons are the user's ways out.
        setCancelable(false);
        return view;
    }

    @Override
    public void onResume() {
        // Applied on each resume: transparent background, anchored to the bottom and stretched to
        // full width, while the height stays as the window already has it.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        super.onResume();
    }

    @Override
    public void showDialog(FragmentManager fm, String kind) {
        // The kind must be stored before show, because the view, and so setupTicketList which
        // reads it, is created only after show is called.
        this.ticketKind = kind;
        show(fm, "payticket");
    }

    public interface TicketSelectListener {

        void onTicketSelected(TicketItem ticket);
    }

    /**
     * Plain dialog with usage notes; the known button dismisses it and touches outside do not.
     */
    static class UsageDialog extends Dialog implements View.OnClickListener {

        public UsageDialog(Context context) {
            super(context);
        }

        public static UsageDialog create(Context context) {
            return new UsageDialog(context);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.known:
                    dismiss();
                    break;
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_usage);

            findViewById(R.id.known).setOnClickListener(this);
            setCanceledOnTouchOutside(false);
        }
    }
}
