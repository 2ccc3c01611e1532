/*
 * Holds one process-wide selected delivery address and notifies registered listeners whenever it
 * changes. Either setter copies detail address, name, phone and id from an address bean into a
 * fresh CurrentAdress, or clears it on null. It then calls every listener's refresh synchronously
 * on the calling thread, and listeners can read the new value back through getCurrentAddress.
 */
package com.zx.zhuangxiu.activity.anew.shop;

import android.util.Log;

import com.zx.zhuangxiu.model.JiiesuandizhiBean;
import com.zx.zhuangxiu.model.LookaddressBean;

import java.util.HashSet;
import java.util.Set;

public class CurrentAddressManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile CurrentAddressManager sInstance;
    /**
     * Null until a setter runs with a non-null bean, and null again after a setter is given null.
     */
    private CurrentAdress currentAddress;
    /**
     * A set, so registering the same listener twice keeps one entry and notifies it once;
     * iteration order is not registration order.
     */
    private final Set<OnRefreshListener > refreshListeners = new HashSet<>();

    private CurrentAddressManager() {

    }

    public static CurrentAddressManager getInstance() {
        if (sInstance == null) {
            synchronized (CurrentAddressManager.class) {
                // This second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (sInstance == null) {
                    sInstance = new CurrentAddressManager();
                }
            }
        }
        return sInstance;
    }



    private void notifyRefreshListeners() {
        for (OnRefreshListener listener : refreshListeners) {
            listener.refresh();
        }
    }

    public void registerRefreshListener(OnRefreshListener  listener) {
        refreshListeners.add(listener);
        Log.e("qqq", "registerRefreshListener: "+refreshListeners.size() );
    }

    public void unregisterRefreshListener(OnRefreshListener  listener) {
        refreshListeners.remove(listener);
    }

    public interface OnRefreshListener {
        void refresh();
    }

    public CurrentAdress getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentLookAddress(LookaddressBean.DataBean lookaddressBean) {
        if (lookaddressBean == null) {
            currentAddress = null;
        } else {
            // A new object each time, so a CurrentAdress returned earlier by getCurrentAddress
            // keeps its old values.
            currentAddress = new CurrentAdress();
            currentAddress.setDetailAddress(lookaddressBean.getDetaladdress());
            currentAddress.setName(lookaddressBean.getName());
            currentAddress.setTele(lookaddressBean.getTele());
            currentAddress.setId(lookaddressBean.getId());

        }
        notifyRefreshListeners();

    }

    /**
     * Same mapping as setCurrentLookAddress, built from the checkout address bean.
     */
    public void setCurrentAddress(JiiesuandizhiBean.DataBean lookaddressBean) {
        if (lookaddressBean == null) {
            currentAddress = null;
        } else {
            currentAddress = new CurrentAdress();
            currentAddress.setDetailAddress(lookaddressBean.getDetaladdress());
            currentAddress.setName(lookaddressBean.getName());
            currentAddress.setTele(lookaddressBean.getTele());
            currentAddress.setId(lookaddressBean.getId());

        }
        notifyRefreshListeners();
    }
}
