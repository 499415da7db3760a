/*
 * Shows purchasable charging packages in a RecyclerView, drawn from three sources that each append
 * to four parallel lists (price, time, valid days, type code), so one index describes one row.
 * Semicolon-separated strings feed types 4 and 6, and merchant time cards feed type 7, which also
 * store a rule id and merchant id under a "time_price" key. Binding reads the lists by position
 * and tags views with that position or key. The click handlers read the tags back to report the
 * row, or the card's merchant id, to a PurchaseListener, and only one row at a time is
 * highlighted.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse;
import com.chinamobile.iot.easiercharger.util.HtmlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.PurchaseHolder>{

	/**
	 * The four lists are appended in step by the add methods and never shrunk, so index i of each
	 * belongs to row i; the size of prices is the item count.
	 */
	private ArrayList<String> prices = new ArrayList<>();
	private ArrayList<String> times = new ArrayList<>();
	private ArrayList<String> validDays = new ArrayList<>();
	private ArrayList<Integer> types = new ArrayList<>();

	/**
	 * Maps "initialTime_price" to a time card's ids; two cards with the same time and price share
	 * a key, and the later put replaces the earlier one.
	 */
	private HashMap<String, CardRef> cards = new HashMap<>(5);
    /**
     * The row layout last highlighted, shared by all holders so that a new selection can restore
     * the previous row's background.
     */
    View selectedView;
    private Context context;
	PurchaseListener listener;

    public PurchaseAdapter(Context context){
        this.context = context;
    }

    /**
     * Parses "time,price[,days]" entries separated by semicolons; for "10,500,30;5,300" it adds
     * rows with times 10 and 5, prices 500 and 300, and days 30 and 0, all with type 6. Input that
     * HtmlUtils.isEmpty rejects adds nothing, an entry with fewer than two fields throws, and a
     * third field that is not an integer throws NumberFormatException.
     */
    public void addParsedItems(String format, boolean realUser){
        if(HtmlUtils.isEmpty(format))
            return;
        String[] items = format.split(";");
        for(String item: items){
            String[] attrs = item.split(",");
            prices.add(attrs[1]);
            times.add(attrs[0]);
            // A third field is round-tripped through an int, so "030" is stored as "30"; a missing
            // one stores "0", which binding shows as having no time limit.
            if(attrs.length == 3)
                validDays.add(Integer.parseInt(attrs[2]) + "");
            else
                validDays.add("0");

            types.add(6);
        }
    }

    /**
     * Splits the same way as addParsedItems, but the field order is "days,price,time", so
     * "30,500,10" adds 30 days, price 500 and time 10 with type 4; each entry needs three fields.
     */
    public void addNormalItems(String toBeparsed) {
        if(HtmlUtils.isEmpty(toBeparsed))
            return;
        String[] items = toBeparsed.split(";");
        for(String item: items){
            String[] attrs = item.split(",");
            prices.add(attrs[1]);
            times.add(attrs[2]);
            validDays.add(attrs[0]);

            types.add(4);
        }
    }

    public void addTimeCards(List<MyMonCardResponse.DetailsBean.MerchantTimeCard> timeCards){
        // Throws on a null list; an empty one adds nothing.
        if(timeCards.size() == 0)
            return;
        for(MyMonCardResponse.DetailsBean.MerchantTimeCard item: timeCards) {
            // A card with status 0 adds neither a row nor a map entry.
            if(item.getStatus() == 0)
                continue;

            types.add(7);

            prices.add(item.getPrice() + "");
            validDays.add(item.getPeriodOfValidity() + "");
            times.add(item.getInitialTime() + "");

            // This key matches the tag that onBindViewHolder sets on the attention view, which is
            // how a click on that view finds this card's merchant id.
            cards.put(item.getInitialTime() + "_" + item.getPrice(), new CardRef(item.getRuleId(), item.getMchId()));
        }
    }

	public void setListener(PurchaseListener listener) {
		this.listener = listener;
	}

	@Override
    public PurchaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycle_purchase, parent, false);
        return new PurchaseHolder(v);
    }

    @Override
    public void onBindViewHolder(PurchaseHolder holder, int position) {
        // The price string is parsed and divided by 100 before formatting, so "500" is passed as
        // 5.0.
        holder.moneyView.setText(context.getString(R.string.month_price, Float.parseFloat(prices.get(position))/100));
        holder.hoursView.setText(context.getString(R.string.hour, times.get(position)));
        // The row click handler reads this position tag to pick the list entries, so it must be
        // set on every bind.
        holder.hoursView.setTag(position);
        // A value of "0" gets a fixed no-limit label; any other value is put into the month_len
        // string.
        String days = "0".equals(validDays.get(position)) ? "无使用期限" :context.getString(R.string.month_len, validDays.get(position));
        holder.daysView.setText(days);
        // Type 4 gets the normal-package label, and types 6 and 7 both get the time-card label.
        String type = types.get(position) == 4 ?  "普通套餐" : "时长卡套餐";
        holder.typeView.setText(type);
        // Only time cards show the attention view; other rows clear its tag so a reused holder
        // cannot keep a stale card key.
        if(types.get(position) == 7){
        	holder.attentionView.setVisibility(View.VISIBLE);
        	holder.attentionView.setTag(times.get(position)+"_"+prices.get(position));
		} else {
			holder.attentionView.setVisibility(View.GONE);
			holder.attentionView.setTag(null);
		}
    }

	/**
	 * Returns null when no time card was stored under the key.
	 */
	public Integer findRuleId(String key) {
		CardRef cardRef = cards.get(key);
		if(cardRef == null)
			return null;

		return cardRef.ruleId;
	}

	@Override
    public int getItemCount() {
        return prices.size();
    }

    class PurchaseHolder extends RecyclerView.ViewHolder
    {
        TextView moneyView, hoursView, daysView, typeView, attentionView;
        RelativeLayout itemLayout;
        public PurchaseHolder(View itemView) {
            super(itemView);
            moneyView = itemView.findViewById(R.id.tv_money);
            hoursView = itemView.findViewById(R.id.tv_hours);
            daysView = itemView.findViewById(R.id.tv_days);
            attentionView = itemView.findViewById(R.id.tv_attention);
            itemLayout = itemView.findViewById(R.id.layout);
            typeView = itemView.findViewById(R.id.tv_type);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                	// The row is highlighted even when no listener is set.
                	selectItem(view);
                	if(getOuter().listener != null){
                		int pos = (int) hoursView.getTag();
                		// The argument order follows PurchaseListener: valid days, price, time,
                		// type.
                		getOuter().listener.onPurchaseClick(validDays.get(pos), prices.get(pos), times.get(pos), types.get(pos));
					}
                }
            });

            attentionView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(getOuter().listener != null){
						String key = (String) attentionView.getTag();

						CardRef cardRef = cards.get(key);

						// A key that matches no card reports null to the listener.
						getOuter().listener.onAttentionClick(cardRef == null? null : cardRef.mchId);
					}
				}
			});
        }

        /**
         * Padding is read first and reapplied after each background change, since setting a
         * background drawable can replace a view's padding; the previous selection gets this row's
         * padding as well.
         */
        private void selectItem(View v) {
            int paddingTop = itemLayout.getPaddingTop();
            int paddingLeft = itemLayout.getPaddingLeft();
            int paddingRight = itemLayout.getPaddingRight();
            int paddingBottom = itemLayout.getPaddingBottom();

            if (selectedView != null) {
                selectedView.setBackgroundResource(R.drawable.recycle_bg_recharger_unclick);
                selectedView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }

            selectedView = itemLayout;
            itemLayout.setBackgroundResource(R.drawable.recycle_bg_recahrge_clcked);
            selectedView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

		final PurchaseAdapter getOuter() {
			return PurchaseAdapter.this;
		}
	}

    public interface PurchaseListener{
    	void onPurchaseClick(String month, String money, String hours, int type);
    	void onAttentionClick(Integer mchId);
	}

	/**
	 * Holds the rule id and merchant id of one time card, read by findRuleId and by the attention
	 * click.
	 */
	static class CardRef{
    	int ruleId;
    	int mchId;

		public CardRef(int ruleId, int mchId) {
			this.ruleId = ruleId;
			this.mchId = mchId;
		}
	}
}
