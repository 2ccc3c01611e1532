/*
 * Binds a list of shopping-cart entries to list rows, each showing a checkbox, picture, spec text,
 * name, attributes, quantity and a line price. Row actions do not change the data here: a checkbox
 * click goes to CheckInterface.checkGroup, while plus, minus and a confirmed delete go to
 * ModifyCountInterface with the row position and the quantity TextView. Both interfaces must be
 * set before a row is clicked, and the host pushes changed data back through
 * setShoppingCartBeanList. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.zx.zhuangxiu.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.model.MyShopCarBeanNew;
import com.zx.zhuangxiu.utils.DoubleUtils;
import com.zx.zhuangxiu.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
    private boolean isShow = true;
    private Context context;
    /**
     * Starts as an empty list; the setter may replace it with null, which getCount treats as zero
     * rows.
     */
    private List<MyShopCarBeanNew.DetailDTO.DataDTO> shoppingCartBeanList = new ArrayList<>();
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    /**
     * Shared by every row, so it holds no per-row state: getView and both quantity click handlers
     * reload it from the bean before using it.
     */
    private int count = 0; //保存商品数量

    /**
     * Keeps the given list reference and redraws every visible row from it.
     */
    public void setShoppingCartBeanList(List<MyShopCarBeanNew.DetailDTO.DataDTO> shoppingCartBeanList) {
        this.shoppingCartBeanList = shoppingCartBeanList;
        notifyDataSetChanged();
    }

    public ShoppingCartAdapter(Context context) {
        this.context = context;
    }

    //复选框接口
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);
    }

    //改变数量的接口
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param groupPosition    组元素位置
         * @param showCountView    用于展示变化后数量的View
         * @param isChecked        子元素选中与否
         */
        void doIncrease(int groupPosition, View showCountView, boolean isChecked);

        /**
         * 删减操作
         *
         * @param groupPosition    组元素位置
         * @param showCountView    用于展示变化后数量的View
         * @param isChecked        子元素选中与否
         */
        void doDecrease(int groupPosition, View showCountView, boolean isChecked);

        /**
         * Called only from the positive button of the delete confirmation dialog, with the row
         * position captured when the row was bound.
         */
        void childDelete(int position);
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public int getCount() {
        return shoppingCartBeanList == null ? 0 : shoppingCartBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Does no bounds check, so position must be below getCount().
        return shoppingCartBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when rows are added or removed.
        return position;
    }

    //是否可以编辑
    public void isShow(boolean show) {
        this.isShow = show;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its ViewHolder built only when the list has no recycled view
        // to hand back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        count = 1;
        final MyShopCarBeanNew.DetailDTO.DataDTO shoppingCartBean = shoppingCartBeanList.get(position);
        // The checkbox is set in both branches because a recycled view still carries the previous
        // row's checked state.
        if (shoppingCartBean.getIsChoosed() ) {
            holder.ckOneChose.setChecked(true);
        } else {
            holder.ckOneChose.setChecked(false);
        }

        holder.tv_space_name.setText("规格型号："+shoppingCartBean.getInfoName());

        String simple = shoppingCartBean.getSimple();
        holder.tvCommodityAttr.setText(simple);
        holder.tvCommodityName.setText(shoppingCartBean.getCdname());
        final double discountPrice =shoppingCartBean.getUnitPrice();  //单价
        count = shoppingCartBean.getCount();    //商品数量
        // The line price is the value of DoubleUtils.mul for the bean's stored count and unit
        // price, recomputed on every bind so it follows the current data.
        holder.tvCommodityPrice.setText("" + DoubleUtils.mul(count, discountPrice));
        holder.tvCommodityShowNum.setText(""+shoppingCartBean.getCount());
        ImageUtils.loadImage(holder.ivShowPic,shoppingCartBean.getPicture());
        //多选框 点击事件，改变子类选择状态
        holder.ckOneChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox has already toggled when onClick runs, so the new state is passed
                // on; the row is redrawn from getIsChoosed after the host updates the data.
                checkInterface.checkGroup(position, ((CheckBox) view).isChecked());
            }
        });


        //设置商品数量
        final ViewHolder finalHolder = holder;
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts from the bean's count, not the displayed number, so the preview price is
                // for the stored count plus one; with a count of 2 the price shown is for 3.
                // Changing the bean and the quantity text is left to doIncrease.
                ShoppingCartAdapter.this.count = shoppingCartBean.getCount();
                ShoppingCartAdapter.this.count++;
                finalHolder.tvCommodityPrice.setText("" + DoubleUtils.mul(discountPrice, ShoppingCartAdapter.this.count));
                modifyCountInterface.doIncrease(position, finalHolder.tvCommodityShowNum, finalHolder.ckOneChose.isChecked());
            }
        });

        holder.ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = shoppingCartBean.getCount();
                // The quantity never drops below 1 here: at a count of 1 the click does nothing
                // and doDecrease is not called.
                if (count > 1) {
                    ShoppingCartAdapter.this.count -= 1;
                    finalHolder.tvCommodityPrice.setText("" + DoubleUtils.mul(discountPrice, ShoppingCartAdapter.this.count));
                    modifyCountInterface.doDecrease(position, finalHolder.tvCommodityShowNum, finalHolder.ckOneChose.isChecked());
                }
            }
        });
        holder.tvCommodityDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion goes through a confirmation dialog; the negative button has an empty
                // handler, so it only closes the dialog.
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                dialog.setTitle("操作提示");
                dialog.setMessage("您确定要将这些商品从购物车中移除吗？");
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        modifyCountInterface.childDelete(position);
                    }
                });
                dialog.show();
            }
        });

        // These views are made visible on every bind.
        holder.tvCommodityName.setVisibility(View.VISIBLE);
        holder.rlEdit.setVisibility(View.VISIBLE);
        holder.tvCommodityDelete.setVisibility(View.VISIBLE);
        return convertView;
    }

    /**
     * Looks up each child view once per inflated row, so recycled rows skip repeated findViewById
     * calls.
     */
    class ViewHolder {
        CheckBox ckOneChose;
        ImageView ivShowPic;
        TextView ivSub,ivAdd,tv_space_name;
        TextView tvCommodityName;
        TextView tvCommodityAttr;
        TextView tvCommodityPrice;
        TextView tvCommodityShowNum;
        ImageView tvCommodityDelete;
        LinearLayout rlEdit;

        public ViewHolder(View view) {
            ckOneChose = (CheckBox) view.findViewById(R.id.ck_chose);
            ivShowPic = (ImageView) view.findViewById(R.id.iv_show_pic);
            ivSub = (TextView) view.findViewById(R.id.iv_sub);
            ivAdd = (TextView) view.findViewById(R.id.iv_add);
            tv_space_name = (TextView) view.findViewById(R.id.tv_space_name);
            tvCommodityName = (TextView) view.findViewById(R.id.tv_commodity_name);
            tvCommodityAttr = (TextView) view.findViewById(R.id.tv_commodity_attr);
            tvCommodityPrice = (TextView) view.findViewById(R.id.tv_commodity_price);
            tvCommodityShowNum = (TextView) view.findViewById(R.id.tv_commodity_show_num);
            tvCommodityDelete = (ImageView) view.findViewById(R.id.tv_commodity_delete);
            rlEdit = (LinearLayout) view.findViewById(R.id.rl_edit);
        }


    }


}
