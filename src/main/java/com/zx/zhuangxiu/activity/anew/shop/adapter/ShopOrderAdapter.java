/*
 * Binds one row per shop in an order, showing the shop name and image and then a nested vertical
 * list of that shop's cart goods. Each of those goods rows nests its own spec list through
 * ShopOrderGoodsAdapter.
 */
package com.zx.zhuangxiu.activity.anew.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.anew.model.ShopOrdersBean;
import com.zx.zhuangxiu.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class ShopOrderAdapter extends BaseRecycleAdapter<ShopOrdersBean.DataDTO.ShopListDTO> {
    public List<ShopOrdersBean.DataDTO.ShopListDTO> datas = new ArrayList<>();
    Activity activity;
    public ShopOrderAdapter(Context context, List<ShopOrdersBean.DataDTO.ShopListDTO> data, int layoutId) {
        super(context, data, layoutId);
        datas = data;
        // The cast throws ClassCastException unless the adapter is built with an Activity context.
        activity = (Activity) context;
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, ShopOrdersBean.DataDTO.ShopListDTO shopListDTO) {
        holder.setText(R.id.item_shop_list_detail_shop_name,shopListDTO.getShopName());
        ImageUtils.loadImage((ImageView) holder.getView(R.id.item_shop_list_detail_shop_image), shopListDTO.getStoreImage());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_shop_list_detail_recyclerview);
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // never keeps the previous shop's goods. The child starts empty and is filled by
        // updateData from this shop's cart list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ShopOrderGoodsAdapter shopOrderGoodsAdapter = new ShopOrderGoodsAdapter(mContext, new ArrayList<>(),R.layout.item_shop_order_goods);
        recyclerView.setAdapter(shopOrderGoodsAdapter);
        shopOrderGoodsAdapter.updateData(shopListDTO.getShopCarList());
    }
}
