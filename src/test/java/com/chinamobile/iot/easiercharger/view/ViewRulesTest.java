/*
 * Robolectric tests fix what three display parts show for given input: the text ChargeProgressView
 * draws, the rows PurchaseAdapter builds from rule strings and time cards, and the row
 * ChargeRecordAdapter fills for one charge record. Views are drawn onto a bitmap, and LEGACY
 * graphics lets the ShadowCanvas record the drawn text. Adapter rows are created against a bare
 * FrameLayout, bound, and read back through their TextViews.
 */
package com.chinamobile.iot.easiercharger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.ChargeRecordAdapter;
import com.chinamobile.iot.easiercharger.adapter.PurchaseAdapter;
import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse.DetailsBean.MerchantTimeCard;
import com.chinamobile.iot.easiercharger.module.ChargeRecord;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.util.Arrays;

/** The rules of the custom views and adapters that carry logic. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ViewRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();

    /**
     * Layout gives the view a 400x400 size before it draws. The canvas shadow keeps each drawText
     * call in order, so event 0 is the first text drawn.
     */
    private static ShadowCanvas draw(View view) {
        view.layout(0, 0, 400, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    /**
     * An id that is missing from the row, or is not a TextView, throws here.
     */
    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void progressShowsTheRemainingTimeOfATimedChargeAndTheElapsedTimeOfAnOpenOne() {
        ChargeProgressView view = new ChargeProgressView(context);
        assertEquals("not started: the empty dial, no text", 0, draw(view).getTextHistoryCount());
        view.setWorkMode(1);
        view.setValueType(1);
        // With max 120 and current 30, value type 1 shows the remainder 120 - 30 = 90 as 01:30,
        // and value type 0 below shows the 30 itself as 00:30.
        view.setMaxValue(120);
        view.setCurrentValue(30);
        assertEquals("01:30", draw(view).getDrawnTextEvent(0).text);
        view.setValueType(0);
        assertEquals("00:30", draw(view).getDrawnTextEvent(0).text);
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void purchaseItemsComeFromTheStationsRules() {
        PurchaseAdapter adapter = new PurchaseAdapter(context);
        adapter.addParsedItems("20,2000,90;10,1100", false);
        adapter.addTimeCards(Arrays.asList(
                gson.fromJson("{ruleId:501,mchId:2001,price:2500,initialTime:30,periodOfValidity:60,status:1}", MerchantTimeCard.class),
                gson.fromJson("{ruleId:502,mchId:2001,price:900,initialTime:5,periodOfValidity:60,status:0}", MerchantTimeCard.class)));
        adapter.addNormalItems("1,3000,4");
        // Two parsed items, card 501 and one normal item make four rows; card 501's key joins its
        // initialTime and price as 30_2500.
        assertEquals("a card of status 0 gets no row", 4, adapter.getItemCount());
        assertEquals(Integer.valueOf(501), adapter.findRuleId("30_2500"));
        assertNull(adapter.findRuleId("5_900"));

        // The raw type lets the test call createViewHolder and bindViewHolder directly. One holder
        // is rebound to rows 1, 2 and 3, so each check reads the row just bound.
        RecyclerView.Adapter raw = adapter;
        RecyclerView.ViewHolder row = raw.createViewHolder(new FrameLayout(context), 0);
        raw.bindViewHolder(row, 1);
        // Row 1 is the parsed item 10,1100, and its price 1100 shows as 11.00.
        assertEquals("11.00 yuan", text(row, R.id.tv_money));
        assertEquals("无使用期限", text(row, R.id.tv_days));
        assertEquals("时长卡套餐", text(row, R.id.tv_type));
        raw.bindViewHolder(row, 2);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_attention).getVisibility());
        raw.bindViewHolder(row, 3);
        assertEquals("4 hours", text(row, R.id.tv_hours));
        assertEquals("普通套餐", text(row, R.id.tv_type));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void chargeRecordShowsPaidBillsInGreenAndHidesTheSumOfARunningOne() {
        ChargeRecordAdapter adapter = new ChargeRecordAdapter(context, null);
        BaseViewHolder<ChargeRecord> row = adapter.OnCreateViewHolder(new FrameLayout(context), 0);
        row.setData(gson.fromJson("{orderStatus:'已支付',billCost:'3.5',chargeDuration:135,"
                + "createTime:'2020-01-02 08:30:15'}", ChargeRecord.class));
        TextView status = row.itemView.findViewById(R.id.tv_is_pay);
        assertEquals(Color.GREEN, status.getCurrentTextColor());
        // 135 gives 2 h 15 min (2 x 60 + 15). The createTime is split into a date and a time; the
        // time keeps a leading space and drops the seconds.
        assertEquals("2 h 15 min", text(row, R.id.tv_durion));
        assertEquals("2020-01-02", text(row, R.id.tv_charging_date));
        assertEquals(" 08:30", text(row, R.id.tv_time));

        // The same holder is rebound to a running order with no bill, so the colour and the
        // amount's visibility must be reset rather than kept from the paid record.
        row.setData(gson.fromJson("{orderStatus:'充电中',chargeDuration:5}", ChargeRecord.class));
        assertEquals(Color.RED, status.getCurrentTextColor());
        assertEquals(View.INVISIBLE, row.itemView.findViewById(R.id.tv_amount).getVisibility());
    }
}
