/*
 * Binds store worker entries to ListView rows, showing name, age, sex, years worked, skills,
 * address, work type, thumbs-up count and photo. Taps on the address, the row, the report area and
 * the share area open their screens. Rows are reused through the ViewHolder kept in each row's
 * tag, and listeners look up mList by the bound position at tap time. updateData refills the
 * constructor's list in place, addAll appends to it, and update patches one visible row's count
 * without a full rebind.
 */
package com.zx.zhuangxiu.activity.anew.store.adatper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.FoundWorkerDetailsActivity;
import com.zx.zhuangxiu.activity.MapActivity;
import com.zx.zhuangxiu.activity.anew.ReportActivity;
import com.zx.zhuangxiu.activity.anew.store.bean.StoreWorkerBean;
import com.zx.zhuangxiu.activity.anew.weixinshare.ShareUtils;
import com.zx.zhuangxiu.utils.ImageUtils;
import com.zx.zhuangxiu.view.RoundImageView;

import java.util.List;

public class StoreWorkerAdapter extends BaseAdapter{

    private Context mContext;
    private List<StoreWorkerBean.DataDTO.DataDetailDTO> mList;
    /**
     * Shared field that each getView call overwrites with the holder of the row being bound.
     */
    ViewHolder holder;
    private Bitmap bitmap;

    public StoreWorkerAdapter(Context mContext,List<StoreWorkerBean.DataDTO.DataDetailDTO> mWorkBean){
        this.mContext = mContext;
        this.mList = mWorkBean;
    }

    /**
     * Clears and refills the list object passed to the constructor, so the caller sees the change;
     * the ListView then rebinds.
     */
    public void updateData(List<StoreWorkerBean.DataDTO.DataDetailDTO> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries, so rows already shown keep their positions and any
     * running update call still lines up.
     */
    public void addAll(List<StoreWorkerBean.DataDTO.DataDetailDTO> mWorkBean) {
        mList.addAll(mWorkBean);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null){
            holder = new ViewHolder();
            // With a null parent, the root's layout_* attributes are not applied against the
            // ListView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.worker_listview_item,null);
            holder.name = convertView.findViewById(R.id.worker_item_name);
            holder.worker_status = convertView.findViewById(R.id.worker_status);
            holder.age = convertView.findViewById(R.id.worker_item_nianling);
            holder.sex = convertView.findViewById(R.id.worker_item_xingbie);
            holder.ruwangAge = convertView.findViewById(R.id.worker_item_gongling);
            holder.kongjian = convertView.findViewById(R.id.worker_item_gerenkongjian);
            holder.address = convertView.findViewById(R.id.worker_item_dingweiaddress);
            holder.workdlist_disdance = convertView.findViewById(R.id.workdlist_disdance);
            holder.shouye_worker_data = convertView.findViewById(R.id.shouye_worker_data);
            holder.worker_item_ll = convertView.findViewById(R.id.worker_item_ll);
            holder.worker_item_touxiang = convertView.findViewById(R.id.worker_item_touxiang);
            holder.work_type = convertView.findViewById(R.id.work_types);
            holder.dianzanlayout = convertView.findViewById(R.id.worker_dianzanll);
            holder.pinglunlayout = convertView.findViewById(R.id.worker_pinglunll);
            holder.fenxianglayout = convertView.findViewById(R.id.worker_fenxiang);
            holder.dianzannum = convertView.findViewById(R.id.workers_item_zan);

            // Saving the holder in the tag is what lets the else branch skip every lookup for
            // recycled rows.
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mList.size() != 0) {
            StoreWorkerBean.DataDTO.DataDetailDTO storeWorkerBean = mList.get(position);

            // Status and distance are hidden for every worker row in this listing.
            holder.worker_status.setVisibility(View.GONE);
            holder.name.setText(storeWorkerBean.getRealname() + "");
            // Age is shown with a leading space and a unit suffix, so 30 becomes " 30岁".
            holder.age.setText(" " + storeWorkerBean.getAge() + "岁");
            holder.kongjian.setText(storeWorkerBean.getSelfSkills()+"");
            holder.address.setText(storeWorkerBean.getAddress()+"");

            holder.sex.setText(storeWorkerBean.getSex());
            // The count is stored through setNumber by update, which also writes this TextView for
            // visible rows.
            holder.dianzannum.setText(storeWorkerBean.getNumber()+"");
            holder.work_type.setText(storeWorkerBean.getWorkType());

            holder.workdlist_disdance.setVisibility(View.GONE);

            String url = storeWorkerBean.getUserUrl();
            // Years are shown with a suffix, so 5 becomes "5年".
            holder.ruwangAge.setText(storeWorkerBean.getYearNum()+"年");

            //异步加载工人的照片
            ImageUtils.loadImage(holder.worker_item_touxiang,url);
        }


        //点击地址打开地图
        holder.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mapIntent = new Intent(mContext, MapActivity.class);
                // The map screen receives the address and the coordinates from the same entry.
                mapIntent.putExtra("map",mList.get(position).getAddress());
                mapIntent.putExtra("lat",mList.get(position).getLatitude());
                mapIntent.putExtra("lon",mList.get(position).getLongitude());
                mContext.startActivity(mapIntent);
            }
        });
        //条目的点击实现监听事件
        holder.worker_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,FoundWorkerDetailsActivity.class);
                Bundle bundle = new Bundle();

                // Unlike the service list, the detail screen here is keyed by the worker's user
                // id, not an entry id.
                bundle.putInt("pkId",mList.get(position).getUserId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        holder.pinglunlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra("phone",mList.get(position).getPhone());
                mContext.startActivity(intent);
            }
        });

        holder.fenxianglayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreWorkerBean.DataDTO.DataDetailDTO workerBean = mList.get(position);
                String url = workerBean.getUserUrl();
                //相对路径补全为完整地址
                if (!TextUtils.isEmpty(url)&&!url.equals("null")&&!url.startsWith("http://")&&!url.startsWith("https://")){
                    url = "http://www.app-server.example" + url;
                }
                // Shares with the user id, the type value 1, the real name, a line built from the
                // address and skills, and the resolved photo URL.
                ShareUtils.getInstance().showDialogAll(mContext,workerBean.getUserId(),1,workerBean.getRealname(),"地点："+workerBean.getAddress()+", 技能："+workerBean.getSelfSkills(),url);
            }
        });
        return convertView;
    }

    /**
     * Writes the new count to the model, then edits the on-screen row found at position minus the
     * first visible position: position 4 with first visible 2 is child 2. The row must be visible,
     * or getChildAt returns null.
     */
    public void update(int position, ListView listView,int zan) {
        mList.get(position).setNumber(zan);

        TextView workers_item_zanTv = ((TextView) listView.getChildAt(position - listView.getFirstVisiblePosition())
                .findViewById(R.id.workers_item_zan));
        workers_item_zanTv.setText( zan + "");
    }

    /**
     * Caches one inflated worker row's views so that rebinding a recycled row needs no further
     * lookups.
     */
    public class ViewHolder{
        TextView name,worker_status,age,sex,ruwangAge,kongjian,address,workdlist_disdance,shouye_worker_data;
        TextView dianzannum;
        RoundImageView worker_item_touxiang;
        TextView work_type;
        LinearLayout dianzanlayout,pinglunlayout,fenxianglayout;
        LinearLayout worker_item_ll;
    }
}
