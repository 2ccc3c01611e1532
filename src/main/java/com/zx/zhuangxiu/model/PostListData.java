/*
 * Wraps the server's result code around a list of posts, each holding its author, text, images,
 * time, distance, comment count and collected flag, plus ready display text for a list row. A post
 * can open the share dialog itself through ShareUtils, with its first image as the picture. The
 * selected flag is kept only on the client.
 */
package com.zx.zhuangxiu.model;

import android.content.Context;

import com.zx.zhuangxiu.activity.anew.weixinshare.ShareUtils;
import com.zx.zhuangxiu.adapter.TimeAgoUtil;

import java.util.List;

/**
 * Posts as the server lists them for the signed-in user.
 */
public class PostListData {
    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** Share type of a post on the share page. */
        private static final int SHARE_TYPE = 5;

        private int id;
        private int postId;
        private int userId;
        private int userType;
        private long createTime;
        private String content;
        private String nickname;
        private String userUrl;
        private String telenumber;
        private List<String> listImage;
        /** Metres from the signed-in user, -1 when either place is unknown. */
        private int distance;
        private int commentNum;
        private boolean collected;
        /**
         * Marked transient so this UI-only selection stays out of any serialization that honours
         * transient, and parsing never sets it.
         */
        private transient boolean selected;

        public int getId() {
            return id;
        }

        public int getPostId() {
            return postId;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserUrl() {
            return userUrl;
        }

        public String getTelenumber() {
            return telenumber;
        }

        public List<String> getListImage() {
            return listImage;
        }

        public String getDistanceText() {
            // A negative distance, the -1 marker, yields an empty string, so the row shows nothing
            // instead of a formatted length.
            return distance < 0 ? "" : TimeAgoUtil.getFormattedDistance(distance);
        }

        public String gettvNum() {
            return commentNum + "条评论";
        }

        public boolean isCollected() {
            return collected;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        /** The collect button's label. */
        public String getIsCollected() {
            return collected ? "已收藏" : "收藏";
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void share(Context context) {
            // An absent or empty image list passes null as the picture instead of throwing on
            // get(0).
            String image = listImage == null || listImage.isEmpty() ? null : listImage.get(0);
            // SHARE_TYPE 5 marks the share as a post; the post id, the author's nickname and the
            // content fill the dialog.
            ShareUtils.getInstance().showDialogAll(context, id, SHARE_TYPE, nickname, content, image);
        }
    }
}
