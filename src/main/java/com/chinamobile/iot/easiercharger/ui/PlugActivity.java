/*
 * Shows one station's details and a four-column grid of its plugs, then starts charging from a
 * tapped plug. onCreate binds the views, attaches both presenters and asks the detail presenter
 * for the station named by the staid, lng and lat extras. Results come back through
 * showStationDetail and showPlugs. A tap on a free plug asks the plug presenter for that plug, and
 * showPlugInfo passes the plug's fields to ChargeActivity as intent extras.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.StationPlugAdapter;
import com.chinamobile.iot.easiercharger.bean.ResponsePlugInfo;
import com.chinamobile.iot.easiercharger.bean.ResponseStationDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseStationPlugs;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.stationdetail.PlugInfoPresenter;
import com.chinamobile.iot.easiercharger.ui.stationdetail.PlugInfoView;
import com.chinamobile.iot.easiercharger.ui.stationdetail.StationDetailPresenter;
import com.chinamobile.iot.easiercharger.ui.stationdetail.StationDetailView;
import com.chinamobile.iot.easiercharger.util.HtmlUtils;
import com.chinamobile.iot.easiercharger.util.RoundedTransformation;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

/**
 * Station detail above its plugs. The detail presenter polls the station and its plugs every
 * plug_detail_refresh_time seconds; tapping a free plug looks it up and opens the charge screen.
 */
public class PlugActivity extends ToolbarBaseActivity implements StationDetailView, PlugInfoView,
        StationPlugAdapter.OnPlugClickListener {

    /**
     * ButterKnife fills these fields in onCreate, so they are null before bind runs.
     */
    @BindView(R.id.tv_site_name)
    TextView mTvSiteName;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.niv_site_image)
    ImageView mNivSiteImage;
    @BindView(R.id.tv_adaptor_number)
    TextView mTvAdaptorNumber;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_service_fee)
    TextView mTvServiceFee;
    @BindView(R.id.tv_power)
    TextView mTvPower;
    @BindView(R.id.tv_site_position)
    TextView mTvSitePosition;
    @BindView(R.id.recycler)
    EasyRecyclerView mRecyclerView;

    /**
     * Both presenters are package-visible so the activity component can set them. inject must run
     * before attachView.
     */
    PlugInfoPresenter mPlugPresenter;
    StationDetailPresenter mDetailPresenter;

    private StationPlugAdapter mAdapter;

    private void initViews() {
        mAdapter = new StationPlugAdapter(this);
        mAdapter.setOnPlugClickListener(this);
        // Four plugs per row. The progress view shows until showPlugs or showPlugsError replaces
        // it.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapterWithProgress(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plug);
        setTitle(R.string.detail);
        getActivityComponent().inject(this);
        // bind must come before initViews, which uses mRecyclerView.
        ButterKnife.bind(this);
        initViews();
        mDetailPresenter.attachView(this);
        mPlugPresenter.attachView(this);

        // The map passes the distance in whole metres; the station detail replaces the rest.
        Intent intent = getIntent();
        // A missing distance extra shows 0.
        mTvDistance.setText(getString(R.string.station_list_distance, "" + intent.getIntExtra("distance", 0)));
        // The coordinates are passed on as the strings received, and a missing extra arrives as
        // null.
        mDetailPresenter.loadStationDetail(intent.getStringExtra("staid"), intent.getStringExtra("lng"),
                intent.getStringExtra("lat"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDetailPresenter.detachView();
        mPlugPresenter.detachView();
    }

    @Override
    public void showStationDetail(ResponseStationDetail bean) {
        ResponseStationDetail.DetailBean detail = bean.getDetail();
        mTvSiteName.setText(detail.getTitle());
        mTvSitePosition.setText(detail.getAddress());
        mTvAdaptorNumber.setText(HtmlUtils.formatHtml(this, R.string.map_popup_charge_port_count,
                detail.getBlug(), detail.getIdle()));
        // Fees are shown with two decimals in the device locale. For example, 1.5 becomes 1.50, or
        // 1,50 where a comma is the decimal mark.
        mTvPrice.setText(HtmlUtils.formatHtml(this, R.string.station_elec_price,
                String.format(Locale.getDefault(), "%.2f", detail.getPrice())));
        mTvServiceFee.setText(HtmlUtils.formatHtml(this, R.string.station_popup_server_price,
                String.format(Locale.getDefault(), "%.2f", detail.getService())));
        mTvPower.setText(HtmlUtils.formatHtml(this, R.string.station_popup_elec_price, detail.getMidPower(),
                detail.getPrice(), detail.getMidPower(), detail.getMaxPrice()));
        // An empty image address loads Uri.EMPTY rather than parsing an empty string. The
        // placeholder shows while the image loads, and the failure image shows if the load fails.
        Picasso.with(getApplicationContext())
                .load(TextUtils.isEmpty(detail.getImg()) ? Uri.EMPTY : Uri.parse(detail.getImg()))
                .placeholder(R.drawable.default_loading_site_image)
                .error(R.drawable.default_failed_site_image)
                .transform(new RoundedTransformation(5, 0))
                .into(mNivSiteImage);
    }

    @Override
    public void showPlugs(List<ResponseStationPlugs.DetailBean.Plug> plugList) {
        mRecyclerView.showRecycler();
        // Clearing first makes each answer replace the grid, so repeated polls never add duplicate
        // plugs.
        mAdapter.clear();
        mAdapter.addAll(plugList);
    }

    @Override
    public void showPlugsError() {
        // Only the grid switches to its error view; the station details stay as they were last
        // shown.
        mRecyclerView.showError();
    }

    @Override
    public void onPlugClick(int status, String id) {
        // Only a free plug (status 0) can be charged; the pgType "1" is the typed-number path.
        if (status == 0) {
            // Without a token the user is sent to login and the plug is not looked up.
            if (TextUtils.isEmpty(MyApp.getInstance().getToken())) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            mPlugPresenter.loadPlugInfo(id, "1");
        } else if (status == 1) {
            showToastRes(R.string.plug_detail_busy);
        } else {
            showToastRes(R.string.plug_detail_fault);
        }
    }

    /**
     * Same extras as the scanner's charge intent.
     */
    @Override
    public void showPlugInfo(ResponsePlugInfo.DetailBean detailBean, String pgNum) {
        Intent intent = new Intent(this, ChargeActivity.class);
        intent.putExtra("pgnum", pgNum);
        intent.putExtra("staname", detailBean.getStaname());
        intent.putExtra("status", detailBean.getStatus());
        intent.putExtra("staid", detailBean.getStationId());
        intent.putExtra("disId", detailBean.getActId());
        intent.putExtra("t_type", detailBean.getActType());
        intent.putExtra("isgot", detailBean.isDirectGet());
        intent.putExtra("typed", detailBean.getObtainType());
        intent.putExtra("content", detailBean.getRemark());
        // card_type is true only when packageUser equals 1; any other value sends false.
        intent.putExtra("card_type", detailBean.getPackageUser() == 1);
        intent.putExtra("MONTHCAR", detailBean.getIsMonthlyCard());
        intent.putExtra("timesc", detailBean.getIsTimeCard());
        intent.putExtra("charge_status_refresh_time", detailBean.getTimeCardRestTotal());
        // monthUser is left out for stations of type 1, so the charge screen sees no such extra
        // there.
        if (detailBean.getStationType() != 1) {
            intent.putExtra("monthUser", detailBean.getIsMonthlyUser());
        }
        startActivity(intent);
    }

    /**
     * Load errors leave the screen unchanged.
     */
    @Override
    public void showLoadError() {
    }
}
