/* Stand-in backend (see BackendServer): posts with their authors and each user's collections, the search by image
   over the goods' pictures, bargain goods and users' bargains with their addresses, and the stored pictures. */
package com.zx.zhuangxiu.server;

import static com.zx.zhuangxiu.server.BackendServer.byId;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Registers file routes that serve base64 pictures from the state's "images" map under three
 * prefixes, plus handlers for posts, collections, search by image and bargains. Post lists build
 * each row with row(), adding the author's profile fields, the great-circle distance in metres
 * from the viewer's profile place, and whether the viewer collected the post. Type 0 sorts these
 * rows newest first and type 1 sorts them nearest first. Image search takes a data-URL body of at
 * most 1 MiB after decoding and reduces it and every imageGoods picture to 8x8 mean-colour cells.
 * It then sorts copies of the goods by descending similarity percent. Starting a bargain copies
 * the goods into userBargains with status 0 and refuses a second open bargain on the same goods.
 * An address can be set only once the bargain's status is 2, and only with a phone that is 1
 * followed by ten digits.
 */
class PostApi {

    private static final int MAX_IMAGE = 1024 * 1024;

    private static final Comparator<JsonObject> NEWEST =
            Comparator.comparingLong(row -> -row.get("createTime").getAsLong());
    /** Nearest first; posts at an unknown distance last. */
    private static final Comparator<JsonObject> NEAREST =
            Comparator.comparingLong(row -> row.get("distance").getAsInt() < 0 ? Long.MAX_VALUE : row.get("distance").getAsInt());

