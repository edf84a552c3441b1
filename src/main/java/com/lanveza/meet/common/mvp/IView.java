/*
 * View contract whose callbacks all default to doing nothing, except launchActivity, which hands
 * the intent to MeetUtils.startActivity.
 */
package com.lanveza.meet.common.mvp;

import android.content.Intent;

import com.lanveza.meet.common.util.MeetUtils;

    public interface IView {

    default void hideLoading() {
    }

    default  void showMessage(String message) {

    }
    default void launchActivity(Intent intent){

        MeetUtils.startActivity(intent);
    }

    default void killMySelf(){

    }

    default     void showLoading() {

    }
}
