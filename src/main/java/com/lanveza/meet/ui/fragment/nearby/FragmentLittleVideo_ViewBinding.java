/*
 * Binds the fragment's list player field to the view with that id, throwing if it is missing, and
 * clears the field on unbind.
 */
package com.lanveza.meet.ui.fragment.nearby;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AliyunListPlayerView;

public class FragmentLittleVideo_ViewBinding implements Unbinder {
  private FragmentLittleVideo target;

  public FragmentLittleVideo_ViewBinding(FragmentLittleVideo target, View source) {
    this.target = target;

    target.mListPlayerView = Utils.findRequiredViewAsType(source, R.id.list_player_view, "field 'mListPlayerView'", AliyunListPlayerView.class);
  }

  @Override
  public void unbind() {
    FragmentLittleVideo target = this.target;
    // A second unbind throws, because the target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListPlayerView = null;
  }
}
