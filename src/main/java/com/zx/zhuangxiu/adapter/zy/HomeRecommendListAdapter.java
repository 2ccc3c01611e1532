/*
 * Binds recommended product items into list rows: each row shows the name, the price prefixed with
 * a yuan sign, and a picture loaded through ImageUtils. The picture is then resized to half of the
 * screen width left after margins. The base adapter calls convert once per item, and dp2px and
 * getScreenWidth supply the pixel values for that width.
 */
package com.zx.zhuangxiu.adapter.zy;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.model.RecommendProductBean;
import com.zx.zhuangxiu.utils.ImageUtils;

import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class HomeRecommendListAdapter extends BaseRecycleAdapter<RecommendProductBean.DataDTO> {
    public HomeRecommendListAdapter(Context context, List<RecommendProductBean.DataDTO> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, RecommendProductBean.DataDTO item) {
        holder.setText(R.id.recommend_list_text, item.cdname);
        holder.setText(R.id.recommend_list_rice, "￥" + item.price);
        ImageUtils.loadImage(((ImageView)holder.getView(R.id.recommend_list_image)), item.picture);
        // 计算item宽度：（屏幕宽度-左右边距*2-中间margin）/2
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ImageView) holder.getView(R.id.recommend_list_image)).getLayoutParams();
        // The int cast applies to the whole float difference before the integer division by 2. For
        // example, a 1080 px screen at density 3 gives 39dp = 117 px, so the width is (1080 - 117)
        // / 2 = 481 px.
        layoutParams.width = (int) (getScreenWidth(context) - dp2px(13 * 3)) / 2;
    }

    /**
     * Uses the system display metrics rather than the passed context's, so the result depends only
     * on the device density.
     */
    private float dp2px(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
