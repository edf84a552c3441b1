/*
 * Fills the model role of the image preview contract and adds no behaviour beyond what BaseModel
 * supplies.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityPrivateMessageImagePreviewContract;

public class ActivityPrivateMessageImagePreviewModel extends BaseModel implements ActivityPrivateMessageImagePreviewContract.Model{

}
