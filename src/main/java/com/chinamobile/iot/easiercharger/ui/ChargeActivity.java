/*
 * Runs the charge-confirmation screen for one station and plug. onCreate reads the station, plug
 * and coupon extras, sets up a three-column grid of charge-time options with a header, then asks
 * the monthly presenter for card details. When they arrive in onDetailsLoaded, the station prices
 * are stored, the balance line and the right-hand action button are set from the monthly card
 * state, and a footer with station and price text is added. Picking a time opens a confirm or
 * manual-hours dialog. Once charging starts, a pre-recharge dialog leads to the recharge screen,
 * and an OK result from either recharge screen closes this one.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.ChargeTimeAdapter;
import com.chinamobile.iot.easiercharger.bean.ChargeTimeBean;
import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse;
import com.chinamobile.iot.easiercharger.bean.ResponsePlugInfo;
import com.chinamobile.iot.easiercharger.bean.ResponseStartCharge;
import com.chinamobile.iot.easiercharger.util.HtmlUtils;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargersInListActivity;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyPresenter;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyView;
import com.chinamobile.iot.easiercharger.view.BaseChargeDialog;
import com.chinamobile.iot.easiercharger.view.ConfirmChargeDialogFragment;
import com.chinamobile.iot.easiercharger.view.ManualSelectedTimeDialogFragment;
import com.chinamobile.iot.easiercharger.view.PreRechargeDialogFragment;
import com.chinamobile.iot.easiercharger.view.SharePopup;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 功能：充电页面
 */
