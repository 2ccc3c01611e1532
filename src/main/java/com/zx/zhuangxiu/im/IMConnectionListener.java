package com.zx.zhuangxiu.im;

import com.hyphenate.EMConnectionListener;

import module.base.baseframwork.untils.LogUtils;

/**
 * The IM connection as the app follows it: logged only.
 */
public class IMConnectionListener implements EMConnectionListener {

    @Override
    public void onConnected() {
        LogUtils.d("IM connected");
    }

    @Override
    public void onDisconnected(int errorCode) {
        LogUtils.e("IM disconnected: " + errorCode);
    }
}
