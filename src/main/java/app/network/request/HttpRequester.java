package app.network.request;

import android.content.Context;

import b.b.b.d_2;
import b.b.b.k_2;
import b.b.b.n_2;
import b.b.b.p_2;
import b.b.b.s_2;
import b.b.b.t_2;
import b.b.b.v.e_2;
import b.b.b.v.f_2;
import b.b.b.v.i_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one request from its public fields and sends its outcome to a ResponseCallback. All
 * fields must be set before calling execute.
 */
public class HttpRequester implements p_2.b_2, p_2.a {
    public ResponseCallback callback;
    public Context context;
    public String url;
    public n_2 request;
    public int method;
    public Map<String,String> headers = new HashMap<>();
    public Map<String,String> params = new HashMap<>();
    public int timeoutMs;
    /**
     * Value 1 sends params as form fields; any other value sends them as a JSON object body.
     */
    public byte mode;
    /**
     * The callback is stored on the instance, so reusing one instance for overlapping requests
     * sends both results to the last callback given.
     */
    public void execute(ResponseCallback callback){

        this.callback = callback;
        // The params are turned into JSON here, so later changes to the map do not reach this
        // body. In form mode the map is read only when the request asks for it.
        if(mode != 1){
            this.request = new f_2(this.method, this.url, new JSONObject(params), this ,this){

                // Returns the live headers map, so entries added after execute can still be sent
                // if they are added before the request reads them.
                @Override
                public Map<String, String> h() {
                    return headers;
                }
            };
        }else{
            this.request = new i_2(this.method, this.url, this ,this){
                @Override
                public Map<String, String> h() {
                    return headers;
                }


                /**
                 * Provide all the post params for request.
                 */
                @Override
                public Map<String, String> i() {
                    return params;
                }
            };

        }

        // A timeoutMs of 0 means unset and gives 20000 ms, for example 0 gives 20000 and 5000
        // stays 5000.
        this.request.r = new d_2(this.timeoutMs != 0 ? this.timeoutMs : 20000, 0, 1.0f);


        // The queue is created once, with the Context of the first requester, and every later
        // request joins that queue.
        if (RequestHolder.instance == null) {
            RequestHolder.instance = new RequestHolder();
            RequestHolder.queue = h.t.t_2.N0(this.context, new e_2(null, null));
        }
        RequestHolder.queue.a(this.request);
    }

    /**
     * Turns each error into one onError call. The two known error types get fixed codes -100 and
     * -101, and other errors pass on their own code and body when present.
     */
    @Override
    public void a(t_2 error) {
        if(error instanceof k_2){
            this.callback.onError(-100 , "Http error incorrect.");
        }else if(error instanceof s_2 ){
            this.callback.onError(-101 , "Http error incorrect.");
        }else{
            // The body bytes are decoded with the platform default charset.
            if(error.f != null) this.callback.onError(error.f.f , new String(error.f.g));
            else this.callback.onError(-102 , "Http error incorrect.");
        }
    }

    /**
     * A body that does not parse as JSON is still reported through onSuccess, with a null object.
     */
    @Override
    public void b(Object response) {
        boolean success = true;
        // This first parse only tests the body. The parsed value is thrown away and the body is
        // parsed again below.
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