public class ChargeActivity extends ToolbarBaseActivity implements MonthlyView,
    ChargeTimeAdapter.OnTimeSelectListener, BaseChargeDialog.ChargeStartListener,
    PreRechargeDialogFragment.PreRechargeListener, BaseChargeDialog.DismissListener,
    SharePopup.ShareListener, MonthlyView.DetailsCallback {

  @BindView(R.id.right)
  TextView right;
  @BindView(R.id.recycler)
  EasyRecyclerView mRecyclerView;
  @BindView(R.id.rest_money)
  TextView mRestMoney;
  @BindView(R.id.tv_avalible)
  TextView chargeTime;
  @BindView(R.id.tv_zero_charge)
  TextView zeroCharge;
  @BindView(R.id.tv_ticket_action)
  TextView ticketAction;
  @BindView(R.id.rl_has_ticket)
  RelativeLayout ticketLayout;
  private HeaderView header;
  private ChargeTimeAdapter timeAdapter;

  /**
   * Chooses what goNext does: 1 opens the charger list, 2 or 3 open the monthly recharge screen,
   * and the initial 0 does nothing; it is assigned only in updateMonthlyStatus.
   */
  private int actionState;
  /**
   * Coupon text from the intent when t_type is 0; the footer shows it with the station name.
   */
  private String content;

  /**
   * Set true in onDetailsLoaded when there is no refresh time and no time or monthly cards; it is
   * never reset, and with staType 2 it turns every time pick into the pay prompt.
   */
  private boolean noCards;
  private boolean cardType;
  /**
   * Station type from the loaded details: 1 can lead to the no-monthly-rules state, and 2 changes
   * the no-card text and gates time picks through noCards.
   */
  private int staType;
  private int staId;
  /**
   * Station prices from onDetailsLoaded; getPriceText overwrites price, midPower and maxPrice from
   * the ladder lists each time it runs.
   */
  private double price;
  private double serviceFee;
  private Integer midPower;
  private double maxPrice;
  private String ladderPrice;
  private String ladderPower;
  private String staTag;
  private int startTime;
  private String pgNum;
  private String staName;
  /**
   * Defaults to 1 when the intent has no timesc; only scale 1 lets refreshTime be shown as the
   * remaining balance.
   */
  private int timeScale;

  /**
   * Passed to the charge dialogs via setChargeInfo; formatTotalTime or formatMonthlyRemain create
   * it on first use, so it stays null if neither has run.
   */
  private TimeInfo timeInfo;
  private SharePopup shareDialog;
  /**
   * Coupon id from the intent; 0 means no coupon, so handleIntent leaves the ticket row alone.
   */
  private int disId = 0;

  private AlertDialog payDialog;

  private ResponsePlugInfo.DetailBean.Bean monthUser;// 月卡状态

  MonthlyPresenter monthlyPresenter;
  /**
   * Remaining minutes passed in the intent, 0 when absent.
   */
  private Integer refreshTime;
  private Integer monthlyDiscount;

  /**
   * Carries the monthly card's remaining minutes and days to the charge dialog; the activity's
   * formatters fill it.
   */
  public static class TimeInfo {

    int totalMinutes;
    int daysLeft;

    public int getDaysLeft() {
      return daysLeft;
    }

    public int getTotalMinutes() {
      return totalMinutes;
    }
  }

  /**
   * Builds tiered price text from the comma lists, where price i applies between power i and power
   * i+1. For powers 0,200,500 and prices 1.0,1.5,2.0 it gives below 200 at 1.0, 200 to 500 at 1.5
   * and above 500 at 2.0, and it also sets price 1.0, maxPrice 2.0 and midPower 500. The power
   * list needs at least as many entries as the price list, or the indexing throws.
   */
  private String getPriceText() {
    if (HtmlUtils.isEmpty(ladderPower) || HtmlUtils.isEmpty(ladderPrice)) {
      return "";
    }
    StringBuffer buffer = new StringBuffer();
    String[] splitPower = ladderPower.split(",");
    String[] splitPrice = ladderPrice.split(",");
    maxPrice = Double.parseDouble(splitPrice[splitPrice.length - 1]);
    midPower = Integer.parseInt(splitPower[splitPower.length - 1]);
    price = Double.parseDouble(splitPrice[0]);
    // A single price has no tiers, so the one-price template is used.
    if (splitPrice.length == 1) {
      return getString(R.string.adaptor_station_price_one, splitPrice[0]);
    }
    buffer.append(
        getString(R.string.adaptor_station_price_below, splitPower[1], splitPrice[0]));
    for (int i = 1; i < splitPrice.length - 1; i++) {
      buffer.append(getString(R.string.adaptor_station_price_mid, splitPower[i], splitPower[i + 1],
          splitPrice[i]));
    }
    buffer.append(getString(R.string.adaptor_station_price_above,
        splitPower[splitPrice.length - 1], splitPrice[splitPrice.length - 1]));

    return buffer.toString();
  }

  /**
   * Request code 60 lets onActivityResult close this screen once the monthly recharge returns OK;
   * the charger-list path finishes at once instead.
   */
  private void goNext() {
    switch (actionState) {
      case 2:
      case 3:
        Bundle bundle = new Bundle();
        bundle.putInt("staid", staId);
        bundle.putString("staname", staName);
        startActivityForResultWithExtras(bundle, RechargerMCActivity.class, 60);
        break;
      case 1:
        startActivity(new Intent(this, ChargersInListActivity.class));
        finish();
        break;
    }
  }

  /**
   * The popup is built once, so its coupon id is disId as read in onCreate; later calls only show
   * it again over the window's root view.
   */
  private void showShareDialog(){
    if (shareDialog == null) {
      shareDialog = new SharePopup(this);
      shareDialog.setListener(this);
      shareDialog.setCouponId(disId);
    }
    shareDialog.showAt(getWindow().getDecorView().getRootView());
  }

  /**
   * Records the minutes in timeInfo and returns a label: 45 gives the minutes text with 45, and
   * 150 gives the hours text with 2, because the division truncates.
   */
  private String formatTotalTime(int totalTime) {
    if (timeInfo == null) {
      timeInfo = new TimeInfo();
    }
    timeInfo.totalMinutes = totalTime;
    if (totalTime < 60) {
      return getString(R.string.total_charge_min, totalTime);
    }
    return getString(R.string.total_charge_hours, totalTime / 60);
  }

  /**
   * The dialog is built once and reused. It cannot be cancelled, so the user must pick a button,
   * and both buttons refresh the list so that the option unchecked in onTimeSelected redraws;
   * buying also runs goNext.
   */
  private void showPayDialog(final int position) {
    if (payDialog == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(R.string.pay_content);
      builder.setCancelable(false);
      builder.setPositiveButton("去购买", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          timeAdapter.notifyDataSetChanged();
          goNext();
        }
      });
      builder.setNegativeButton(R.string.back, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          timeAdapter.notifyDataSetChanged();
        }
      });
      payDialog = builder.show();
    }
    payDialog.show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Closes only on RESULT_OK from request 60 (monthly recharge) or 50 (recharge after starting a
    // charge); && binds tighter than ||, so any other result or code returns early.
    if (resultCode != RESULT_OK
        || (requestCode != 60)
        && (requestCode != 50)) {
      return;
    }
    finish();
  }

  @OnClick({R.id.right})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.right:
        goNext();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_charge);
    // Views must be bound before handleIntent uses ticketAction and ticketLayout, and the
    // presenter must be injected before attachView.
    ButterKnife.bind(this);
    setTitle(R.string.charge_confirm);
    getActivityComponent().inject(this);
    monthlyPresenter.attachView(this);
    Intent intent = getIntent();
    staId = intent.getIntExtra("staid", 0);
    cardType = intent.getBooleanExtra("card_type", false);
    pgNum = intent.getStringExtra("pgnum");
    staName = intent.getStringExtra("staname");
    timeAdapter = new ChargeTimeAdapter(this);
    timeAdapter.setOnTimeSelectListener(this);
    GridLayoutManager manager = new GridLayoutManager(this, 3);
    // The span lookup lets the header and footer span all three columns.
    manager.setSpanSizeLookup(timeAdapter.obtainGridSpanSizeLookUp(3));
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setAdapterWithProgress(timeAdapter);
    refreshTime = intent.getIntExtra("charge_status_refresh_time", 0);
    timeScale = intent.getIntExtra("timesc", 1);
    // disId must be read before handleIntent, which returns at once when it is 0.
    disId = intent.getIntExtra("disId", 0);
    handleIntent(intent);

    HeaderView view = header = new HeaderView();
    timeAdapter.addHeader(view);
    // Results come back through onDetailsLoaded, which fills in the prices, the status and the
    // footer.
    monthlyPresenter.loadCard(staId,this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with attachView in onCreate.
    monthlyPresenter.detachView();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * Sets up the coupon row. t_type 0 only stores the coupon text, while t_type 1 shows a share
   * button when typed is 0, or else a receive button when the coupon is not yet got; the receive
   * button hides the row once the presenter reports done. Other cases leave the row as the layout
   * has it.
   */
  private void handleIntent(Intent intent){
    if (disId == 0) {
      return;
    }
    int tType;
    tType = intent.getIntExtra("t_type", 0);
    if (tType == 0) {
      content = intent.getStringExtra("content");
    } else if (tType == 1) {
      // 有优惠券，根据是否已领取确定按钮状态
      int typed = intent.getIntExtra("typed",0);
      boolean isGot = intent.getBooleanExtra("isgot",false);
      // 已经领取不显示按钮布局
      if (typed == 0 ) {
       ticketAction.setText("分享");
        ticketLayout.setVisibility(View.VISIBLE);
        ticketAction.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showShareDialog();
          }
        });
      } else if (!isGot) {
        ticketAction.setText("领取");
        ticketLayout.setVisibility(View.VISIBLE);
        ticketAction.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            monthlyPresenter.receiveTicket(disId, new MonthlyView.DoneCallback() {
              @Override
              public void onDone() {
                ticketLayout.setVisibility(View.GONE);
              }
            });
          }
        });
      }
    }
  }
  /**
   * 选择充电时长，类型有两种，按次和按时
   *
   * @param time :将要充电的时间或次
   * @param position :在充电模式列表位置
   */
  @Override
  public void onTimeSelected(ChargeTimeBean time, int position) {
    // On a type-2 station with no cards, the pick is undone and the pay prompt is shown instead of
    // a charge dialog.
    if (staType == 2 && noCards) {
      time.setChecked(false);
      showPayDialog(position);
      return;
    }
    BaseChargeDialog dialog;
    // Type-1 options are fixed: the chosen value times 60 becomes startTime, so 2 gives 120. Other
    // options open the manual-hours dialog with 0 as the start time.
    if (time.getType() == 1) {
      dialog = new ConfirmChargeDialogFragment();
      dialog.setTipsEnabled(cardType);
      startTime = time.getTime() * 60;
      dialog.setChargeParams(staId, position, price, serviceFee, pgNum, startTime, midPower,
          maxPrice, disId, this);
    } else {
      ManualSelectedTimeDialogFragment fragment = new ManualSelectedTimeDialogFragment();
      dialog = fragment;
      // discountIndex is set in onDetailsLoaded; a pick made before the details arrive leaves the
      // cap at 0.
      fragment.setMaxHours(discountIndex);
      dialog.setTipsEnabled(cardType);
      fragment.onHourChanged(time.getTime());
      dialog.setChargeParams(staId, position, price, serviceFee, pgNum, 0, midPower, maxPrice,
          disId, this);
    }
    dialog.setChargeStartListener(this);
    // getPriceText runs after setChargeParams, so the price, midPower and maxPrice it sets are not
    // part of this dialog's charge parameters.
    dialog.setTipText(getPriceText());
    // timeInfo may be null here when no monthly card was formatted.
    dialog.setChargeInfo(timeInfo);
    dialog.show(getSupportFragmentManager(), "tag");
  }

  @Override
  public void onShare(int disCouId) {
    monthlyPresenter.addShare(disCouId);
    // The coupon row is hidden once the share is handed to the presenter.
    ticketLayout.setVisibility(View.GONE);
  }

  @Override
  public void onDismissed(int position) {
    // Clears the checked state of the option whose dialog closed, so the grid redraws it
    // unselected.
    timeAdapter.getItem(position).setChecked(false);
    timeAdapter.notifyDataSetChanged();
  }

  /**
   * Hour cap for the manual-hours dialog, computed by the adapter from price and staTag.
   */
  int discountIndex;

  /**
   * Sets the balance line, the action button and actionState from the station type and the
   * monthUser extra. A type-1 station not on time scale 1 and without monthly rules shows the
   * no-monthly state with state 1. Otherwise, with no monthUser, a nonzero refreshTime on scale 1
   * shows remaining minutes with state 3, and any other case offers a package with state 2. With a
   * monthUser it uses state 3 and shows the card's days or minutes. staType and monthlyDiscount
   * must be set first, as onDetailsLoaded does.
   */
  private void updateMonthlyStatus(MyMonCardResponse.DetailsBean body) {//更新月卡状态
    if (staType == 1 && timeScale != 1) {
      if (body.getStation().getMerchantTimecardRules() == null) {
        actionState = 1;
        mRestMoney.setText(getString(R.string.station_no_mon));
        mRestMoney.setTextColor(
            getResources().getColor(R.color.trade_detail_left_txt_color));
        right.setCompoundDrawablesWithIntrinsicBounds(
            getResources().getDrawable(R.drawable.ic_search1), null, null, null);
        right.setText(getString(R.string.query_m_sta));
        return;
      }
    }
    mRestMoney.setTextColor(Color.parseColor("#A5B70A"));
    monthUser = getIntent().getParcelableExtra("monthUser");
    if (monthUser == null) {
      if (timeScale == 1 && refreshTime != 0) {
        // Up to 720 minutes (12 hours) the HTML leave_time template is used; longer balances are
        // shown as plain text.
        if (refreshTime <= 12 * 60) {
          mRestMoney.setText(Html.fromHtml(getString(R.string.leave_time, "" + refreshTime)));
          mRestMoney.append("分钟");
        } else {
          mRestMoney.setText("剩余时长" + refreshTime + "分钟");
        }
        actionState = 3;
        right.setCompoundDrawablesWithIntrinsicBounds(
            getResources().getDrawable(R.drawable.ic_pay), null, null, null);
        right.setText(getString(R.string.recharge_card));
        return;
      }
      actionState = 2;
      if (staType != 2) {
        mRestMoney.setText(getString(R.string.no_month));
      } else {
        mRestMoney.setText(getString(R.string.please_pay));
      }
      right.setCompoundDrawablesWithIntrinsicBounds(
          getResources().getDrawable(R.drawable.ic_pcar), null, null, null);
      right.setText(getString(R.string.purchase_package));
    } else {
      actionState = 3;
      right.setCompoundDrawablesWithIntrinsicBounds(
          getResources().getDrawable(R.drawable.ic_pay), null, null, null);
      right.setText(getString(R.string.recharge_card));
      // formatMonthlyRemain must run before the next line, because it creates timeInfo and sets
      // daysLeft; if the end date fails to parse, daysLeft keeps its old value and the text is
      // empty.
      String monthRemainStr = formatMonthlyRemain(monthUser);
      if (timeInfo.daysLeft < 30) {
        //剩余天数
        mRestMoney.setText(Html.fromHtml(monthRemainStr));
      } else {//剩余时间
        // Called for its side effect: stores the minutes in timeInfo for the charge dialog.
        formatTotalTime(monthUser.getMonthlyTime());
        mRestMoney.setText(monthRemainStr);
      }
      // Whole hours come from integer division: 779 minutes gives 12 and takes the HTML branch,
      // while 780 gives 13.
      if (monthUser.getMonthlyTime() / 60 <= 12) {
        //月包内部展示
        String leaveTime = getString(R.string.leave_time,
            formatTotalTime(monthUser.getMonthlyTime()));
        chargeTime.setText(Html.fromHtml(leaveTime));
        // A discount such as 85 is shown as 8.5; 0 and 100 show no label.
        if (monthlyDiscount != 0 && monthlyDiscount != 100) {
          String s = getString(R.string.zero_charge, (float) monthlyDiscount / 10);
          zeroCharge.setText(s);
          zeroCharge.setVisibility(View.VISIBLE);
        }
      } else {
        String leaveTime1 = getString(R.string.leave_time1,
            formatTotalTime(monthUser.getMonthlyTime()));
        chargeTime.setText(leaveTime1);
      }
    }
  }


  /**
   * 记录开始充电时间
   */
  @Override
  public void onChargeStarted(ResponseStartCharge.DataBean bean, int chargeTime) {
    // Replaces the start time chosen in onTimeSelected with the one the dialog reports, and
    // onConfirm passes this value on.
    startTime = chargeTime;
    PreRechargeDialogFragment dialog = new PreRechargeDialogFragment();
    dialog.setCallback(this);
    dialog.show(getSupportFragmentManager(), "tag", bean);
  }

  /**
   * 确认充值
   * 跳转到充值页面
   *
   * @param data 数据包
   */
  @Override
  public void onConfirm(ResponseStartCharge.DataBean data) {
    // Request code 50 lets onActivityResult close this screen after an OK recharge.
    Bundle bundle = new Bundle();
    bundle.putInt("amount", data.getPreFee());
    bundle.putInt("disId", data.getActId());
    bundle.putString("discontent", data.getActRemark());
    bundle.putString("distitle",data.getActName());
    // The discount amount is scaled by 0.01, so 250 becomes 2.5.
    bundle.putFloat("discount", data.getDiscountAmount() * 0.01f);
    bundle.putString("pgnum", pgNum);
    bundle.putInt("staid", staId);
    bundle.putInt("startTime", startTime);
    bundle.putInt("pay_type", 5);
    startActivityForResultWithExtras(bundle, RechargerActivity.class,
        50);
  }

  /**
   * 获取包月信息,并更新信息
   *
   * @param body 包月返回的实体类
   */
  @Override
  public void onDetailsLoaded(MyMonCardResponse.DetailsBean body) {
    // Station fields are copied before updateMonthlyStatus reads staType and monthlyDiscount, and
    // before price and staTag feed discountIndex.
    MyMonCardResponse.DetailsBean.Station station = body.getStation();
    staType = station.getStaType();
    monthlyDiscount = station.getMonthlyDiscount();
    price = station.getStaprice();
    serviceFee = station.getStaservice();
    midPower = station.getStamidpower();
    maxPrice = station.getStamaxprice();
    ladderPrice = station.getLadderPrice();
    ladderPower = station.getLadderPower();
    staTag = station.getStatag();
    updateMonthlyStatus(body);
    discountIndex = timeAdapter.getDiscountIndex(price, staTag);
    // The footer is added only once the details exist, so its binding reads the loaded prices.
    timeAdapter.addFooter(new FooterView());
    timeAdapter.notifyDataSetChanged();
    // noCards needs no refresh time and both card lists null or empty.
    if (refreshTime <= 0 && (body.getTimeCards() == null || body.getTimeCards().size() == 0) && (
        body.getMonthlyCards() == null || body.getMonthlyCards().size() == 0)) {
      noCards = true;
    }
  }

  // 格式化剩余时间，单位月卡
  private String formatMonthlyRemain(ResponsePlugInfo.DetailBean.Bean monthUser) {
    // The end date is read as local midnight plus one day, so the whole end day counts. The
    // remaining milliseconds become whole days, truncated, and then 1 is added: with the end date
    // tomorrow and the time now noon, 36 hours left gives 1 day, stored as 2, and an expired card
    // stores 1. Fewer than 30 days uses month_card_time2, otherwise month_card_time3.
    if (timeInfo == null) {
      timeInfo = new TimeInfo();
    }
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    try {
      long curTime = new Date().getTime();
      long lastTime = simpleDateFormat.parse(monthUser.getMonthlyEnd()).getTime() + 1000 * 60 * 60
          * 24;
      long leftTime = lastTime - curTime;
      if (leftTime <= 0) {
        timeInfo.daysLeft = 0;
      } else {
        leftTime /= 1000;
        timeInfo.daysLeft = (int) (leftTime / (3600 * 24));
      }
      timeInfo.daysLeft += 1;
      if (timeInfo.daysLeft < 30) {
        //剩余天数
        return getString(R.string.month_card_time2, timeInfo.daysLeft);
      } else {//剩余时间
        return getString(R.string.month_card_time3, timeInfo.daysLeft);
      }
    } catch (ParseException e) {
      e.printStackTrace();
      LogUtil.log(ChargeActivity.class.getName());
    }
    return "";
  }

  /**
   * Header row of the time grid; it is static because it reads nothing from the activity, and
   * ButterKnife binds its fields after inflating.
   */
  static class HeaderView implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.ItemView {

    @BindView(R.id.monthly_status)
    TextView mMonthlyStatus;
    @BindView(R.id.monthly)
    LinearLayout mMonthly;

    @Override
    public View onCreateView(ViewGroup parent) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.charge_recycler_header, parent, false);
      ButterKnife.bind(this, view);
      return view;
    }

    @Override
    public void onBindView(View headerView) {

    }
  }

  /**
   * Non-static so that binding can read the activity's station name, coupon text, plug number and
   * prices as they are when the row is bound.
   */
  class FooterView implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.ItemView {

    @BindView(R.id.tv_site_name)
    TextView mTvSiteName;
    @BindView(R.id.tv_adaptor_id)
    TextView mTvAdaptorId;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_service)
    TextView mTvService;

    @Override
    public View onCreateView(ViewGroup parent) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.charge_recycler_footer, parent, false);
      ButterKnife.bind(this, view);
      return view;
    }

    @Override
    public void onBindView(View headerView) {
      if (HtmlUtils.isEmpty(content)) {
        String str = getString(R.string.adaptor_station_name, staName);
        mTvSiteName.setText(str);
      } else {
        String str1 = getString(R.string.adaptor_station_name1, staName, content);
        mTvSiteName.setText(Html.fromHtml(str1));
      }

      mTvSiteName.setText(
          HtmlUtils.formatHtml(getString(R.string.adaptor_station_name), staName, content));
      mTvAdaptorId.setText(
          HtmlUtils.formatHtml(getString(R.string.adaptor_serial_number), pgNum));
      // Without a power ladder, the flat template shows midPower, price, midPower again, maxPrice
      // and the service fee; with one, getPriceText builds the tiers and also updates price,
      // midPower and maxPrice.
      if (TextUtils.isEmpty(ladderPower)) {
        mTvPrice.setText(HtmlUtils.formatHtml(ChargeActivity.this,
            R.string.adaptor_station_price, midPower, price, midPower, maxPrice, serviceFee));
      } else {
        mTvPrice.setText(getPriceText());
      }
      mTvService.setText(
          HtmlUtils.formatHtml(ChargeActivity.this, R.string.tv_service, serviceFee));
    }
  }
}
