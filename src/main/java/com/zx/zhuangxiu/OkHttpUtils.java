/*
 * get and post both route the address through URLS.route and share one enqueue path on a single
 * client. A non-2xx status, a body Gson can't parse, a network error or any other exception ends
 * in fail, which logs and then calls onFailure on the main thread. A parsed result goes to
 * onSuccess on the main thread. If onSuccess throws NameNotFoundException, onFailure is called
 * with that exception.
 */
package com.zx.zhuangxiu;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Sends requests off the main thread and hands the parsed answer back on the main thread. */
public class OkHttpUtils {

    /**
     * One client serves every request, so its connection pool and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    public static <T> void get(String url, ResultCallback<T> callback) {
        enqueue(new Request.Builder().url(URLS.route(url)).get().build(), callback);
    }

    public static <T> void post(String url, RequestBody body, ResultCallback<T> callback) {
        enqueue(new Request.Builder().url(URLS.route(url)).post(body).build(), callback);
    }

    private static <T> void enqueue(Request request, final ResultCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Parsing runs on OkHttp's worker thread. The target type comes from the
                    // callback subclass, so a ResultCallback<BarGainGoods> yields a BarGainGoods;
                    // an empty body parses to null, which onSuccess then receives.
                    final T result = gson.fromJson(response.body().string(), callback.type);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onSuccess(result);
                            } catch (PackageManager.NameNotFoundException e) {
                                callback.onFailure(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    fail(callback, e);
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // failure paths.
                    response.close();
                }
            }
        });
    }

    /**
     * Logs on the calling thread, then posts the failure to the main thread so UI code in
     * onFailure can run.
     */
    private static void fail(final ResultCallback<?> callback, final Exception e) {
        Log.e("OkHttpUtils", String.valueOf(e));
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }

    /** T is read from the subclass's type argument and parsed from the answer's JSON. */
    public static abstract class ResultCallback<T> {
        final Type type;

        public ResultCallback() {
            // Needs a subclass with a concrete type argument, as in new
            // ResultCallback<PostListData>() { ... }. A subclass without one has no
            // ParameterizedType superclass, and the cast throws ClassCastException.
            type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        /**
         * May throw NameNotFoundException; enqueue turns that into an onFailure call.
         */
        public abstract void onSuccess(T response) throws PackageManager.NameNotFoundException;

        public abstract void onFailure(Exception e);
    }
}