    static void register(BackendServer s) {
        for (String prefix : new String[]{"/images/", "/home/", "/goods/"}) {
            s.onFiles(prefix, path -> {
                JsonElement image = s.state.getAsJsonObject("images").get(path);
                return image == null ? null : Base64.getDecoder().decode(image.getAsString());
            });
        }
        s.on("/api/post/list", call -> {
            int type = call.intParam("type");
            if (type != 0 && type != 1) {
                return BackendServer.fail("类型不正确");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.state.getAsJsonArray("posts")) {
                rows.add(row(s, e.getAsJsonObject(), call.intParam("userId")));
            }
            rows.sort(type == 0 ? NEWEST : NEAREST);
            return BackendServer.ok(array(rows));
        });
        s.on("/api/post/collect", call -> {
            int userId = call.intParam("userId");
            int postId = call.intParam("postId");
            if (byId(s.state.getAsJsonArray("posts"), postId) == null) {
                return BackendServer.fail("帖子不存在");
            }
            if (collected(s, userId, postId)) {
                return BackendServer.fail("已经收藏过了");
            }
            JsonObject collect = new JsonObject();
            collect.addProperty("userId", userId);
            collect.addProperty("postId", postId);
            s.state.getAsJsonArray("postCollects").add(collect);
            return BackendServer.ok(null);
        });
        s.on("/api/post/collects", call -> {
            int userId = call.intParam("userId");
            if (s.user(userId) == null) {
                return BackendServer.fail("用户不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.state.getAsJsonArray("posts")) {
                if (collected(s, userId, e.getAsJsonObject().get("id").getAsInt())) {
                    rows.add(row(s, e.getAsJsonObject(), userId));
                }
            }
            rows.sort(NEWEST);
            return BackendServer.ok(array(rows));
        });
        s.on("/api/post/uncollect", call -> {
            int userId = call.intParam("userId");
            JsonArray postIds = call.json().getAsJsonArray();
            boolean removed = false;
            for (Iterator<JsonElement> it = s.state.getAsJsonArray("postCollects").iterator(); it.hasNext(); ) {
                JsonObject collect = it.next().getAsJsonObject();
                if (collect.get("userId").getAsInt() == userId && postIds.contains(collect.get("postId"))) {
                    it.remove();
                    removed = true;
                }
            }
            return removed ? BackendServer.ok(null) : BackendServer.fail("没有收藏过这些帖子");
        });
        s.on("/api/goods/imageMatching", call -> {
            String image = call.text();
            int start = image.indexOf(";base64,");
            if (!image.startsWith("data:image/") || start < 0) {
                return BackendServer.fail("请上传图片");
            }
            byte[] sent = Base64.getDecoder().decode(image.substring(start + ";base64,".length()));
            if (sent.length > MAX_IMAGE) {
                return BackendServer.fail("图片不能大于1M");
            }
            int[] sentCells = cells(sent);
            if (sentCells == null) {
                return BackendServer.fail("请上传图片");
            }
            List<JsonObject> matches = new ArrayList<>();
            for (JsonElement e : s.state.getAsJsonArray("imageGoods")) {
                JsonObject match = e.getAsJsonObject().deepCopy();
                String path = URI.create(match.get("headerUrl").getAsString()).getPath();
                match.addProperty("score", similarity(sentCells,
                        cells(Base64.getDecoder().decode(s.state.getAsJsonObject("images").get(path).getAsString()))));
                matches.add(match);
            }
            matches.sort(Comparator.comparingInt(match -> -match.get("score").getAsInt()));
            return BackendServer.ok(array(matches));
        });
        s.on("/api/bargain/goods", call -> BackendServer.ok(s.state.getAsJsonArray("bargainGoods")));
        s.on("/api/bargain/mine", call -> {
            int userId = call.intParam("userId");
            if (s.user(userId) == null) {
                return BackendServer.fail("用户不存在");
            }
            return BackendServer.ok(s.rowsOf("userBargains", userId));
        });
        s.on("/api/bargain/start", call -> {
            int userId = call.intParam("userId");
            JsonObject user = s.user(userId);
            if (user == null || user.get("userType").getAsInt() <= 0) {
                return BackendServer.fail("请完善个人信息，才能发起砍价");
            }
            JsonObject goods = byId(s.state.getAsJsonArray("bargainGoods"), call.intParam("goodsId"));
            if (goods == null) {
                return BackendServer.fail("砍价商品不存在");
            }
            JsonArray bargains = s.state.getAsJsonArray("userBargains");
            for (JsonElement e : bargains) {
                JsonObject bargain = e.getAsJsonObject();
                if (bargain.get("userId").getAsInt() == userId && bargain.get("status").getAsInt() == 0
                        && bargain.get("bargainGoodsId").equals(goods.get("id"))) {
                    return BackendServer.fail("这件商品正在砍价中");
                }
            }
            int id = BackendServer.nextId(bargains, 1);
            JsonObject bargain = goods.deepCopy();
            bargain.add("bargainGoodsId", goods.get("id"));
            bargain.addProperty("id", id);
            bargain.addProperty("userId", userId);
            bargain.addProperty("status", 0);
            bargain.addProperty("createTime", System.currentTimeMillis());
            bargains.add(bargain);
            return BackendServer.ok(new JsonPrimitive(id));
        });
        s.on("/api/bargain/address", call -> {
            JsonObject bargain = byId(s.state.getAsJsonArray("userBargains"), call.intParam("id"));
            if (bargain == null || bargain.get("userId").getAsInt() != call.intParam("userId")) {
                return BackendServer.fail("砍价记录不存在");
            }
            if (bargain.get("status").getAsInt() != 2) {
                return BackendServer.fail("砍价还没有成功");
            }
            for (String field : new String[]{"name", "phone", "address"}) {
                if (call.param(field) == null || call.param(field).trim().isEmpty()) {
                    return BackendServer.fail("请填写完整的收货信息");
                }
            }
            if (!call.param("phone").matches("1\\d{10}")) {
                return BackendServer.fail("手机号格式不正确");
            }
            for (String field : new String[]{"name", "phone", "address"}) {
                bargain.addProperty(field, call.param(field).trim());
            }
            return BackendServer.ok(bargain.get("id"));
        });
    }

    /** A post as the viewer sees it: with its author, the distance from the viewer and whether they collected it. */
    static JsonObject row(BackendServer s, JsonObject post, int viewer) {
        JsonObject row = new JsonObject();
        row.add("id", post.get("id"));
        row.add("postId", post.get("id"));
        row.add("userId", post.get("userId"));
        row.add("createTime", post.get("createTime"));
        row.add("content", post.get("content"));
        row.add("listImage", post.get("listImage").deepCopy());
        row.add("commentNum", post.get("commentNum"));
        JsonObject author = profile(s, post.get("userId").getAsInt());
        for (String field : new String[]{"nickname", "userUrl", "telenumber", "userType"}) {
            row.add(field, author.get(field));
        }
        row.addProperty("distance", distance(profile(s, viewer), post));
        row.addProperty("collected", collected(s, viewer, post.get("id").getAsInt()));
        return row;
    }

    /** The worker's or company's profile of a user, or null. */
    static JsonObject profile(BackendServer s, int userId) {
        return byId(s.state.getAsJsonArray("profiles"), userId);
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static boolean collected(BackendServer s, int userId, int postId) {
        for (JsonElement e : s.state.getAsJsonArray("postCollects")) {
            JsonObject collect = e.getAsJsonObject();
            if (collect.get("userId").getAsInt() == userId && collect.get("postId").getAsInt() == postId) {
                return true;
            }
        }
        return false;
    }

    /** Metres between the viewer's place and the post's, -1 when the viewer's is unknown. */
    private static int distance(JsonObject viewer, JsonObject post) {
        if (viewer == null || viewer.get("dynamicLatitude").getAsString().isEmpty()) {
            return -1;
        }
        double lat1 = Math.toRadians(viewer.get("dynamicLatitude").getAsDouble());
        double lat2 = Math.toRadians(post.get("latitude").getAsDouble());
        double dLon = Math.toRadians(post.get("longitude").getAsDouble() - viewer.get("dynamicLongitude").getAsDouble());
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return (int) (2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    /**
     * How alike two pictures look, in percent, from their cells (see cells): 100 less the mean difference of the
     * cells' colours; the same picture in another encoding scores 100 or near it.
     */
    private static int similarity(int[] x, int[] y) {
        long diff = 0;
        for (int i = 0; i < x.length; i++) {
            diff += Math.abs(x[i] - y[i]);
        }
        return (int) (100 - Math.round(diff * 100.0 / (x.length * 255)));
    }

    /**
     * A picture decoded and shrunk to 8x8 cells: the mean red, green and blue of each (a smaller picture repeats its
     * pixels); null for data that is no picture.
     */
    private static int[] cells(byte[] file) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(file));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        int[] cells = new int[8 * 8 * 3];
        for (int c = 0; c < 64; c++) {
            int x0 = c % 8 * w / 8;
            int x1 = Math.max(x0 + 1, (c % 8 + 1) * w / 8);
            int y0 = c / 8 * h / 8;
            int y1 = Math.max(y0 + 1, (c / 8 + 1) * h / 8);
            long[] sums = new long[3];
            for (int y = y0; y < y1; y++) {
                for (int x = x0; x < x1; x++) {
                    int rgb = image.getRGB(x, y);
                    for (int k = 0; k < 3; k++) {
                        sums[k] += rgb >> (16 - 8 * k) & 0xff;
                    }
                }
            }
            for (int k = 0; k < 3; k++) {
                cells[c * 3 + k] = (int) (sums[k] / ((x1 - x0) * (y1 - y0)));
            }
        }
        return cells;
    }
}
