/*
 * Binds the chat model and view to the base presenter, adding no requests of its own.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentChatContract;
import com.lanveza.meet.model.FragmentChatModel;

public class FragmentChatPresenter extends BasePresenter<FragmentChatModel, FragmentChatContract.View> {
}
