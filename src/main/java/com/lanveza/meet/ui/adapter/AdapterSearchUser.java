/*
 * Shows user search results as rows. onBindLayout names the row layout, and onCreateViewHolder
 * wraps each row view in a ViewHolder. The single-argument onBind fills the row; the overload with
 * a position is empty. It loads the avatar and sets the nickname and one summary line from the
 * UserInfo. The summary is built from the user's character labels plus gender-dependent details,
 * or is the profession when there are no labels.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.List;

public class AdapterSearchUser extends BaseRecyclerAdapter<UserInfo> {

  public AdapterSearchUser(Context context, List<UserInfo> dataList) {
    super(context, dataList);
  }

  @Override public BaseViewHolder onCreateViewHolder(View view, int viewType) {
    return new ViewHolder(view);
  }

  @Override public int onBindLayout() {
    return R.layout.item_search_user_result;
  }

  class ViewHolder extends BaseViewHolder<UserInfo> {

    @BindView(R.id.avatar) AsyncImageView avatar;
    @BindView(R.id.nickname) TextView nicknameText;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.user_info) TextView userInfoText;

    public ViewHolder(View itemView) {
      super(itemView);
    }

    @Override protected void onBind(UserInfo t, int position) {

    }

    @Override protected void onBind(UserInfo t) {
      String avatarUrl = t.getPhotos();
      String nickname = t.getNickname();
      // A null or empty label list leaves label as "". Otherwise every item but the last gets a
      // trailing "/", so ["a","b","c"] gives "a/b/c".
      List<String> stringList = JsonUtil.fromJsonToList(t.getCharacterLabel());
      String label = "";
      if (stringList != null && stringList.size() > 0) {
        for (int i = 0; i < stringList.size() - 1; i++) {
          label += stringList.get(i) + "/";
        }
        label += stringList.get(stringList.size() - 1);
      }
      String uerInfo = "";
      // With labels, the line is label·X·Y. A user whose gender code equals BOY's shows car and
      // yearly income; anyone else shows height in cm and weight in kg. For example, labels a,b
      // with height 165 and weight 50 give "a/b·165cm·50kg".
      if ("".equals(label)) {
        uerInfo = t.getProfession();
      } else {
        uerInfo = label;
        uerInfo += "·";
        uerInfo +=
            (t.getGender() == GenderEnum.BOY.getCode() ? t.getCar() : (t.getHeight() + "cm"));
        uerInfo += "·";
        uerInfo +=
            (t.getGender() == GenderEnum.BOY.getCode() ? t.getIncomeYear()
                : (t.getWeight() + "kg"));
      }
      avatar.setUrl(AvatarConvertUtil.convert(avatarUrl)).load();
      nicknameText.setText(nickname);
      userInfoText.setText(uerInfo);
    }
  }
}
