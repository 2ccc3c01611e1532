/*
 * Stand-in backend (see BackendServer): the worker profile, the work-type tree, image uploads (kept in the state and
 * served back on GET of their address), identity verification with its images, and the people a user invited.
 */
package com.zx.zhuangxiu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers handlers for uploads, the work-type tree, worker registration, identity verification
 * and invites. An upload takes the multipart part named "file" by splitting the body on its
 * boundary and stores its bytes base64-encoded under a path numbered from the upload count plus
 * one. That path takes the filename's extension, or jpg when there is none, and is served back
 * from the same map. Worker registration needs a child work type and a sex of 男 or 女, and it sets
 * userType to 1. Verification needs exactly two comma-separated ID images and sets status 2,
 * refusing resubmission while the status is 2. submitInfo and certificateInfo read that record and
 * wrap their answers under "result".
 */
class ProfileApi {

    static final String UPLOADS = "/uploads/";
    static final String UPLOAD_HOST = "http://www.photo-server.example";

    static void register(BackendServer s) {
        s.on("/api/file/upload", call -> {
            String[] part = filePart(call);
            if (part == null || part[1].isEmpty()) {
                return BackendServer.fail("没有上传文件");
            }
            JsonObject uploads = s.state.getAsJsonObject("uploads");
            Matcher ext = Pattern.compile("filename=\"[^\"]*\\.(\\w+)\"").matcher(part[0]);
            String path = UPLOADS + (uploads.size() + 1) + "." + (ext.find() ? ext.group(1).toLowerCase() : "jpg");
            uploads.addProperty(path, Base64.getEncoder().encodeToString(part[1].getBytes(StandardCharsets.ISO_8859_1)));
            JsonObject data = new JsonObject();
            data.addProperty("url", UPLOAD_HOST + path);
            return BackendServer.ok(data);
        });
        s.onFiles(UPLOADS, path -> {
            JsonElement file = s.state.getAsJsonObject("uploads").get(path);
            return file == null ? null : Base64.getDecoder().decode(file.getAsString());
        });
        s.on("/api/user/workTypes", call -> BackendServer.ok(s.state.getAsJsonArray("workTypes")));
        s.on("/api/user/registerWorker", call -> {
            JsonObject user = s.user(call.intParam("userId"));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            JsonObject workType = workType(s, call.intParam("workTypeId"));
            if (workType == null) {
                return BackendServer.fail("工种不存在");
            }
            String sex = call.param("sex");
            if (!"男".equals(sex) && !"女".equals(sex)) {
                return BackendServer.fail("性别不正确");
            }
            user.addProperty("realname", call.param("realName"));
            user.addProperty("sex", sex);
            user.addProperty("address", call.param("address"));
            user.addProperty("selfSkills", call.param("selfSkills"));
            user.addProperty("userUrl", call.param("userUrl"));
            user.addProperty("user_work_type_id", workType.get("id").getAsInt());
            user.addProperty("userWorkTypeName", workType.get("name").getAsString());
            user.addProperty("birthday", Long.parseLong(call.param("birthday")));
            user.addProperty("userType", 1);
            if (!call.param("lat").isEmpty() && !call.param("lon").isEmpty()) {
                user.addProperty("latitude", call.param("lat"));
                user.addProperty("longitude", call.param("lon"));
            }
            return BackendServer.ok(null);
        });
        s.on("/api/user/submitInfo", call -> {
            JsonObject user = s.user(call.intParam("userId"));
            if (user == null) {
                return wrap(BackendServer.fail("用户不存在"));
            }
            JsonObject verification = verification(s, call.intParam("userId"));
            JsonObject data = new JsonObject();
            data.add("userType", user.get("userType"));
            data.addProperty("submitUserExt", !user.get("realname").getAsString().isEmpty());
            data.addProperty("status", verification == null ? 0 : verification.get("status").getAsInt());
            data.addProperty("reason", verification == null ? "" : verification.get("reason").getAsString());
            return wrap(BackendServer.ok(data));
        });
        s.on("/api/user/certificateInfo", call -> {
            if (s.user(call.intParam("userId")) == null) {
                return wrap(BackendServer.fail("用户不存在"));
            }
            JsonObject verification = verification(s, call.intParam("userId"));
            JsonObject data = new JsonObject();
            data.addProperty("IDUrl", verification == null ? "" : verification.get("IDUrl").getAsString());
            data.addProperty("professionalCertificateUrl",
                    verification == null ? "" : verification.get("professionalCertificateUrl").getAsString());
            return wrap(BackendServer.ok(data));
        });
        s.on("/api/user/verifyIdentity", call -> {
            JsonObject body = call.json().getAsJsonObject();
            int userId = Integer.parseInt(body.get("userId").getAsString());
            if (s.user(userId) == null) {
                return BackendServer.fail("用户不存在");
            }
            String idUrl = body.has("idurl") ? body.get("idurl").getAsString() : "";
            if (idUrl.split(",").length != 2) {
                return BackendServer.fail("请上传身份证正反面");
            }
            JsonObject verification = verification(s, userId);
            if (verification == null) {
                verification = new JsonObject();
                verification.addProperty("userId", userId);
                s.state.getAsJsonArray("verifications").add(verification);
            } else if (verification.get("status").getAsInt() == 2) {
                return BackendServer.fail("资料审核中，请勿重复提交");
            }
            verification.addProperty("status", 2);
            verification.addProperty("reason", "");
            verification.addProperty("IDUrl", idUrl);
            verification.addProperty("professionalCertificateUrl",
                    body.has("professionalCertificateUrl") ? body.get("professionalCertificateUrl").getAsString() : "");
            return BackendServer.ok(null);
        });
        s.on("/api/user/invites", call -> {
            int userId = call.intParam("userId");
            if (s.user(userId) == null) {
                return BackendServer.fail("用户不存在");
            }
            return BackendServer.ok(s.rowsOf("invites", userId));
        });
    }

    /** The answers whose bean reads its inner answer under "result". */
    private static JsonObject wrap(JsonObject answer) {
        JsonObject o = new JsonObject();
        o.add("result", answer);
        return o;
    }

    private static JsonObject workType(BackendServer s, int id) {
        for (JsonElement parent : s.state.getAsJsonArray("workTypes")) {
            for (JsonElement child : parent.getAsJsonObject().getAsJsonArray("child")) {
                if (child.getAsJsonObject().get("id").getAsInt() == id) {
                    return child.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject verification(BackendServer s, int userId) {
        for (JsonElement e : s.state.getAsJsonArray("verifications")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The multipart part named "file": its headers and its content, as ISO-8859-1 text (one char a byte). */
    private static String[] filePart(BackendServer.Call call) {
        int at = call.contentType == null ? -1 : call.contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + call.contentType.substring(at + 9)))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd > 0 && part.substring(0, headEnd).contains("name=\"file\"")) {
                return new String[]{part.substring(0, headEnd), part.substring(headEnd + 4, part.length() - 2)};
            }
        }
        return null;
    }
}
