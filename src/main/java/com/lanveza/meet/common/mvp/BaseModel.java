/*
 * Base IModel whose onDestroy does nothing, so models can skip overriding it.
 */
package com.lanveza.meet.common.mvp;

public class BaseModel implements IModel {


    @Override
    public void onDestroy() {

    }
}
