/*
 * Pairs a bank account with a signed balance and draws them into one list row. bindToHolder binds
 * the model_bank layout from the holder's item view, shows the account name, and builds the
 * balance text from three parts: the formatted amount, a sign marker and a currency suffix.
 * Equality and hashing use both fields, so the same account with a new balance counts as a
 * different item.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import net.galrevo.booking.R;
import net.galrevo.booking.databinding.ModelBankBinding;
import net.galrevo.booking.utilModule.general.CurrencyHelp;

public final class BankAccountWithBalance implements ResourceBinder {
    public final BankAccount bankAccount;
    public final long balance;

    public BankAccountWithBalance(BankAccount bankAccount, long balance) {
        this.bankAccount = bankAccount;
        this.balance = balance;
    }

    /**
     * The object argument is not read; only this item's own fields drive the binding, and the
     * layout is looked up fresh from itemView on each call.
     */
    public void bindToHolder(BinderViewHolder holder, Object object) {
        ModelBankBinding binding = ModelBankBinding.bind(holder.itemView);
        binding.tvBankName.setText(this.bankAccount.getName());

         String text = "";
        // A negative balance gets red text and a non-breaking hyphen placed after the formatted
        // amount. Zero and positive balances get the neutral color and an empty marker, so the
        // "%s%s%s" below then yields just the amount and the suffix.
        if (this.balance < 0) {
            binding.tvBankBalance.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red_600));
            text = "\u2011";
        }else{
            binding.tvBankBalance.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.neutral_600));
        }

        Locale locale = Locale.US;
        String format = "%s%s%s";
        Object[] args = new Object[]{CurrencyHelp.INSTANCE.toTomanDelimited(this.balance),text, " تومان\u200c"};
        binding.tvBankBalance.setText(String.format(locale, format, args));
    }

    public int getResourceId() {
        return R.layout.model_bank;
    }

    public boolean equals(Object o){
        if (this == o) {
            return true;
        }
        else if (o instanceof BankAccountWithBalance) {
            BankAccountWithBalance other = (BankAccountWithBalance) o;
            return this.bankAccount.equals(other.bankAccount) && this.balance == other.balance;
        }
        else{
            return false;
        }
    }

    public int hashCode() {
        // Folds the account hash with 31 and adds Long.hashCode of the balance, so objects that
        // are equal under equals always hash alike.
        return (this.bankAccount.hashCode() * 31) + Long.hashCode(this.balance);
    }

    public String toString() {
        return "BankAccountWithBalance(bankAccount=" + this.bankAccount + ", balance=" + this.balance + ")";
    }
}
