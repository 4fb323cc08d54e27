/*
 * Gson model of a payment request: description, merchant, price, SKU id and a required_fields
 * block. For each of name, email, mobile and description, that block gives a status of optional,
 * required or hidden, plus a placeholder. Field has value equality on status and placeholder, with
 * a matching hashCode and a readable toString.
 */
package app.payment.model;

import app.model.JsonSerializable;
import app.payment.model.PaymentInfo.MerchantInfo;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentRequest extends JsonSerializable {
   private String description;
   private MerchantInfo merchant;
   /**
    * A primitive, so a missing price reads as 0 rather than null.
    */
   private long price;
   @SerializedName("required_fields")
   private PaymentRequest.RequiredFields requireField;
   /**
    * Has a setter, so unlike the other fields it can be changed after parsing.
    */
   private String skuId;

   public final String getDescription() {
      return this.description;
   }

   public final MerchantInfo getMerchant() {
      return this.merchant;
   }

   public final long getPrice() {
      return this.price;
   }

   public final PaymentRequest.RequiredFields getRequireField() {
      return this.requireField;
   }

   public final String getSkuId() {
      return this.skuId;
   }

   public final void setSkuId(String skuId) {
      this.skuId = skuId;
   }

   public static final class Field extends JsonSerializable {
      private String placeholder;
      private FieldStatus status;

      public final String getPlaceholder() {
         return this.placeholder;
      }

      public final FieldStatus getStatus() {
         return this.status;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof Field) {
               Field field = (Field)other;
               // areEqual is null-safe, so two Fields whose values are both null are equal.
               if(!Intrinsics.areEqual(this.status, field.status) || !Intrinsics.areEqual(this.placeholder, field.placeholder)) {
                  return false;
               }
            } else {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         // Example: status null and placeholder null give 0. Status null alone gives just the
         // placeholder hash, since 0 * 31 is 0.
         FieldStatus status = this.status;
         int placeholderHash = 0;
         int result;
         if(status != null) {
            result = status.hashCode();
         } else {
            result = 0;
         }

         result *= 31;
         String placeholder = this.placeholder;
         if(placeholder != null) {
            placeholderHash = placeholder.hashCode();
         }

         return result + placeholderHash;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         // Produces text such as Field(status=required, placeholder=Email).
         builder = builder.append("Field(status=").append(this.status).append(", placeholder=");
         return builder.append(this.placeholder).append(")").toString();
      }
   }

   /**
    * Gson matches enum constants by name unless they are annotated, and these names already match
    * the lowercase JSON values.
    */
   public static enum FieldStatus {
      optional("optional"),
      required("required"),
      hidden("hidden");

      private FieldStatus(String value) {
      }
   }

   /**
    * Each entry is null when its key is absent from the JSON.
    */
   public static final class RequiredFields extends JsonSerializable {
      private PaymentRequest.Field description;
      private PaymentRequest.Field email;
      private PaymentRequest.Field mobile;
      private PaymentRequest.Field name;

      public final PaymentRequest.Field getDescription() {
         return this.description;
      }

      public final PaymentRequest.Field getEmail() {
         return this.email;
      }

      public final PaymentRequest.Field getMobile() {
         return this.mobile;
      }

      public final PaymentRequest.Field getName() {
         return this.name;
      }
   }
}
