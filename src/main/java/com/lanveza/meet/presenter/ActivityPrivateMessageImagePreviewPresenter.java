/*
 * Binds the image preview screen's model and view types to the shared presenter base and adds no
 * requests of its own.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityPrivateMessageImagePreviewContract;
import com.lanveza.meet.model.ActivityPrivateMessageImagePreviewModel;

public class ActivityPrivateMessageImagePreviewPresenter extends BasePresenter<ActivityPrivateMessageImagePreviewModel, ActivityPrivateMessageImagePreviewContract.View> {
}
