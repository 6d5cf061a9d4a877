/*
 * Implements a four-level bank chooser on one route: provinces (chooseType 1 or any unlisted
 * value), cities of a province (2), banks (3), then branches of a bank in a city (4). Tapping a
 * row at levels 1 to 3 opens a new instance one level deeper, passing the codes it needs. At level
 * 4 tapping marks a single row, and the title bar's "完成" (done) view posts an OrgKeyInfo over
 * EventBus, which makes receiving instances finish. Each loaded list is cached in allBanks so the
 * search box can filter it locally without reloading.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.util.DrawableUtils;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.BankChooseBinding;
import com.calledex.tenderee.organization.bean.BankChooseListBean;
import com.calledex.tenderee.organization.event.OrgKeyInfo;
import com.calledex.tenderee.organization.mvp.contract.BankChooseView;
import com.calledex.tenderee.organization.mvp.model.BankChooseModel;
import com.calledex.tenderee.organization.mvp.presenter.BankChoosePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The same path is built again in initEvent to open the next level, so a change here must be made
 * there too.
 */
@Route(path = "/org/BankChooseActivity")
public class BankChooseActivity extends LoadHelperActivity<BankChoosePresenter, BankChooseListBean> implements BankChooseView {


    /**
     * Assigned inside getContentView. Every method that touches the views assumes it is already
     * non-null.
     */
    BankChooseBinding binding;

    /**
     * Selects the adapter, the loader, the field searched in filterBanks and the row-click action.
     * An absent extra leaves 0, which behaves like 1.
     */
    @Autowired
    int chooseType;

    /**
     * Read only at level 2, as the province whose cities are loaded.
     */
    @Autowired
    String provinceCode;

    /**
     * Used at level 4 for the branch query. Level 3 forwards its own value to level 4 so both
     * codes arrive together.
     */
    @Autowired
    String cityCode;

    /**
     * Together with bankName, this is set only when level 3 opens level 4. It is used for the
     * branch query and is passed back in OrgKeyInfo.
     */
    @Autowired
    String bankCode;

    @Autowired
    String bankName;

    // 缓存当前列表，用于搜索
    private List<BankChooseListBean> allBanks = new ArrayList<>();

