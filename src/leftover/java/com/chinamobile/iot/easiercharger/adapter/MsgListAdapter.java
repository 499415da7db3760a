/*
 * Shows a list of brief messages in a RecyclerView, with an edit mode in which each row shows a
 * check box for multi-selection. The adapter keeps the caller's list and a set of selected
 * messages. Row check boxes, setSelectedItem, selectedAll and cancelSelectedAll all write to that
 * set, and onBindViewHolder reads it back to check each box. Outside edit mode, taps and long
 * presses go to an OnItemClickListener; in edit mode a tap toggles the row's box instead.
 */
package com.chinamobile.iot.easiercharger.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.db.BriefMsg;
import com.chinamobile.iot.easiercharger.utils.Util;
import com.chinamobile.iot.iotlibs.views.DotImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.MyHolder> {

    /**
     * The caller's list itself is held, so positions passed to setSelectedItem and to listener
     * callbacks index straight into it.
     */
    final List<BriefMsg> msgs;
    /**
     * Messages created today show hour:minute; older ones show a two-digit year/month/day date.
     */
    private final SimpleDateFormat todaySdf = new SimpleDateFormat("HH:mm");
    private final SimpleDateFormat otherDaySdf = new SimpleDateFormat("yy/MM/dd");
    /**
     * The selection is a set, so selecting the same message twice keeps one entry. It survives
     * rebinds and is emptied on every setEditMode call.
     */
    private final HashSet<BriefMsg> selectedMsg = new HashSet<>();
    OnItemClickListener listener;
    private boolean editMode;

    /**
     * Builds a new list from the set, so callers can change it without touching the selection. Its
     * order follows the set's iteration, not the message list.
     */
    public List<BriefMsg> getSelectedMsg() {
        List<BriefMsg> selMsg = new ArrayList<>();
        for (BriefMsg msg : selectedMsg) {
            selMsg.add(msg);
        }

        return selMsg;
    }

    public boolean getEditMode() {
        return editMode;
    }

    public void setEditMode(boolean mode) {
        // The selection is cleared even when the mode does not change, but rows are only redrawn
        // when it does.
        boolean m = editMode;
        // cleanup all select message
        selectedMsg.clear();
        if (m != mode) {
            editMode = mode;
            notifyDataSetChanged();
        }
    }

    /**
     * Adds the message at this position to the selection and redraws every row so its box shows as
     * checked.
     */
    public void setSelectedItem(int position) {
        selectedMsg.add(msgs.get(position));
        notifyDataSetChanged();
    }

    public int getSelectedMsgCount() {
        return selectedMsg.size();
    }

    public void selectedAll() {
        selectedMsg.clear();
        selectedMsg.addAll(msgs);
        // select all message
        notifyDataSetChanged();
    }

    public void cancelSelectedAll() {
        // cancel select message
        selectedMsg.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);

        void onItemSelected(int position, boolean isCheck);
    }

    public MsgListAdapter(@NonNull List<BriefMsg> msgs) {
        this.msgs = msgs;
        editMode = false;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MyHolder(inflater.inflate(R.layout.msg_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        BriefMsg msg = msgs.get(position);
        int type = msg.getType();
        // The holder's message must be set before setChecked below, because setChecked fires the
        // box's change listener, which adds or removes the holder's current message from the
        // selection.
        holder.setBriefMsg(msg);
        holder.icon.setImageResource(Util.msgTypeIconMapper(type));
        holder.mainHeaderView.setText(Util.msgTypeTxtMapper(type));
        holder.subHeaderView.setText(msg.getSummery());

        Date date = msg.getCreateTime();
        // Compares the day of the year and the year of now against the creation time. Both must
        // match, so the same day number in another year falls to the date format; a message from
        // earlier today shows as, for example, 09:30.
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        int todayYear = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        int msgDay = calendar.get(Calendar.DAY_OF_YEAR);
        int msgYear = calendar.get(Calendar.YEAR);

        if (today == msgDay && todayYear == msgYear) {
            holder.timeView.setText(todaySdf.format(date));
        } else {
            holder.timeView.setText(otherDaySdf.format(date));
        }

        if (editMode) {
            holder.selectedBox.setVisibility(View.VISIBLE);
            if (selectedMsg.contains(msg)) {
                holder.selectedBox.setChecked(true);
            } else {
                holder.selectedBox.setChecked(false);
            }
        } else {
            holder.selectedBox.setVisibility(View.GONE);
        }

        // Unread messages get a dot on the icon and an activated summary line.
        if (msg.getUnread()) {
            holder.icon.showDot(true);
            holder.subHeaderView.setActivated(true);
        } else {
            holder.icon.showDot(false);
            holder.subHeaderView.setActivated(false);
        }


    }

    @Override
    public int getItemCount() {
        return msgs.size();
    }

    /**
     * An inner holder, so its listeners can read the adapter's editMode, listener and selection
     * set.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private final DotImageView icon;
        private final TextView mainHeaderView, timeView, subHeaderView;
        private CheckBox selectedBox;
        private BriefMsg msg;

        MyHolder(View view) {
            super(view);
            // In edit mode a tap toggles the check box, whose change listener then updates the
            // selection. While no listener is set, taps do nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (editMode) {
                            selectedBox.toggle();
                        } else {
                            listener.onItemClick(getAdapterPosition());
                        }
                    }
                }
            });

            // Long presses are only reported outside edit mode. Returning false leaves the press
            // unconsumed.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null && !editMode) {
                        listener.onItemLongClick(getAdapterPosition());
                    }
                    return false;
                }
            });

            icon = (DotImageView) view.findViewById(R.id.icon);
            mainHeaderView = (TextView) view.findViewById(R.id.main_header);
            timeView = (TextView) view.findViewById(R.id.create_time);
            subHeaderView = (TextView) view.findViewById(R.id.sub_header);
            selectedBox = (CheckBox) view.findViewById(R.id.selected);

            // Keeps the shared selection set in step with the box, using the message most recently
            // bound to this holder, then reports the adapter position.
            selectedBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedMsg.add(msg);
                    } else {
                        selectedMsg.remove(msg);
                    }

                    if (listener != null) {
                        listener.onItemSelected(getAdapterPosition(), isChecked);
                    }
                }
            });
        }

        public void setBriefMsg(BriefMsg msg) {
            this.msg = msg;
        }

        public BriefMsg getBriefMsg() {
            return msg;
        }
    }
}
