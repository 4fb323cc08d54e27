/*
 * A bottom sheet that lists saved cards and returns the tapped one. onCreateView inflates the
 * sheet layout. onViewCreated parses the card list from the arguments and binds it to a
 * RecyclerView whose rows show the masked number, bank name and logo. Tapping a row passes its
 * card to onCardSelected, if that is set, and then closes the sheet.
 */
package app.payment.cardissuer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mpg.AppLayouts;
import app.mpg.ViewIds;
import app.payment.model2.CardBankIssuer;
import app.payment.util.PaymentUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The saved cards (argument "key_cards", JSON): a tap hands the card to onCardSelected and closes.
 */
public final class CardIssuerBottomSheet extends BottomSheetDialogFragment {
    /**
     * An untyped Kotlin function, invoked with the tapped CardBankIssuer; it must be set before a
     * tap, or the tap only closes the sheet.
     */
    public Function1 onCardSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppLayouts.bottom_sheet_card_issuer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without arguments; the JSON must
        // be a list of CardBankIssuer objects.
        final List<CardBankIssuer> cards = new Gson().fromJson(requireArguments().getString("key_cards"),
                new TypeToken<List<CardBankIssuer>>() {}.getType());
        RecyclerView list = view.findViewById(ViewIds.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows keep no view fields, since each bind looks its views up by id. An anonymous
                // subclass is used because ViewHolder is abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(AppLayouts.item_card_issuer, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The listener captures this final card, and binding a recycled row sets a new
                // listener, so a tap always reports the card that row shows.
                final CardBankIssuer card = cards.get(position);
                ((TextView) holder.itemView.findViewById(ViewIds.txt_mask)).setText(card.getMaskedPan());
                ((TextView) holder.itemView.findViewById(ViewIds.txt_caption)).setText(card.getBankName());
                // true lets Picasso fade the logo in; loadImage passes the URL through
                // ApiServer.rewrite first.
                PaymentUtils.loadImage((ImageView) holder.itemView.findViewById(ViewIds.img_issuer), card.getBankLogo(), true);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss runs even without a callback, so a tap always closes the sheet.
                        if (onCardSelected != null) onCardSelected.invoke(card);
                        dismiss();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return cards.size();
            }
        });
    }
}
