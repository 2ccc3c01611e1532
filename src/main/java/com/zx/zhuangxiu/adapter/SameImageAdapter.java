/*
 * Shows image-matching results in a recycler list. Each row has a name, a similarity score as a
 * percentage and a header image. convert also sets the image width so that two images fit across
 * the screen.
 */
package com.zx.zhuangxiu.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.model.ImageMatchingBean;
import com.zx.zhuangxiu.utils.ImageUtils;

import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class SameImageAdapter extends BaseRecycleAdapter<ImageMatchingBean.DataBean> {
    public SameImageAdapter(Context context, List<ImageMatchingBean.DataBean> mlist, int layoutid) {
        super(context, mlist, layoutid);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, ImageMatchingBean.DataBean item) {
        holder.setText(R.id.recommend_list_text, item.getName());
        // The score is printed unchanged followed by %, so a score of 87 shows as 相似度：87%. The
        // adapter does no scaling.
        holder.setText(R.id.recommend_list_rice, "相似度："+item.getScore()+"%");
        ImageUtils.loadImage((ImageView) holder.getView(R.id.recommend_list_image),item.getHeaderUrl());

        ImageView imageView = (ImageView) holder.getView(R.id.recommend_list_image);
        // The width is the screen width minus 15dp, halved. At 1080px and density 3 this gives
        // (1080 - 45) / 2 = 517px. The cast requires the image's parent in the row layout to be a
        // LinearLayout.
        ViewGroup.LayoutParams temp = imageView.getLayoutParams();
        ((LinearLayout.LayoutParams)temp).width= (int) (getScreenWidth(context)-dp2px(15))/2;
    }
    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        return width;
    }
}
