package com.lanveza.meet.ui.activity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.CustomerService;
import com.lanveza.meet.common.enums.YesOrNoEnum;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.contract.ActivityMineContactUsContract;
import com.lanveza.meet.presenter.mine.ActivityMineContactUsPresenter;
import com.lanveza.meet.util.ToChatActivityUtil;

import java.util.List;

/**
 * 联系我们：我的专属客服和客服列表，点击客服进入与其的聊天
 */
public class MineContactUsActivity extends BaseActivity<ActivityMineContactUsPresenter> implements ActivityMineContactUsContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_not_provide)
    TextView tvNotProvide;
    @BindView(R.id.ll_general_customer)
    LinearLayout llGeneralCustomer;
    @BindView(R.id.ll_customer_list)
    LinearLayout llCustomerList;

    /**
     * canCustomerServiceProvide 与 notProvideServiceReason，点击客服时使用
     */
    private int canProvide;
    private String notProvideReason;

    @Override
    public int onBindLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("联系我们");
    }

    @Override
    public void initData() {
        mPresenter.loadConfig();
    }

    /**
     * The presenter passes canCustomerServiceProvide, customerServiceList, currentCustomerService,
     * notProvideServiceReason and tips, in that order.
     */
    @Override
    public void loadConfigSuccess(int freeTime, List<CustomerService> customerList, CustomerService generalCustomer, String telephone, String freeTimestr) {
        // By the parameter order, freeTime carries the provide flag and telephone the reason text
        // shown when service is not provided.
        canProvide = freeTime;
        notProvideReason = telephone;
        tvTips.setText(freeTimestr);
        // Any value other than YES shows the reason and blocks opening a chat from every row.
        if (canProvide == YesOrNoEnum.YES.getTypeCode()) {
            tvNotProvide.setVisibility(View.GONE);
        } else {
            tvNotProvide.setVisibility(View.VISIBLE);
            tvNotProvide.setText(notProvideReason);
        }
        // Both containers are cleared first so a reload does not duplicate rows; a null service or
        // list leaves its container empty.
        llGeneralCustomer.removeAllViews();
        if (generalCustomer != null) {
            addCustomerRow(llGeneralCustomer, generalCustomer);
        }
        llCustomerList.removeAllViews();
        if (customerList != null) {
            for (CustomerService customerService : customerList) {
                addCustomerRow(llCustomerList, customerService);
            }
        }
    }

    private void addCustomerRow(LinearLayout parent, CustomerService customerService) {
        // The parent is passed only for layout params; the row is attached by addView below.
        View row = LayoutInflater.from(this).inflate(R.layout.item_contact_us_customer, parent, false);
        AsyncImageView ivAvatar = row.findViewById(R.id.iv_avatar);
        TextView tvNickname = row.findViewById(R.id.tv_nickname);
        TextView tvOnline = row.findViewById(R.id.tv_online);
        ivAvatar.setUrl(customerService.getAvatar()).load();
        tvNickname.setText(customerService.getNickname());
        // Integer.equals is used so a null isOnline shows offline rather than failing on unboxing.
        tvOnline.setText(Integer.valueOf(YesOrNoEnum.YES.getTypeCode()).equals(customerService.getIsOnline()) ? "在线" : "离线");
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time, so rows follow the latest loaded config.
                if (canProvide != YesOrNoEnum.YES.getTypeCode()) {
                    ToastUtil.toastShortMessage(notProvideReason);
                    return;
                }
                ToChatActivityUtil.goWithInfo(MineContactUsActivity.this, customerService.getAccount(), customerService.getNickname(), customerService.getAvatar());
            }
        });
        parent.addView(row);
    }

    @Override
    public void loadConfigFailed(int code, String msg) {
        // On failure the previous rows and flag stay as they were.
        ToastUtil.toastShortMessage(msg);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
