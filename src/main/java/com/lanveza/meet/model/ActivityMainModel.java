/*
 * Empty model for the main screen; it only satisfies the contract through BaseModel.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMainContract;

public class ActivityMainModel extends BaseModel implements ActivityMainContract.Model {
}
