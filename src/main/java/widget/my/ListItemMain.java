/*
 * Builds a list cell from an inflated layout holding a title and a product image. The image is
 * sized as a square and drawn as an oval with a gray border, and callers then fill the cell
 * through setProductImage and setTitle.
 */
package widget.my;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class ListItemMain extends LinearLayout {
	public View root;
	public MyTextView title;
	public RoundedImageView productImage;
	public LinearLayout.LayoutParams imageParams;

	public ListItemMain(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			// four items per row, after the side margins
			int itemAbsoluteSize = (GBase.getScreenWidth() - GBase.dpToPx(36)) / 4;

			root = GBase.layoutInflater.inflate(R.layout.list_item_main, this, true);

			title = root.findViewById(R.id.txtTitle);
			productImage = root.findViewById(R.id.imgProduct);
			// Worked size: on a 1080 px screen at density 3, 36 dp is 108 px, so (1080 - 108) / 4
			// = 243 px per side, with integer division dropping any remainder.
			imageParams = new LinearLayout.LayoutParams(itemAbsoluteSize, itemAbsoluteSize);
			productImage.setLayoutParams(imageParams);
			productImage.setOval(true);
			productImage.setBorderColor(Color.parseColor("#cccccc"));
			productImage.setBorderWidth((float) GBase.dpToPx(3));
			productImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
	}

	public void setProductImage(int resourceId) {
		productImage.setImageResource(resourceId);
	}

	public void setTitle(String text) {
		// Concatenating with an empty string turns a null argument into the text "null".
		title.setText(text + "");
	}
}
