/*
 * Binds one cart item row with its name and picture, and fills a nested vertical list with the
 * item's specs through a new ShopOrderGoodsSpacesAdapter.
 */
package com.zx.zhuangxiu.activity.anew.shop.adapter;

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

public class ShopOrderGoodsAdapter extends BaseRecycleAdapter<ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO> {
    public List<ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO> datas = new ArrayList<>();
    /**
     * Overwritten on every bind, so it refers only to the spec adapter of the row bound most
     * recently.
     */
    private ShopOrderGoodsSpacesAdapter adapter;


    public ShopOrderGoodsAdapter(Context context, List<ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO> data, int layoutId) {
        super(context, data, layoutId);
        datas = data;
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO model) {
        holder.setText(R.id.item_shop_list_item_good_name, model.getCdname());
        ImageUtils.loadImage((ImageView) holder.getView(R.id.item_shop_list_item_good_image), model.getPicture());

        // 配置子列表适配器
        RecyclerView shopSpacet = (RecyclerView) holder.getView(R.id.item_shop_list_item_good_recyclerview);
        // The spec adapter casts the context it is given to ShopCarOrderActivity, so the context
        // handed down through these nested adapters must be that activity. A fresh instance per
        // bind also restarts its totalCount at 0.
        adapter = new ShopOrderGoodsSpacesAdapter(mContext, new ArrayList<>(), R.layout.item_shop_goods_list_spaces);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        shopSpacet.setLayoutManager(linearLayoutManager);
        shopSpacet.setAdapter(adapter);
        adapter.updateData(model.getSpecInfoList());
    }
}
