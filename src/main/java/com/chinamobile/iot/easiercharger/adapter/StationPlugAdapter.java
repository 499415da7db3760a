/*
 * Shows a station's charging plugs in a RecyclerView, one row per plug. PlugViewHolder's setData
 * shows the plug code styled by its status and the plug number below it. Each bind attaches a
 * click handler to the plug code view that reports the plug's status and number to the
 * OnPlugClickListener set on the adapter. The listener is read at click time, so it can be set or
 * replaced after rows are bound.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.common.Constants;
import com.chinamobile.iot.easiercharger.bean.ResponseStationPlugs;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class StationPlugAdapter extends RecyclerArrayAdapter<ResponseStationPlugs.DetailBean.Plug> {

    private OnPlugClickListener listener;

    public StationPlugAdapter(Context context) {
        super(context);
    }

    public void setOnPlugClickListener(OnPlugClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used for inflating, and the row is added by RecyclerView rather
        // than here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_plug_info, parent, false);
        return new PlugViewHolder(view);
    }

    @Override
    public void OnBindViewHolder(final BaseViewHolder holder, final int position) {
        super.OnBindViewHolder(holder, position);
        ((PlugViewHolder) holder).mTvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's current adapter position at tap time rather than the bound
                // position, so the reported plug follows the row after items shift; mObjects is
                // the adapter's backing list.
                if (listener != null) {
                    listener.onPlugClick(mObjects.get(holder.getAdapterPosition()).getPgstatus(), mObjects.get(holder.getAdapterPosition()).getPgnum());
                }
            }
        });
    }

    public interface OnPlugClickListener{
        void onPlugClick(int status, String id);
    }

    static class PlugViewHolder extends BaseViewHolder<ResponseStationPlugs.DetailBean.Plug> {
        @BindView(R.id.tv_image)
        TextView mTvImage;
        @BindView(R.id.tv_id)
        TextView mTvId;

        public PlugViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ResponseStationPlugs.DetailBean.Plug data) {
            super.setData(data);
            // Taken from the row view because this static holder has no reference to the adapter.
            Context context = itemView.getContext();
            mTvImage.setText(data.getPgcode());
            // Only the three listed states restyle the view; any other status keeps the color and
            // background left from the previously bound plug.
            switch (data.getPgstatus()) {
                case Constants.PLUG_STATE_AVAILABLE: // 空闲
                    mTvImage.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    mTvImage.setBackgroundResource(R.drawable.adaptor_available);
                    break;
                case Constants.PLUG_STATE_UNAVALABLE: // 占用
                    mTvImage.setTextColor(context.getResources().getColor(R.color.colorTxtBrightGrey));
                    mTvImage.setBackgroundResource(R.drawable.adaptor_unavailable);
                    break;
                case Constants.PLUG_STATE_DISABLED: // 故障
                    mTvImage.setTextColor(context.getResources().getColor(R.color.colorTxtBrightGrey));
                    mTvImage.setBackgroundResource(R.drawable.adaptor_disabled);
                    break;
            }
            mTvId.setText(data.getPgnum());
        }
    }
}
