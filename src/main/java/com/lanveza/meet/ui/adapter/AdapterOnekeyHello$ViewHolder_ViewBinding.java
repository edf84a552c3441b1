/*
 * Looks up the avatar, selection icon and nickname views of a one-key-hello row by id and assigns
 * them to AdapterOnekeyHello.ViewHolder; unbind sets those three fields back to null. A second
 * unbind throws IllegalStateException because the first one clears target.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterOnekeyHello$ViewHolder_ViewBinding implements Unbinder {
    private AdapterOnekeyHello.ViewHolder target;

    public AdapterOnekeyHello$ViewHolder_ViewBinding(AdapterOnekeyHello.ViewHolder target, View source) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
        // status_select has to be an ImageView, because the holder toggles its visibility to mark
        // whether a row is chosen.
        target.statusSelect = Utils.findRequiredViewAsType(source, R.id.status_select, "field 'statusSelect'", ImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterOnekeyHello.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.statusSelect = null;
        target.nickname = null;
    }
}
