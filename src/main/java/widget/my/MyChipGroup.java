/*
 * A horizontally scrolling row of chips. Callers add labels, set reversed and listener, then call
 * build, which creates one ChipView per label inside the scroll view. Selecting by tap or by
 * setSelectedChip clears every chip, marks one, and reports its label index to the listener. When
 * reversed, the row shows the labels in reverse and indexes are mapped back.
 */
package widget.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import core.GBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import app.ui.widgets.ChipView;

public class MyChipGroup extends LinearLayout {
	public View root;
	public HorizontalScrollView scrollView;
	public LinearLayout chipsLayout;
	public ImageView arrowLeft, arrowRight;
	public List<ChipView> chips = new ArrayList<>();
	public List<String> labels;
	public OnChipSelectedListener listener;
	public int scrollOffset;
	public boolean reversed;
	public int maxScrollOffset;

	public MyChipGroup() {
		super(GBase.getContext());
		init();
	}

	public MyChipGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyChipGroup build() {
		// reversed must be set before build, and reversing mutates labels itself. The scroll waits
		// 150 ms so the row is laid out first, which leaves the first label's chip in view at the
		// right end.
		if ( reversed ) {
			Collections.reverse(labels);
			scrollView.postDelayed(new Runnable() {
				@Override
				public void run() {
					scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
				}
			}, 150);
		}

		for ( int _i = 0; _i <= labels.size() - 1; _i++ ) {
			ChipView chipView = new ChipView();
			String label = labels.get(_i);
			chipView.titleView.setText(label);
			// Captures the chip's screen position for its click handler.
			final int i = _i;
			chipView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					selectChip(MyChipGroup.this, i);
				}
			});
			chips.add(chipView);
			chipsLayout.addView(chipView);
		}
		return this;
	}

	public static void selectChip(MyChipGroup chipGroup, int position) {
		chipGroup.setSelectedChipInternal(position);
	}

	private void setSelectedChipInternal(int idx) {
		for ( int _i = 0; _i <= chips.size() - 1; _i++ ) {
			ChipView chipView = chips.get(_i);
			chipView.setChipSelected(false);
		}
		chips.get(idx).setChipSelected(true);

		// Converts the screen position back to the label index; e.g. with 4 chips reversed,
		// tapping chip 0 reports 3.
		if ( reversed )
			idx = chips.size() - 1 - idx;
		listener.onChipSelected(idx);
	}

	public MyChipGroup addLabel(String label) {
		// Labels are created lazily, and build reads them, so at least one addLabel is needed
		// before build.
		if ( labels == null )
			labels = new ArrayList<>();
		labels.add(label);
		return this;
	}

	public void setSelectedChip(int idx) {
		for ( int _i = 0; _i <= chips.size() - 1; _i++ ) {
			ChipView chipView = chips.get(_i);
			chipView.setChipSelected(false);
		}
		// position of the chip on screen; the listener still gets the given index
		int chipIdx = idx;
		if ( reversed )
			chipIdx = chips.size() - 1 - idx;
		chips.get(chipIdx).setChipSelected(true);
		listener.onChipSelected(idx);
		final int final_idx = chipIdx;
		scrollView.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					// Scrolls so the chip's left edge lands 30 px from the viewport's left edge.
					// Any failure here, such as no child at that index, is ignored.
					scrollView.smoothScrollTo(chipsLayout.getChildAt(final_idx).getLeft() - 30, 0);
				} catch ( Exception ignored ) {
				}
			}
		}, 250);
	}

	public void init() {
		if ( ! isInEditMode() ) {
			root = GBase.layoutInflater.inflate(LayoutRes.widget_my_chip_group, this, true);
			scrollView = root.findViewById(ViewIds.hsv);
			chipsLayout = root.findViewById(ViewIds.llChips);
			arrowLeft = root.findViewById(ViewIds.imgArrowLeft);
			arrowRight = root.findViewById(ViewIds.imgArrowRight);
		}
	}

	public interface OnChipSelectedListener {
		void onChipSelected(int position);
	}
}
