/*
 * Builds a Volley request from the public fields, queues it on one queue shared by the whole
 * process, and passes the outcome to a ResponseCallback. Callers set url, method, headers, params,
 * timeoutMs and mode before calling execute, because the request is built from them there. The
 * requester itself listens for both success and failure, so it keeps the callback in a field.
 */
package app.network.request;

import android.content.Context;

import app.main.ApiServer;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequester implements Response.Listener, Response.ErrorListener {
    public ResponseCallback callback;
    public Context context;
    public String url;
    public Request request;
    public int method;
    public Map<String,String> headers = new HashMap<>();
    public Map<String,String> params = new HashMap<>();
    public int timeoutMs;
    public byte mode;
    public void execute(ResponseCallback callback){

        this.callback = callback;
        // Mode 1 sends params as form fields through getParams and receives raw text; any other
        // value, including the default 0, sends params as a JSON object body.
        if(mode != 1){
            this.request = new JsonObjectRequest(this.method, this.url, new JSONObject(params), this ,this){

                @Override
                public Map<String, String> getHeaders() {
                    return headers;
                }
            };
        }else{
            this.request = new StringRequest(this.method, this.url, this ,this){
                @Override
                public Map<String, String> getHeaders() {
                    return headers;
                }


                /**
                 * Provide all the post params for request.
                 */
                @Override
                public Map<String, String> getParams() {
                    return params;
                }
            };

        }

        // A zero timeout falls back to 20000 ms. Zero retries with a backoff of 1.0 means a single
        // attempt, so a timeoutMs of 5000 fails after about 5 seconds.
        this.request.setRetryPolicy(new DefaultRetryPolicy(this.timeoutMs != 0 ? this.timeoutMs : 20000, 0, 1.0f));


        // The queue is created once, with the first requester's context and the URL rewriter, and
        // every later request reuses it.
        if (RequestHolder.instance == null) {
            RequestHolder.instance = new RequestHolder();
            RequestHolder.queue = Volley.newRequestQueue(this.context, new HurlStack(ApiServer.URL_REWRITER, null));
        }
        RequestHolder.queue.add(this.request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // No connection gives -100, a timeout gives -101, and any other error that has no network
        // response gives -102.
        if(error instanceof NoConnectionError){
            this.callback.onError(-100 , "Http error incorrect.");
        }else if(error instanceof TimeoutError ){
            this.callback.onError(-101 , "Http error incorrect.");
        }else{
            if(error.networkResponse != null) this.callback.onError(error.networkResponse.statusCode , new String(error.networkResponse.data));
            else this.callback.onError(-102 , "Http error incorrect.");
        }
    }

    @Override
    public void onResponse(Object response) {
        // A response that is not valid JSON still reaches onSuccess, with a null object and the
        // raw text.
        boolean success = true;
        try {
            JSONObject json = new JSONObject(response.toString());
        }catch (Exception e){
            success = false;
        }

        if(!success) this.callback.onSuccess(null, response.toString());
        else{

            try {
                this.callback.onSuccess(new JSONObject(response.toString()), response.toString());
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

    }

    public HttpRequester(Context context) {
        this.context = context;
    }
}
