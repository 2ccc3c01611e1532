/*
 * Gives screens a lifecycle-scoped handle on the shared LiveDataBus singleton. setMessageChange
 * posts an EaseEvent on the channel named by its event field, and getMessageChange returns the bus
 * itself for observing.
 */
package com.zx.zhuangxiu.im;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.hyphenate.easeui.model.EaseEvent;
import com.zx.zhuangxiu.im.livedatas.LiveDataBus;

public class MessageViewModel extends AndroidViewModel {
    private LiveDataBus messageObservable;
    public MessageViewModel(@NonNull Application application) {
        super(application);
        messageObservable = LiveDataBus.get();
    }


    public void setMessageChange(EaseEvent result) {
        messageObservable.with(result.event).postValue(result);
    }

    public LiveDataBus getMessageChange() {
        return messageObservable;

    }
}
