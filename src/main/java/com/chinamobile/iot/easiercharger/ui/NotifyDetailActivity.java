/*
 * Shows one category of notification messages, chosen by the "mode" intent extra, and pages them
 * in through NotifyViewModel. onCreate fetches the view model, initView builds the toolbar, list
 * and adapter and wires observers, then a first loadPage(mode, 0) runs. Each loaded list arrives
 * through LiveData and is added to the adapter. The adapter's own LiveData for link and parameter
 * taps opens other screens. The right toolbar button toggles the editing flag, and leaving edit
 * mode asks for confirmation before deleting the selected ids.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.NotifyRecyclerAdapter;
import com.chinamobile.iot.easiercharger.bean.RespNotifyDetail;
import com.chinamobile.iot.easiercharger.ui.base.BaseVModel;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.w0.NotifyViewModel;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.chinamobile.iot.easiercharger.view.ConfirmDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import kotlin.Unit;

public class NotifyDetailActivity extends ToolbarBaseActivity {
    private EasyRecyclerView recyclerView;
    private NotifyRecyclerAdapter adapter;
    private NotifyViewModel viewModel;

    private int mode;
    private boolean editing;
    private ConfirmDialog deleteDialog;

    // Title shown for each message category
    private static ArrayMap<Integer, String> MODE_TITLES = new ArrayMap<>();

    static {
        MODE_TITLES.put(3, "告警消息");
        MODE_TITLES.put(1, "订单通知");
        MODE_TITLES.put(0, "小易消息");
        MODE_TITLES.put(2, "套餐及时长卡消息");
    }
    /**
     * Mode 0 reads a different LiveData (getXyMsgs) from every other mode (getNotifyDetails). In
     * both cases each emitted list is added to the adapter rather than replacing it, which is why
     * loadData clears the adapter first.
     */
    private void observeData() {
        if (mode != 0) {
            viewModel.getNotifyDetails().observe(this, infos -> adapter.addAll(infos));
        } else {
            viewModel.getXyMsgs().observe(this, infos -> adapter.addAll(infos));
        }
        adapter.getParamsLiveData().observe(this, map -> openRecharge(map));
        adapter.getLinkLiveData().observe(this, link -> openTradeDetail(link));
    }


    private void initView() {
        // Defaults to 0 when the extra is absent, which selects the getXyMsgs list and leaves out
        // the edit button.
        mode = getIntent().getIntExtra("mode", 0);

        setTitle(MODE_TITLES.get(mode));
        // Only non-zero modes get the edit/delete button, so mode 0 messages cannot be selected
        // for deletion here.
        if (mode != 0) {
            setRightButton(getString(R.string.del_edit), (view) -> onEditClick(view));
        }

        recyclerView = findViewById(R.id.recycle);
        LogUtil.log(recyclerView.getRecyclerView().toString());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new NotifyRecyclerAdapter(this, mode);
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.recycler_item_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreClick() {

            }

            @Override
            public void onMoreShow() {
                // Showing the "more" footer asks for another page with second argument 1, as
                // loadData does. onCreate passes 0 and onDestroy passes the item count;
                // NotifyViewModel decides what the value means.
                viewModel.loadPage(mode, 1);
            }
        });
        adapter.setNoMore(R.layout.recycler_item_nomore);
        adapter.setError(R.layout.recycler_item_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorClick() {
                // Tapping the error footer starts over from the first page.
                loadData();
            }

            @Override
            public void onErrorShow() {

            }
        });
        recyclerView.setRefreshListener(() -> {
            loadData();
        });

        observeData();
    }

    private void loadData() {
        // The page counter is reset before clearing so that the next loadPage starts from the
        // beginning.
        viewModel.setPage(0);
        adapter.clear();
        viewModel.loadPage(mode, 1);
    }
    private void showDeleteDialog() {
        // The dialog is built once and reused. Its cancel callback sets select mode from editing,
        // which onEditClick has already flipped to false before calling here, so cancelling leaves
        // selection mode.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(this, R.string.del,
                    false, (x) ->deleteMessages(x));
            deleteDialog.setOnCancel(() -> {
                adapter.setSelectMode(editing);
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            });
        }
        deleteDialog.showWithValue(1);
    }

    /**
     * Runs when the confirm dialog is accepted; the int argument is not used. With no selected ids
     * nothing is sent, but select mode is still switched off because editing is false at this
     * point.
     */
    private Unit deleteMessages(int value) {
        String ids = adapter.getSelectedIds();
        if (!TextUtils.isEmpty(ids)) {
            // One-shot observer added before deleteNotify so it can see the resulting status. It
            // removes itself after its first value, and status 1 clears the selection.
            viewModel.getStatus().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if (integer == 1) {
                      adapter.deselectAll();
                    }
                    viewModel.getStatus().removeObserver(this);
                }
            });
            viewModel.deleteNotify(ids);
        }
        adapter.setSelectMode(editing);
        return Unit.INSTANCE;
    }

    @Override
    public BaseVModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fetched before super.onCreate so getViewModel already returns a non-null model while the
        // superclass's onCreate runs.
        viewModel = new ViewModelProvider(this).get(NotifyViewModel.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_detail);
        // initView must run before loadPage: it reads mode and creates the adapter that the
        // observers feed.
        initView();
        viewModel.loadPage(mode, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destruction, the adapter's current item count is passed as the second loadPage
        // argument.
        viewModel.loadPage(mode, adapter.getCount());
    }

    private void openTradeDetail(RespNotifyDetail.MessageLinkListBean link) {
        // Only link type 3 opens trade details, keyed by the bill number; other types do nothing.
        if (link.getLinkType() == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("billSn", link.getBillNum());
            startActivityWithExtras(bundle, TradeOutDetailActivity.class);
        }
    }

    private void openRecharge(ArrayMap<String, String> map) {
        // Acts only when the map's mode is "1". staid goes through Integer.parseInt, so a missing
        // or non-numeric value throws NumberFormatException.
        if ("1".equals(map.get("mode"))) {
            Bundle bundle = new Bundle();
            bundle.putString("staname", map.get("staname"));
            bundle.putInt("staid", Integer.parseInt(map.get("staid")));
            startActivityWithExtras(bundle, RechargerMCActivity.class);
        }
    }

    private void onEditClick(View view) {
        // The flag flips first. Entering edit mode turns on selection and relabels the button.
        // Leaving it shows the delete confirmation, whose accept and cancel paths both turn
        // selection off.
        editing = !editing;
        setRightTextRes(editing ? R.string.msg_delete_del : R.string.del_edit);
        if (editing) {
            adapter.setSelectMode(editing);
            adapter.notifyDataSetChanged();
        } else {
            showDeleteDialog();
        }
    }
}
