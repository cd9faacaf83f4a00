package app.core.base.http;

import android.util.Log;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.web.session.store.SessionCookies;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Posts a form to the API on the io scheduler and parses the JSON answer with Gson. The answer's
 * Set-Cookie values are kept in SessionCookies. Params without a value are left out; a request
 * that still fails after its retries gives null, which the callers report as a network failure.
 */
public class HttpRequestBuilder {
    private static final Gson GSON = new Gson();
    private final String tag;

    private HttpRequestBuilder(String tag) {
        this.tag = tag;
    }

    public static HttpRequestBuilder create(String tag) {
        return new HttpRequestBuilder(tag);
    }

    /**
     * Emits the answer parsed as type (raw, so callers chain it to their own result type).
     */
    @SuppressWarnings("rawtypes")
    public Observable request(final String url, final Type type, final Map<String, String> params, int retry) {
        return Observable.fromCallable(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        return GSON.fromJson(post(url, params), type);
                    }
                })
                .subscribeOn(Schedulers.io())
                .retry(retry)
                .onErrorReturn(new Func1<Throwable, Object>() {
                    @Override
                    public Object call(Throwable e) {
                        Log.w(tag, "request failed: " + url, e);
                        return null;
                    }
                });
    }

    private static String post(String url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() == null) continue;
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if ("Set-Cookie".equalsIgnoreCase(header.getKey())) SessionCookies.keep(header.getValue());
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
