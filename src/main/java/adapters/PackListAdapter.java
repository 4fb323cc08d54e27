/*
 * Binds internet pack records to cards in a RecyclerView: each PackViewHolder styles its three
 * MyListItemView rows (day, night, other) once at creation, and onBindViewHolder fills duration,
 * price and those rows for one NewInternetPack, hiding rows whose text is empty. Volume units pass
 * through normalizeVolumeUnit before display, and night usage ranges are shortened in place on the
 * model object. Because holders are recycled, each row's visibility is set in both branches of
 * every bind.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

import java.util.List;

import model.NewInternetPack;

import widget.my.MyListItemView;
import widget.my.MyTextView;

public class PackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<NewInternetPack> packs;

    public PackListAdapter(List<NewInternetPack> packs) {
        this.packs = packs;
    }

    /**
     * Every row reports -1, which is RecyclerView.NO_ID.
     */
    @Override
    public long getItemId(int position) {
        return -1;
    }

    /**
     * Maps two spellings of one short unit, which differ in a single letter, and a second short
     * unit to their full unit words; any other value, including an already full word, comes back
     * unchanged, and a null volumeUnit throws NullPointerException.
     */
    public static String normalizeVolumeUnit(PackListAdapter adapter, String volumeUnit) {
        if(volumeUnit.equals("گيگ") || volumeUnit.equals("گیگ")) {
            volumeUnit = "گیگابایت";
        }
        else if(volumeUnit.equals("مگ")) {
            volumeUnit = "مگابایت";
        }
        return volumeUnit;
    }

    @Override
    public int getItemCount() {
        return packs != null ? packs.size() : 1;
    }

    public static class PackBaseViewHolder extends RecyclerView.ViewHolder {
        public PackBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up and styles the three rows once at creation; binds only change their text,
     * visibility and text size.
     */
    public class PackViewHolder extends PackBaseViewHolder {
        public float iconAlpha;
        public int paddingVertical;
        public MyTextView expireTimeView;
        public MyListItemView dayItem;
        public MyListItemView nightItem;
        public MyListItemView otherItem;
        public MyTextView priceView;
        public LinearLayout.LayoutParams itemLayoutParams;
        public int paddingHorizontal;
        public int iconSize;
        public int topMargin;
        public int bottomMargin;
        public int normalTextSize;
        public int smallTextSize;
        public View rootView;

        public PackViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // getDimension returns a float in pixels that the cast truncates, e.g. 42.75 becomes
            // 42.
            this.topMargin = (int) GBase.appContext.getResources().getDimension(R.dimen._16sdp);
            this.bottomMargin = (int) GBase.appContext.getResources().getDimension(R.dimen._38sdp);
            // These fields hold dimension resource IDs, not pixel values, and are passed as IDs to
            // setIconSize, setContentPadding and setTextSizeFromDimen.
            this.iconSize = R.dimen._18sdp;
            this.iconAlpha = 0.65f;
            this.paddingVertical = R.dimen._6sdp;
            this.paddingHorizontal = R.dimen._10sdp;
            this.normalTextSize = R.dimen._11ssp;
            this.smallTextSize = R.dimen._10ssp;

            // The three rows get the same padding, icon alpha, icon size and separator colour; the
            // text sizes set here are defaults that a bind replaces when the row is shown.
            this.dayItem = this.rootView.findViewById(R.id.liBw);
            this.dayItem.setContentPadding(this.paddingHorizontal, this.paddingVertical, this.paddingHorizontal, this.paddingVertical);
            this.dayItem.iconImage.setAlpha(this.iconAlpha);
            this.dayItem.setIconSize(this.iconSize);
            this.dayItem.titleView.setTextSizeFromDimen(this.normalTextSize);
            this.dayItem.metaView.setTextSizeFromDimen(this.normalTextSize);
            this.dayItem.setIconResource(R.drawable.ic_gray_56dp_download);
            this.dayItem.setSeparatorColor("#f1f1f1");
            this.nightItem = this.rootView.findViewById(R.id.liBwNight);
            this.nightItem.setContentPadding(this.paddingHorizontal, this.paddingVertical, this.paddingHorizontal, this.paddingVertical);
            this.nightItem.iconImage.setAlpha(this.iconAlpha);
            this.nightItem.setIconSize(this.iconSize);
            this.nightItem.titleView.setTextSizeFromDimen(this.normalTextSize);
            this.nightItem.metaView.setTextSizeFromDimen(this.normalTextSize);
            this.nightItem.setIconResource(R.drawable.ic_gray_56dp_night);
            this.nightItem.setSeparatorColor("#f1f1f1");
            this.otherItem = this.rootView.findViewById(R.id.liBwSpecialTime);
            this.otherItem.setIconResource(R.drawable.ic_gray_56dp_star);
            this.otherItem.setContentPadding(this.paddingHorizontal, this.paddingVertical, this.paddingHorizontal, this.paddingVertical);
            this.otherItem.iconImage.setAlpha(this.iconAlpha);
            this.otherItem.setIconSize(this.iconSize);
            this.otherItem.titleView.setTextSizeFromDimen(this.smallTextSize);
            this.otherItem.metaView.setTextSizeFromDimen(this.smallTextSize);
            this.otherItem.setSeparatorColor("#f1f1f1");
            LinearLayout linearLayout = this.rootView.findViewById(R.id.llMoreInfos);
            this.expireTimeView = this.rootView.findViewById(R.id.txtExpireTime);
            MyTextView totalVolumeView = this.rootView.findViewById(R.id.txtTotalBw);
            this.priceView = this.rootView.findViewById(R.id.txtPrice);
            // One params instance per holder, changed and reapplied to rootView on each bind.
            this.itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackViewHolder packHolder = (PackViewHolder)holder;
        NewInternetPack currentPack = packs.get(position);
        // Every card gets topMargin, and only the last one also gets the larger bottomMargin.
        if(position + 1 == packs.size()) {
            packHolder.itemLayoutParams.setMargins(0, packHolder.topMargin, 0, packHolder.bottomMargin);
        }
        else {
            packHolder.itemLayoutParams.setMargins(0, packHolder.topMargin, 0, 0);
        }
        packHolder.rootView.setLayoutParams(packHolder.itemLayoutParams);
        packHolder.expireTimeView.setText(currentPack.duration);
        // The price string is parsed as a long, divided by 1.09 and rounded, e.g. "109000" gives
        // 100000 before formatting with "#,###"; a non-numeric price throws NumberFormatException.
        int price = Math.round(Long.parseLong(currentPack.price) / 1.09f);
        packHolder.priceView.setText(GBase.formatNumberWithPattern(price, "#,###") + " تومان");
        // dayVolume, nightVolume, other and the usage ranges must be non-null, since isEmpty is
        // called on them directly; a usage range goes into the title in parentheses with the small
        // text size, otherwise a fixed title and the normal size are used.
        if(!currentPack.dayVolume.isEmpty()) {
            if(!currentPack.dayUsageRange.isEmpty()) {
                packHolder.dayItem.setTitle("روزانه (" + currentPack.dayUsageRange + ")");
                packHolder.dayItem.titleView.setTextSizeFromDimen(packHolder.smallTextSize);
                packHolder.dayItem.metaView.setTextSizeFromDimen(packHolder.smallTextSize);
            }
            else {
                packHolder.dayItem.titleView.setText("عادی");
                packHolder.dayItem.titleView.setVisibility(View.VISIBLE);
                packHolder.dayItem.titleView.setTextSizeFromDimen(packHolder.normalTextSize);
                packHolder.dayItem.metaView.setTextSizeFromDimen(packHolder.normalTextSize);
            }
            // Meta text is the volume, a space and the normalised unit word.
            packHolder.dayItem.setMeta(currentPack.dayVolume + " " + normalizeVolumeUnit(this, currentPack.volumeUnit));
            packHolder.dayItem.setVisibility(View.VISIBLE);
        }
        else {
            packHolder.dayItem.setVisibility(View.GONE);
        }
        if(!currentPack.nightVolume.isEmpty()) {
            if(!currentPack.nightUsageRange.isEmpty()) {
                // One replaceAll covers both the giga and mega words because they share the
                // replaced tail, e.g. the unspaced giga word becomes its three-letter short form;
                // the model field is rewritten, and a later bind finds no full word left, so
                // repeated binds keep the same text.
                if(currentPack.nightUsageRange.contains("گیگابایت") || currentPack.nightUsageRange.contains("مگابایت")) {
                    currentPack.nightUsageRange = currentPack.nightUsageRange.replaceAll("گابایت", "گ");
                }
                else if(currentPack.nightUsageRange.contains("گیگا بایت") || currentPack.nightUsageRange.contains("مگا بایت")) {
                    currentPack.nightUsageRange = currentPack.nightUsageRange.replaceAll("گا بایت", "گ");
                }
                packHolder.nightItem.setTitle("شبانه (" + currentPack.nightUsageRange + ")");
                packHolder.nightItem.titleView.setTextSizeFromDimen(packHolder.smallTextSize);
                packHolder.nightItem.metaView.setTextSizeFromDimen(packHolder.smallTextSize);
            }
            else {
                packHolder.nightItem.titleView.setText("شبانه");
                packHolder.nightItem.titleView.setVisibility(View.VISIBLE);
                packHolder.nightItem.titleView.setTextSizeFromDimen(packHolder.normalTextSize);
                packHolder.nightItem.metaView.setTextSizeFromDimen(packHolder.normalTextSize);
            }
            packHolder.nightItem.setMeta(currentPack.nightVolume + " " + normalizeVolumeUnit(this, currentPack.volumeUnit));
            packHolder.nightItem.setVisibility(View.VISIBLE);
        }
        else {
            packHolder.nightItem.setVisibility(View.GONE);
        }
        // Must stay after the night block because it overrides it: an unlimited total volume, in
        // either spelling, hides the night row even when nightVolume is set.
        if(currentPack.totalVolume.equals("نامحدود") || currentPack.totalVolume.equals("نا محدود")) {
            packHolder.nightItem.setVisibility(View.GONE);
        }
        if(!currentPack.other.isEmpty()) {
            packHolder.otherItem.setVisibility(View.VISIBLE);
            // Long "other" text goes into the title without icon; the meta text of an earlier
            // bind is hidden.
            if(currentPack.other.length() > 40) {
                packHolder.otherItem.iconImage.setVisibility(View.GONE);
                packHolder.otherItem.metaView.setVisibility(View.GONE);
                packHolder.otherItem.setTitle("★ سایر: " + currentPack.other);
                packHolder.otherItem.titleView.setTextSizeFromDimen(packHolder.smallTextSize);
            }
            else {
                // Restores the icon and title that the long-text branch may have hidden on an
                // earlier bind of this holder.
                packHolder.otherItem.iconImage.setVisibility(View.VISIBLE);
                packHolder.otherItem.titleView.setText("سایر");
                packHolder.otherItem.titleView.setVisibility(View.VISIBLE);
                packHolder.otherItem.titleView.setTextSizeFromDimen(packHolder.normalTextSize);
                packHolder.otherItem.setMeta(currentPack.other);
            }
        }
        else {
            packHolder.otherItem.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_internet_pack, parent, false));
    }
}
