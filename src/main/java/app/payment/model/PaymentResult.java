/*
 * Gson model of a payment outcome; the keys redirect_url and ref_id map to redirectURL and
 * transactionID.
 */
package app.payment.model;

import app.model.JsonSerializable;
import com.google.gson.annotations.SerializedName;

public final class PaymentResult extends JsonSerializable {
   /**
    * Unlike the other fields it is not final, and it defaults to 0.
    */
   private long amount;
   private final String date;
   private final String description;
   private final String message;
   private final String provider;
   @SerializedName("redirect_url")
   private final String redirectURL;
   private final String status;
   @SerializedName("ref_id")
   private final String transactionID;

   /**
    * Gson uses this no-argument constructor when present, so keys missing from the JSON keep these
    * defaults: status NOK and empty strings.
    */
   public PaymentResult() {
      this.status = "NOK";
      this.provider = "";
      this.description = "";
      this.date = "";
      this.redirectURL = "";
      this.transactionID = "";
      this.message = "";
   }

   public final long getAmount() {
      return this.amount;
   }

   public final String getDate() {
      return this.date;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getStatus() {
      return this.status;
   }

   public final String getTransactionID() {
      return this.transactionID;
   }
}
