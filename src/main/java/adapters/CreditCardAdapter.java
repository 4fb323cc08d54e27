package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ServiceCatalog;

import ir.imapay.irmci_internet_pack.R;

import java.util.ArrayList;

import model.CreditCard;

import widget.my.MyListItemView;

/**
 * Rows of the bank cards screen: the bank's logo and name (ServiceCatalog), owner and number.
 * Taps are handled by the screen's RecyclerTouchHandler.
 */
public class CreditCardAdapter extends RecyclerView.Adapter<CreditCardAdapter.CardViewHolder> {
    public final ArrayList<CreditCard> cards;
    /**
     * Each adapter builds its own ServiceCatalog, whose items rows are indexed by the card's bank
     * number.
     */
    public final ServiceCatalog banks = new ServiceCatalog();

    public CreditCardAdapter(ArrayList<CreditCard> cards) {
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyListItemView view = new MyListItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        CreditCard card = cards.get(position);
        // Bank 0 (not found by its first six digits) has no logo of its own
        String[] bank = banks.items[card.getBank()];
        // card.getBank() must be a valid index into banks.items. bank[3] holds a drawable id as
        // decimal text and bank[1] the bank name. Bank 0 still shows its bank[1] as meta.
        holder.item.setIconResource(card.getBank() > 0 ? Integer.parseInt(bank[3]) : R.drawable.ic_gray_56dp_credit_card);
        holder.item.setTitle(card.getOwner());
        holder.item.setSecondLine(card.getNumber());
        holder.item.setMeta(bank[1]);
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public final MyListItemView item;

        public CardViewHolder(MyListItemView item) {
            super(item);
            this.item = item;
        }
    }
}
