/*
 * Adds no members; it only pairs BaseModel with the chat contract's Model type.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentChatContract;

public class FragmentChatModel extends BaseModel implements FragmentChatContract.Model {
}
