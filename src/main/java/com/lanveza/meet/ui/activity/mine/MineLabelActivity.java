/*
 * Lets the user pick personality labels from a list passed in as JSON, and pre-selects the labels
 * already on the current user's profile. initView maps each saved label to its index in the
 * offered list and hands that index set to the flow layout. From then on, the layout's select
 * listener replaces the set and refreshes the count text. On save, the chosen indexes are turned
 * back into label strings in list order and sent as JSON under the "character" field through the
 * presenter; a success refreshes the user info and closes the screen.
 */
package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.contract.ActivityMineLabelContract;
import com.lanveza.meet.presenter.mine.ActivityMineLabelPresenter;
import com.lanveza.meet.ui.adapter.AdapterLabelItemType;
import com.lanveza.meet.util.UserInfoConvertUtil;
import com.lanveza.meet.util.UserInfoHandleUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 编辑个性标签：extra label 为可选标签的 JSON，已选的标签默认选中，最多选 3 个
 */
public class MineLabelActivity extends BaseActivity<ActivityMineLabelPresenter> implements ActivityMineLabelContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.fl_label)
    TabFlowLayout flLabel;

    private List<String> labelList;//可选标签
    /**
     * Holds indexes into labelList, not label strings. A saved label that labelList does not
     * contain gets no index and drops out of the selection.
     */
    private Set<Integer> selectItem = new HashSet<>();

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_label;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("个性标签");
        labelList = JsonUtil.fromJsonToList(getIntent().getStringExtra("label"));
        //已选标签默认选中
        List<String> strings = UserInfoConvertUtil.convertCharacterLabelToList(RuntimeData.getInstance().getUserInfo().getCharacterLabel(), "");
        if (labelList != null && strings != null) {
            for (String s : strings) {
                // indexOf returns the first match, so a label listed twice maps to one index; -1
                // means the saved label is not offered. Example: list [A,B,C,D] and saved [B,X]
                // give {1}.
                int j = labelList.indexOf(s);
                if (j != -1) {
                    selectItem.add(j);
                }
            }
        }
        // Shows the starting count before any tap, e.g. " (1/3)" for the example above.
        tvSelect.setText(" (" + selectItem.size() + "/3)");

        if (labelList != null) {
            AdapterLabelItemType adapter = new AdapterLabelItemType(this, labelList);
            flLabel.setAdapter(adapter);
            flLabel.setMaxSelectCount(3);
            // A selection is pushed to the adapter only when at least one saved label matched.
            if (selectItem.size() > 0) {
                adapter.setSelectedList(selectItem);
            }
            flLabel.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // The layout's set replaces the local one, so save reads whatever set the
                    // layout last reported.
                    selectItem = selectPosSet;
                    tvSelect.setText(" (" + selectItem.size() + "/3)");
                }
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // With the layout capped at 3, save goes ahead only once the set holds at least 3
                // indexes.
                if (selectItem.size() < 3) {
                    ToastUtil.toastShortMessage("至少选择3个标签哦");
                    return;
                }
                List<String> labelSelectList = new ArrayList<>();
                // Walks the list rather than the HashSet, so labels go out in list order whatever
                // order the set iterates in; e.g. {3,0,1} over [A,B,C,D] sends [A,B,D].
                for (int i = 0; i < labelList.size(); i++) {
                    if (selectItem.contains(i)) {
                        labelSelectList.add(labelList.get(i));
                    }
                }
                mPresenter.editUserInfo("character", JsonUtil.toJson(labelSelectList));
                break;
        }
    }

    @Override
    public void editUserInfoSuccess(UserInfo userInfo) {
        // The refreshed profile is applied before the screen closes.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        ToastUtil.toastShortMessage("修改成功");
        finish();
    }

    @Override
    public void editUserInfoFailure(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }
}
