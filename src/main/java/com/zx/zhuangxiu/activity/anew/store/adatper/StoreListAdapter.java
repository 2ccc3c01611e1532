/*
 * Binds job posting rows in a recycler list through convert, which reads the posting at the
 * holder's binding position from its own data list. It fills status, time, requirement, pay,
 * education, address, experience, distance, like count and image. It also attaches handlers that
 * open details, a report screen, the share dialog or the map. The constructor hands the same list
 * to the base class and to setData, and setData swaps the list convert reads from.
 */
package com.zx.zhuangxiu.activity.anew.store.adatper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.FoundWorkDetailsActivity;
import com.zx.zhuangxiu.activity.MapActivity;
import com.zx.zhuangxiu.activity.anew.ReportActivity;
import com.zx.zhuangxiu.activity.anew.store.bean.StoreWorkBean;
import com.zx.zhuangxiu.activity.anew.weixinshare.ShareUtils;
import com.zx.zhuangxiu.utils.ImageUtils;
import com.zx.zhuangxiu.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class StoreListAdapter extends BaseRecycleAdapter<StoreWorkBean.DataDTO.DataDetailDTO> {

    /**
     * convert reads rows from this list by position, not from the bean argument, so it must stay
     * aligned with the rows the base adapter shows.
     */
    public List<StoreWorkBean.DataDTO.DataDetailDTO> data = new ArrayList<StoreWorkBean.DataDTO.DataDetailDTO>( );
    public int count = 0;
    public int type = 0;
    public double price = 0;
    public ArrayList<Integer> typeList = new ArrayList<Integer>( );

    public StoreListAdapter(Context context, List<StoreWorkBean.DataDTO.DataDetailDTO> datas, int layoutId) {
        super( context, datas, layoutId );
        setData( datas );
    }

    public void setData( List<StoreWorkBean.DataDTO.DataDetailDTO> data ) {
        this.data = data;
    }

    int currentSelect = 0;

    /**
     * Stores the index and rebinds every row.
     */
    public void setSelect( int index ) {
        this.currentSelect = index;
        notifyDataSetChanged( );
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, StoreWorkBean.DataDTO.DataDetailDTO bean ) {
        // A null bean skips all binding, so the row keeps whatever a previous bind put there.
        if( null == bean ) return;
        int bindingAdapterPosition = holder.getBindingAdapterPosition( );
        // The bean argument serves only the null check; all text and listeners come from the entry
        // at the binding position in data.
        StoreWorkBean.DataDTO.DataDetailDTO dataDetailDTO = data.get(bindingAdapterPosition);
        String text = null;
        // Status 0 shows vacancy and 1 shows full; any other value leaves text null, which is
        // passed to setText as is.
        switch (dataDetailDTO.getStatus( )){
            case 0:
                //空缺
                text =  "招工状态：空缺";
                break;
            case 1:
                //招满
                text =  "招工状态：已招满";
                break;
            default:
                break;

        }
        holder.setText(R.id.workers_status, text);
        // The add time is formatted by MyUtils with the pattern "yyyy-MM-dd HH:mm:ss".
        String shouyeTime = MyUtils.timeStamp2Date(dataDetailDTO.getAddTime(), "yyyy-MM-dd HH:mm:ss");
        holder.setText(R.id.shouye_work_data,shouyeTime);
        holder.setText(R.id.shouye_work_item_require,  dataDetailDTO.jobRequire);
        holder.setText(R.id.shouye_work_item_worktypes, "工种：" + dataDetailDTO.worktypes);
        holder.setText(R.id.shouye_work_item_treatment, "工作待遇：" + dataDetailDTO.treatment);
        holder.setText(R.id.shouye_work_item_wages,"工资："+dataDetailDTO.wages);
        holder.setText(R.id.shouye_work_item_title, "" + dataDetailDTO.getName());
        holder.setText(R.id.shouye_work_item_xueli, "学历：" + dataDetailDTO.getEducation());
        String address =  "工作地点：" + dataDetailDTO.getAddress();
        holder.setText(R.id.shouye_work_item_xiaotitle, address);
        holder.setText(R.id.shouye_work_item_gzjy, "工作经验："  + dataDetailDTO.getExperience());
        holder.setText(R.id.shouye_work_item_details,"项目地址："+ dataDetailDTO.getAddress());
        int distance = dataDetailDTO.getDistance();
        // Integer division truncates to whole kilometres: 2500 shows 2, and 999 shows 0. Zero or a
        // negative distance shows the literal text with "null" in it.
        if (distance > 0) {
            holder.setText(R.id.shouye_work_distance, "距离你" + distance / 1000 + "千米");
        } else {
            holder.setText(R.id.shouye_work_distance, "距离你null千米");
        }
        holder.setText(R.id.work_item_zan, "" + dataDetailDTO.getNumber());
        String imgUrl = dataDetailDTO.getImgUrl();
        ImageView imageView = (ImageView) holder.getView(R.id.shouye_work_item_img);
        ImageUtils.loadImage(imageView, imgUrl);
        // The handlers capture dataDetailDTO from this bind and are replaced on every convert, so
        // a recycled row acts on its current posting.
        holder.getView(R.id.shouye_work_item_ll).setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick(View v) {
                Intent dIntent = new Intent();
                dIntent.setClass(mContext, FoundWorkDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The details screen receives the id, address, and latitude and longitude as
                // strings.
                bundle.putInt("pkId", dataDetailDTO.getId());
                bundle.putString("address", dataDetailDTO.getAddress( ) );
                bundle.putString("lat", dataDetailDTO.getLatitude() );
                bundle.putString("lon", dataDetailDTO.getLongitude() );
                dIntent.putExtras(bundle);
                mContext.startActivity(dIntent);
            }
        } );

        holder.getView(R.id.work_pinglunll).setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReportActivity.class);
                // The report screen receives only the posting's phone.
                intent.putExtra("phone", dataDetailDTO.getPhone());
                mContext.startActivity(intent);
            }
        } );
        holder.getView( R.id.work_fenxiang ).setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                String pic = dataDetailDTO.getImgUrl();
                // The image is normalized the same way as in the goods adapter, except that no
                // trailing comma is stripped. The dialog uses share type 2, and its description
                // joins the address and the job requirement.
                if(!TextUtils.isEmpty(pic) && !pic.equals("null")) {
                    // 相对地址补全为完整地址
                    if (!pic.startsWith("http://") && !pic.startsWith("https://")) {
                        pic = "http://www.shop-images.example" + pic;
                    }
                }
                ShareUtils.getInstance().showDialogAll( mContext, dataDetailDTO.getId(), 2, dataDetailDTO.getName(), "工作地点：" +  dataDetailDTO.getAddress( ) + " " + dataDetailDTO.jobRequire, pic );
            }
        } );
        holder.getView( R.id.shouye_work_item_dizhi ).setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( mContext, MapActivity.class );
                // The map screen receives the raw address string.
                intent.putExtra( "map", dataDetailDTO.getAddress( ) );
                mContext.startActivity( intent );
            }
        } );
    }
}
