/*
 * Reacts to the final payment result. A success carries a Uri, which goes back to the caller with
 * RESULT_OK before the activity finishes. A failure brings the form back, hides the spinner and
 * shows a toast. The toast text comes from the server's error body when there is one, or else from
 * a generic string.
 */
package app.mpg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.network.error.ResponseException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrodor.provider.core.ZalroDorCoreProvider;
import com.zalrodor.provider.mpg.MobilePaymentGatewayActivity;

import java.lang.ref.WeakReference;

import app.payment.util.PaymentUtils;

public final class ResultObserver<T> implements Observer {
   public final MobilePaymentGatewayActivity activity;

   public ResultObserver(MobilePaymentGatewayActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      Object result = PaymentUtils.resultValue(value);
      Throwable error = PaymentUtils.resultError(value);
      if(error == null) {
         Uri uri = (Uri)result;
         Activity host = this.activity;
         // The caller receives the URI as the intent data.
         host.setResult(Activity.RESULT_OK, new Intent("com.zalrodor.provider.mpg.payment.result").setData(uri));
         host.finish();
      } else {
         // On failure the activity is not finished; root_view is animated and the spinner hidden
         // instead.
         LinearLayout rootView = (LinearLayout)this.activity.findCachedView(ViewIds.root_view);
         PaymentUtils.animateView(rootView, 0.0F, 1.0F, 300, false, null);
         ProgressBar progress = (ProgressBar)this.activity.findCachedView(ViewIds.progress_circular);
         // INVISIBLE keeps the spinner's space in the layout.
         progress.setVisibility(View.INVISIBLE);
         MobilePaymentGatewayActivity owner = this.activity;
         // The core provider's context supplies only the fallback string; the toast itself uses
         // the activity.
         WeakReference<Context> contextRef = ZalroDorCoreProvider.contextRef;
         Context context;
         if(contextRef != null) {
            context = contextRef.get();
         } else {
            context = null;
         }

         String message;
         // Only a ResponseException has its message parsed as JSON; every other error goes
         // straight to the fallback text.
         if(!(error instanceof ResponseException)) {
            message = null;
         } else {
            String body = error.getMessage();
            // A null message becomes "{}", which has no data and so leads to the fallback.
            JsonElement root = JsonParser.parseString(body == null ? "{}" : body);
            JsonElement data = root.getAsJsonObject().get("data");
            // A missing or non-object data is replaced by an empty object. Example:
            // {"data":{"message":"Card blocked"}} yields the toast text Card blocked.
            JsonObject json = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
            JsonElement switchCode = json.get("switch_code");
            // switch_code is read but not used
            if (switchCode != null) switchCode.getAsString();
            JsonElement messageElement = json.get("message");
            message = messageElement != null ? messageElement.getAsString() : null;
         }

         if(message == null) {
            message = context.getString(StringResources.mpg_err_unknown);
         }

         Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
      }

   }
}