    /**
     * Inflates the layout and stores the binding as a side effect of returning the root view.
     */
    @Override
    protected View getContentView() {
        return (binding = BankChooseBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    protected void bindViews() {

    }

    /**
     * Receives each loaded list from the presenter. A copy goes into allBanks so later searches
     * run over the full result, not over whatever the adapter currently shows.
     */
    @Override
    public void showBankList(List<BankChooseListBean> banks) {
        // 保存所有数据用于搜索
        allBanks.clear();
        allBanks.addAll(banks);
        // An index into the previous list would point at an unrelated row in the new one, so the
        // selection is dropped.
        select = -1;
        onDataLoaded(banks);
    }

    @Override
    protected String getTitleText() {
        // Returns null because the title depends on chooseType and is set in initView instead.
        return null;
    }

    /**
     * Maps the level to a row renderer. For example, chooseType 4 gives SelectableBankAdapter,
     * which adds a check mark, and 0 falls through to ProvinceAdapter.
     */
    @Override
    protected BaseQuickAdapter createAdapter() {
        switch (chooseType) {
            case 2:
                return new CityAdapter();
            case 3:
            case 4:
                return new SelectableBankAdapter();
            case 1:
            default:
                return new ProvinceAdapter();
        }
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.listView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /**
     * Installs the same confirm handler as initEvent on the title bar's right view. With a
     * selection it posts OrgKeyInfo(bankCode, bankName, name of the selected row). Without one it
     * warns "请选择开户银行" (choose a bank of account).
     */
    @Override
    protected void reloadContent() {
        getTitleBar().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select != -1) {
                    OrgKeyInfo info = new OrgKeyInfo(bankCode, bankName, adapter.getData().get(select).getBankName());
                    EventBus.getDefault().post(info);
                } else {
                    showWarning("请选择开户银行");
                }
            }
        });
    }

    /**
     * The page argument is ignored because only one page is ever loaded. If the search box has
     * text, the cached list is filtered again instead of calling the presenter. For example, with
     * an empty box at chooseType 2, this loads cities for provinceCode.
     */
    @Override
    protected void loadData(int page) {
        // 如果有搜索关键词，则执行搜索过滤
        if (!TextUtils.isEmpty(binding.searchEdit.getText())) {
            filterBanks(binding.searchEdit.getText().toString());
        } else {
            // 否则调用正常的数据加载
            switch (chooseType) {
                case 2:
                    presenter.loadBankListByNumber(provinceCode);
                    break;
                case 3:
                    presenter.loadBankList();
                    break;
                case 4:
                    presenter.searchBankList(cityCode, bankCode);
                    break;
                case 1:
                default:
                    presenter.loadAllBanks();
                    break;
            }
        }
    }

    /**
     * Returns true so the whole list arrives in a single load, which is why loadData never uses
     * its page number.
     */
    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    /**
     * Returns true; onBankSelected relies on this activity receiving OrgKeyInfo events.
     */
    @Override
    public boolean isEventBusEnabled() {

        return true;
    }

    /**
     * Only level 4 gets the branch title and a black 14dp "完成" TextView as the title bar's right
     * view. The confirm listeners are attached to that right view.
     */
    @Override
    public void initView() {
        super.initView();
        if (chooseType != 4) {
            getTitleBar().setTitleText("选择开户银行");
        } else {
            getTitleBar().setTitleText("选择开户银行支行");
            TextView textView = new TextView(context);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setText("完成");
            getTitleBar().setRightView(textView);
        }
    }

    /**
     * Must run before createAdapter, initView and loadData read chooseType and the codes, because
     * inject is what fills them from the Intent. It also creates the presenter that loadData
     * calls.
     */
    @Override
    public void initListener() {
        ARouter.getInstance().inject(this);
        presenter = new BankChoosePresenter(new BankChooseModel(), this);
    }

    /**
     * Position in the adapter's current data of the checked branch, or -1 when none is checked. It
     * is reset whenever the list contents change.
     */
    int select = -1;

    @Override
    public void initEvent() {
        super.initEvent();
        // Levels 1 to 3 open the next level with the tapped row's code. For example, tapping a
        // city at level 2 opens chooseType 3 with that city's cityCode. Level 4 only toggles the
        // selection.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field rather than the listener's parameter of
                // the same name.
                BankChooseListBean item = BankChooseActivity.this.adapter.getData().get(position);
                switch (chooseType) {
                    case 2:
                        ARouter.getInstance().build("/org/BankChooseActivity")
                                .withInt("chooseType", 3)
                                .withString("cityCode", item.getCityCode())
                                .navigation();
                        break;
                    case 3:
                        // The picked bank's code and name are sent along with this level's own
                        // cityCode, because level 4 needs all three.
                        ARouter.getInstance().build("/org/BankChooseActivity")
                                .withInt("chooseType", 4)
                                .withString("bankCode", item.getBankCode())
                                .withString("bankName", item.getBankName())
                                .withString("cityCode", cityCode)
                                .navigation();
                        break;
                    case 4:
                        selectItem(item, position);
                        break;
                    case 1:
                    default:
                        ARouter.getInstance().build("/org/BankChooseActivity")
                                .withInt("chooseType", 2)
                                .withString("provinceCode", item.getProvinceCode())
                                .navigation();
                        break;
                }
            }
        });


        // Any text change first unchecks the current row, because filtering shifts positions and a
        // stored index would then mark the wrong bank. Empty text restores the cached list and
        // hides the clear button. Other text filters the cache and shows the clear button. The
        // empty or content view then follows the resulting size.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (select != -1) {
                    adapter.getData().get(select).setSelected(false);
                    adapter.notifyItemChanged(select);
                }
                select = -1;
                if (TextUtils.isEmpty(binding.searchEdit.getText())) {
                    adapter.setNewData(allBanks);
                    binding.clearButton.setVisibility(View.GONE);
                } else {
                    filterBanks(binding.searchEdit.getText().toString());
                    binding.clearButton.setVisibility(View.VISIBLE);
                }

                if (adapter.getData().size() == 0) {
                    showEmptyView();
                } else {
                    showContentView();
                }

            }
        });

        // This is the same confirm handler that reloadContent installs. Only level 4 adds a "完成"
        // right view for it.
        getTitleBar().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select != -1) {
                    OrgKeyInfo info = new OrgKeyInfo(bankCode, bankName, adapter.getData().get(select).getBankName());
                    EventBus.getDefault().post(info);
                } else {
                    showWarning("请选择开户银行");
                }
            }
        });

        // Setting empty text fires the watcher above, which restores the full list and hides this
        // button.
        binding.clearButton.setOnClickListener(v -> {
            binding.searchEdit.setText("");
            hideKeyboard();
        });

        // 添加键盘搜索事件监听
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // The search action re-runs the filter on the current text. Every action returns true,
            // so the editor consumes all keyboard actions.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                    filterBanks(binding.searchEdit.getText().toString());
                    return true;
                }
                return true;
            }
        });
    }


    // 搜索过滤方法
    private void filterBanks(String keyword) {
        // Keeps rows whose name for the current level contains the keyword, using case-sensitive
        // String.contains. Rows with a null name are skipped. allBanks itself is never changed.
        // For example, at level 3 the keyword "Bank" keeps every bank whose name contains "Bank",
        // and an empty keyword keeps all rows.
        List<BankChooseListBean> filteredList = new ArrayList<>();
        for (BankChooseListBean bank : allBanks) {
            String name = "";
            switch (chooseType) {
                case 2:
                    name = bank.getCityName();
                    break;
                case 3:
                case 4:
                    name = bank.getBankName();
                    break;
                case 1:
                default:
                    name = bank.getProvinceName();
                    break;
            }
            if (name != null && name.contains(keyword)) {
                filteredList.add(bank);
            }
        }
        onDataLoaded(filteredList);
    }

    /**
     * After the base handling, clears the search box, which resets the list through the watcher,
     * and drops its focus.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        binding.searchEdit.setText("");
        binding.searchEdit.clearFocus();
    }

    /**
     * Any posted OrgKeyInfo closes this screen, so each open chooser level that receives it
     * finishes as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankSelected(OrgKeyInfo info) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single choice: unchecks and redraws the previously checked row, stores the new position,
     * then checks and redraws this one. For example, with row 2 checked, tapping row 5 unchecks 2,
     * checks 5 and sets select to 5. The parameter shadows the field, so this.select is the stored
     * value.
     */
    private void selectItem(BankChooseListBean item, int select) {
        if (this.select != -1) {
            adapter.getData().get(this.select).setSelected(false);
            adapter.notifyItemChanged(this.select);
        }
        this.select = select;
        item.setSelected(true);
        adapter.notifyItemChanged(select);
    }

    /**
     * Every level shares the item_choose_bank row layout. Subclasses only choose which name goes
     * into tv_name.
     */
    static abstract class BankBaseAdapter extends BaseQuickAdapter<BankChooseListBean, BaseViewHolder> {

        public BankBaseAdapter() {
            super(R.layout.item_choose_bank);
        }
    }

    static class ProvinceAdapter extends BankBaseAdapter {

        @Override
        protected void convert(BaseViewHolder helper, BankChooseListBean item) {
            helper.setText(R.id.tv_name, item.getProvinceName());
        }
    }

    static class CityAdapter extends BankBaseAdapter {

        @Override
        protected void convert(BaseViewHolder helper, BankChooseListBean item) {
            helper.setText(R.id.tv_name, item.getCityName());
        }
    }

    /**
     * Loads the check-mark drawable on every bind and tints it with the primary color. The mark is
     * visible only when the item reports isSelected().
     */
    static class SelectableBankAdapter extends BankBaseAdapter {

        @Override
        protected void convert(BaseViewHolder helper, BankChooseListBean item) {
            ImageView imageView = helper.getView(R.id.iv_selected);
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_check_mark, null);
            DrawableUtils.tintDrawable(mContext, drawable, R.color.zzColorPrimary);
            imageView.setImageDrawable(drawable);
            helper.setText(R.id.tv_name, item.getBankName());
            helper.setVisible(R.id.iv_selected, item.isSelected());
        }
    }

}
