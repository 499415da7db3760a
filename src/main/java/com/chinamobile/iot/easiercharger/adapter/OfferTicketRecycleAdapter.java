/*
 * Lists offer activities that hand out vouchers, with a button per row to share for or collect the
 * voucher. setData stores the obtain type on the amount view's tag and the activity id on the
 * button's tag, then sets the button's label, background and enabled state. A button tap reads
 * both tags back and reports them to the registered OnVoucherActionListener, remembering the
 * pressed button; clearSelection later greys that button out and disables it. Only one pressed
 * button is remembered across all rows, and a tap with no listener set does nothing. The arrow
 * toggles the station line as in the other ticket list.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.OfferTicketReponse;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class OfferTicketRecycleAdapter extends RecyclerArrayAdapter<OfferTicketReponse.DataBean.ActListBean> {

    /**
     * Shared by every holder; each reported tap overwrites it, so clearSelection affects only the
     * most recent one.
     */
    private View selectedView;
    public interface OnVoucherActionListener {
        /**
         * 动作触发事件
         * @param obtainType 获取方式
         * @param vid ticket id
         */
        void onVoucherAction(int obtainType, int vid);
    }

    private OnVoucherActionListener listener;
    /**
     * Read only in OnCreateViewHolder, so a change applies to holders created afterwards, not ones
     * already built.
     */
    private boolean hideAvailable;

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.recycle_item_ticket, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        if (hideAvailable) {
            // GONE removes the button's space from the row, unlike INVISIBLE.
            viewHolder.isAvailable.setVisibility(View.GONE);
        }
        return viewHolder;
    }


    public OfferTicketRecycleAdapter(Context context) {
        super(context);
    }

    /**
     * No-op when nothing is selected; otherwise applies the disabled grey style and forgets the
     * view, so a second call does nothing.
     */
    public void clearSelection() {
        if (selectedView!=null) {
            selectedView.setBackgroundResource(R.drawable.shape_got_gray);
            selectedView.setEnabled(false);
            selectedView = null;
        }
    }

    public void setListener(OnVoucherActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    class MyViewHolder extends BaseViewHolder<OfferTicketReponse.DataBean.ActListBean> {
        @BindView(R.id.offer_yuan)
        TextView itemYuan;
        @BindView(R.id.offer_title)
        TextView itemTitle;
        @BindView(R.id.limit_station)
        TextView itemStation;
        @BindView(R.id.offer_time)
        TextView itemTime;
        @BindView(R.id.is_avalible)
        TextView isAvailable;
        @BindView(R.id.imageView7)
        ImageView bg;
        @BindView(R.id.down_fresh)
        ImageView fresh;
        @BindView(R.id.imageView4)
        ImageView ivSymbol;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.is_avalible, R.id.down_fresh})
        public void onClick(View v) {
            int vid = v.getId();
            if (vid == R.id.is_avalible) {
                // Both tags are written by setData, so this depends on the row having been bound;
                // the casts unbox the stored Integer values.
                int btnType = (int) itemYuan.getTag();
                int ticketId = (int) isAvailable.getTag();
                if (listener != null) {
                    // The pressed view is remembered only when someone will be told about it,
                    // keeping clearSelection from touching rows whose tap went nowhere.
                    selectedView = v;
                    listener.onVoucherAction(btnType, ticketId);
                }
            } else if (vid == R.id.down_fresh) {
                toggleStationVisibility();
            }
        }

        private void toggleStationVisibility() {
            if (itemStation.getVisibility()==View.GONE) {
                itemStation.setVisibility(View.VISIBLE);
                fresh.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_up_lash));
            } else {
                itemStation.setVisibility(View.GONE);
                fresh.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_down_lash));
            }
        }

        /**
         * The string is a whole number of cents: "1250" parses to 1250 and becomes 12.5 before
         * formatting; text that is not an integer throws NumberFormatException.
         */
        private void showVoucherMoney(String moneyInCents) {
            int cents = Integer.parseInt(moneyInCents);
            String money = getContext().getString(R.string.yuans, ((float) cents) / 100);
            // The size rule uses the formatted text, so the yuan string resource's extra
            // characters count toward the 4-character limit.
            int ts = money.length() > 4 ? 20 : 30;
            itemYuan.setTextSize(ts);
            itemYuan.setText(money);
            ivSymbol.setVisibility(View.VISIBLE);
            // Replaces the share image background another binding of this recycled row may have
            // set, and the symbol is shown again for the same reason.
            itemYuan.setBackgroundColor(Color.WHITE);
        }

        @Override
        public void setData(OfferTicketReponse.DataBean.ActListBean data) {
            itemTitle.setText(data.getActName());
            itemStation.setText(getContext().getString(R.string.limit_stat, data.getStationNameStr()));
            bg.setImageDrawable(getContext().getResources().getDrawable(getRangeDrawable(data.getApplyRange())));
            itemYuan.setTag(data.getObtainType());
            // Obtain type 0 is the share path: the button is always enabled with the red style,
            // and budget type 0 shows an amount while any other budget type shows the share image
            // with no text.
            if (data.getObtainType() == 0) {
                // 分享得
                isAvailable.setText(R.string.share);
                isAvailable.setBackgroundResource(R.drawable.shape_got_red);
                isAvailable.setEnabled(true);
                if (data.getBudgetType() == 0) {
                    showVoucherMoney(data.getVoucherMoney());
                } else {
                    itemYuan.setBackgroundResource(R.drawable.ic_share_r);
                    itemYuan.setText("");
                    isAvailable.setEnabled(true);
                    ivSymbol.setVisibility(View.GONE);
                }
            } else {
                // Every other obtain type shows the same amount-or-image choice but labels the
                // button as got.
                if (data.getBudgetType() == 0) {
                    showVoucherMoney(data.getVoucherMoney());
                } else {
                    itemYuan.setBackgroundResource(R.drawable.ic_share_r);
                    itemYuan.setText("");
                    ivSymbol.setVisibility(View.GONE);
                }
                isAvailable.setText(R.string.got);
                // Direct-get activities get the grey disabled button; the rest stay red and
                // tappable.
                if (data.isDirectGet()) {
                    isAvailable.setBackgroundResource(R.drawable.shape_got_gray);
                    isAvailable.setEnabled(false);
                } else {
                    isAvailable.setBackgroundResource(R.drawable.shape_got_red);
                    isAvailable.setEnabled(true);
                }
            }
            // The id is stored last, after both branches, so every bound row carries it for
            // onClick.
            isAvailable.setTag(data.getId());
            itemTime.setText(LogUtil.formatDate(data.getActStart(), "yyyy.MM.dd") + "-" + LogUtil.formatDate(data.getActEnd(), "yyyy.MM.dd"));
        }

        /**
         * Range 1 and 2 map to their own images; 0 and any unknown value use the default.
         */
        private int getRangeDrawable(int range) {
            switch (range) {
                case 1:
                    return R.drawable.ic_charge;
                case 2:
                    return R.drawable.ic_month;
                case 0:
                default:
                    return R.drawable.recommend;
            }
        }
    }
}
