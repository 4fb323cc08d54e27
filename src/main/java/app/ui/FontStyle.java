/*
 * Four font choices, each mapped to a font resource id held in resId.
 */
package app.ui;

import app.font.FontIds;

public enum FontStyle {
   Light(FontIds.light),
   Bold(FontIds.bold),
   UltraLight(FontIds.ultra_light),
   OCRA(FontIds.ocra);

   public final int resId;

   private FontStyle(int resId) {
      this.resId = resId;
   }
}
