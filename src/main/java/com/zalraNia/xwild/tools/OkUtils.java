/*
 * Wraps one shared OkHttpClient, created lazily through a holder class, and uses it to post an
 * image and a question as a multipart form. Requests are sent asynchronously, and their results
 * reach only the caller's Callback.
 */
package com.zalraNia.xwild.tools;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkUtils {
    private OkHttpClient okHttpClient;

    public OkUtils() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // The connect and read timeouts are each 20 s, and callTimeout also caps the whole call at
        // 20 s.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
    }

    public static OkUtils getInstance() {
        return OkHolder.okUtils;
    }


    /**
     * The JVM initialises this class on the first getInstance call, which gives a lazily created
     * shared instance without explicit locking.
     */
    static class OkHolder {
        private static final OkUtils okUtils = new OkUtils();
    }

    public void upLoadImage(String url, String ImagePath, String question, Callback callback) {// 上传图片
        File file = new File(ImagePath);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", "test23.png", RequestBody.create(MediaType.parse("image/png"), file));
        builder.addFormDataPart("recognize", "1");
        // question must not be null, and an empty question is replaced by a default prompt.
        builder.addFormDataPart("question", question.equals("") ? "请描述这张图片" : question);
        MultipartBody mbody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(mbody)
                .build();
        // enqueue returns at once, and OkHttp calls the callback on one of its own threads, not
        // the Android main thread.
        okHttpClient.newCall(request).enqueue(callback);
    }


}
