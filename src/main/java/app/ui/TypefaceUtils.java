/*
 * Applies one typeface to every text view beneath a view group, walking nested groups depth-first.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TypefaceUtils {
   public static final void applyTypeface(ViewGroup group, Typeface typeface) {
      int childCount = group.getChildCount();
      if(childCount >= 0) {
         int index = 0;

         while(true) {
            View child = group.getChildAt(index);
            // The recursion runs first, so a group's descendants are styled before the group
            // itself.
            if(child instanceof ViewGroup) {
               applyTypeface((ViewGroup)child, typeface);
            }

            if(child instanceof TextView) {
               ((TextView)child).setTypeface(typeface);
            }

            // TextInputLayout is itself a ViewGroup, so the recursion above has already styled its
            // EditText. This call sets the typeface of the layout's own hint and label.
            if(child instanceof TextInputLayout) {
               ((TextInputLayout)child).setTypeface(typeface);
            }

            if(index == childCount) {
               break;
            }

            ++index;
         }
      }

   }
}
