/*
 * Lists recharge tickets and lets the user pick at most one. A caller can preselect a ticket by
 * passing its voucher id joined with its id to setSelectedKey; binding then checks the matching
 * row and remembers its icon. A click toggles the selection and drops that key, and
 * getSelectedTicket returns the ticket stored on the checked icon's tag. Rows of type 2 show an
 * amount, and all other types show a discount.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.TicketItem;

import java.util.Locale;

public class TicketAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<TicketItem>{

    /**
     * The voucher id plus id of the ticket to check on bind, compared ignoring case; null once the
     * user clicks a row.
     */
    private String selectedKey;

    /**
     * The check icon of the chosen row; its tag is the TicketItem bound to it.
     */
    private ImageView selectedView = null;

    public TicketAdapter(Context context) {
        super(context);
    }

    public TicketItem getSelectedTicket(){
        if(selectedView == null)
            return null;
        return (TicketItem) selectedView.getTag();
    }

	@Override
	public TicketAdapter.TicketHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
    	//inflate your layout and pass it to view holder
		View view = LayoutInflater.from(getContext()).inflate(R.layout.recycle_recharge_ticket, parent, false);
		return new TicketHolder(view);
	}

	@Override
	public int getViewType(int position) {
		// Each position gets its own view type, so holders are pooled per position and a recycled
		// holder comes back with the same ticket, which keeps its icon state valid.
		return position;
	}

	public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    class TicketHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<TicketItem> {
		//get your recycle_item_view related view object
        ImageView checkIcon = (ImageView) $(R.id.iv_select);
        TextView moneyView = (TextView) $(R.id.textView5);
        TextView titleView = (TextView) $(R.id.title);
        ImageView moneyBadge = (ImageView) $(R.id.imageView11);
        TextView timeView = (TextView) $(R.id.time);
        ImageView background = (ImageView) $(R.id.imageView9);
        TextView discountView = (TextView) $(R.id.textView3);

        public TicketHolder(View view) {
			super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked icon is checked first and the old one unchecked after; when both
                    // are the same icon it ends unchecked and the selection becomes null, so a
                    // second click deselects.
                    checkIcon.setImageResource(R.drawable.ic_circle_select);
                    if(selectedView!= null)
                        selectedView.setImageResource(R.drawable.ic_circle);
                    selectedView = selectedView == checkIcon ? null : checkIcon;
                    // Clearing the key stops later binds from overriding the user's choice.
                    selectedKey = null;
                }
            });
		}

		@Override
		public void setData(TicketItem ticketItem) {
			//set data to your view.

            if(selectedKey != null){
                // While a key is set, every bind redraws the icon; without one, the icon keeps
                // whatever state a click left on it.
                if ((ticketItem.getVoucherId() + ticketItem.getId()).equalsIgnoreCase(selectedKey)){
                    selectedView = checkIcon;
                    checkIcon.setImageResource(R.drawable.ic_circle_select);
                }else
                    checkIcon.setImageResource(R.drawable.ic_circle);
            }
            // getSelectedTicket reads this tag back from the selected icon.
            checkIcon.setTag(ticketItem);


            if(ticketItem.getType() == 2) {
                background.setImageResource(R.drawable.bg_item_ticket);
                moneyView.setText(ticketItem.getMoney());
                moneyBadge.setVisibility(View.VISIBLE);
                discountView.setVisibility(View.GONE);
            }else{
                moneyBadge.setVisibility(View.GONE);
                discountView.setVisibility(View.VISIBLE);
                // The discount is divided by ten and shown with one decimal, so 85 becomes "8.5".
                moneyView.setText(String.format(Locale.getDefault(), "%.1f", ticketItem.getDiscount()/10f));
                background.setImageResource(R.drawable.bg_discount);
            }

            titleView.setText(ticketItem.getTitle());
            timeView.setText(ticketItem.getTime());
		}

		final TicketAdapter getOuter() {
			return TicketAdapter.this;
		}
	}
}
