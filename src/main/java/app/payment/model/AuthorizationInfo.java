/*
 * Gson-mapped description of an authorization step: the authority and endpoint, plus a challenge
 * object holding otp, params and token strings. Field names serve as the JSON keys, and fields
 * absent from the JSON stay null.
 */
package app.payment.model;

import app.model.JsonSerializable;
import com.google.gson.annotations.SerializedName;

public final class AuthorizationInfo extends JsonSerializable {
   private String authority;
   public String endpoint;
   private AuthorizationInfo.AuthorizationChallenge params;

   public final String getAuthority() {
      return this.authority;
   }

   public final AuthorizationInfo.AuthorizationChallenge getParams() {
      return this.params;
   }

   public final void setAuthority(String authority) {
      this.authority = authority;
   }

   /**
    * Read-only once parsed, since it exposes getters only.
    */
   public static final class AuthorizationChallenge extends JsonSerializable {
      @SerializedName("otp")
      private String otp;
      private String params;
      private String token;

      public final String getOtp() {
         return this.otp;
      }

      public final String getParams() {
         return this.params;
      }

      public final String getToken() {
         return this.token;
      }
   }
}
