/*
 * Keeps one list of published goods for each release status and exposes each list through its own
 * LiveData. getPublishGoods stores the page, sends one GET through OkHttpUtils, and in the success
 * callback either replaces the list for that status (page 1) or appends to it (later pages). It
 * then pushes that list to the matching LiveData. To page through a status, a caller starts at
 * page 1 and then asks for higher pages of the same status.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.PublishGoodsManagerBean;

import java.util.ArrayList;
import java.util.List;

public class GoodManagerDataViewModel extends ViewModel {
    public MutableLiveData<List<PublishGoodsManagerBean.DataDTOX.DataDTO>> publishGoods=new MutableLiveData<>();
    public MutableLiveData<List<PublishGoodsManagerBean.DataDTOX.DataDTO>> publishWaitGoods=new MutableLiveData<>();
    public MutableLiveData<List<PublishGoodsManagerBean.DataDTOX.DataDTO>> publishOffGoods=new MutableLiveData<>();
    public MutableLiveData<String> name=new MutableLiveData<>();
    /**
     * Set before the request goes out, so it holds the last page asked for even if that request
     * fails.
     */
    public int page=1;
    /**
     * allOffGoods, allWaitGoods and allSaleGoods hold the lists for statuses 0, 1 and 2. They feed
     * publishOffGoods, publishWaitGoods and publishGoods in that order.
     */
    List<PublishGoodsManagerBean.DataDTOX.DataDTO> allOffGoods=new ArrayList<>();
    List<PublishGoodsManagerBean.DataDTOX.DataDTO> allWaitGoods=new ArrayList<>();
    List<PublishGoodsManagerBean.DataDTOX.DataDTO> allSaleGoods=new ArrayList<>();
    /**
     *  获取已发布的商品
     * @param releaseStatus 发布状态 0已下架 1待审核 2已上架
     * @param page 页码
     * @param name 商品名称模糊查询
     */
    public void getPublishGoods(int releaseStatus,int page,String name){
        this.page=page;
        // The name parameter shadows the LiveData field of the same name and is only passed into
        // the URL.
        OkHttpUtils.get(URLS.getPublishGoods(releaseStatus,page,name), new OkHttpUtils.ResultCallback<PublishGoodsManagerBean>() {
            @Override
            public void onSuccess(PublishGoodsManagerBean response) {
                // Any result other than 1 leaves the lists and the LiveData unchanged, so
                // observers see nothing.
                if(response.result==1){
                    List<PublishGoodsManagerBean.DataDTOX.DataDTO> data=  response.data.data;
                    // This tests the page parameter, not the field, so a late response is merged
                    // by the page it was requested for. On page 1 the server's list itself becomes
                    // the stored list, and later pages append to that same object.
                    if(page==1){
                        switch (releaseStatus){
                            case 0:allOffGoods=data;break;
                            case 1:allWaitGoods=data;break;
                            case 2:allSaleGoods=data;break;
                        }
                    }else {
                        switch (releaseStatus){
                            case 0:allOffGoods.addAll(data);break;
                            case 1:allWaitGoods.addAll(data);break;
                            case 2:allSaleGoods.addAll(data);break;
                        }

                    }
                   // The same list object is passed to setValue each time. For example, 10 items
                   // from page 1 and then 10 from page 2 give one list of 20, and LiveData
                   // notifies observers on each call. A status other than 0, 1 or 2 updates no
                   // list and no LiveData.
                   switch (releaseStatus){
                       case 0: publishOffGoods.setValue(allOffGoods);
                           break;
                       case 1: publishWaitGoods.setValue(allWaitGoods);
                           break;
                       case 2: publishGoods.setValue(allSaleGoods);
                           break;
                   }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Errors are only logged, and String.valueOf turns a null message into the text
                // "null".
                Log.e("getPublishGoods", String.valueOf(e.getMessage()));
            }
        });

    }

}
