/*
 * Routes every GET through one static AsyncHttpClient created when the class loads, so all calls
 * share its settings; results arrive through the handler passed in, not as a return value.
 */
package com.seldator.lovequestionlifeanswer.jsonparser;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/** One shared asynchronous HTTP client for the content refresh. */
public class AsyncTaskClient {

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.get(url, params, responseHandler);
    }
}
