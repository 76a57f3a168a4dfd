/*
 * Shows paged ChequeRecord rows. The DiffUtil callback matches rows by SMS id and compares their
 * contents with equals. getItemViewType peeks at the item without asking Paging to load, and
 * returns -1 for positions that have no item yet. onCreateViewHolder inflates the SMS or
 * placeholder layout and checks each required child id in a fixed order, throwing with the first
 * missing id's resource name. onBindViewHolder fetches the item, which counts as an access for
 * Paging, and binds only SmsViewHolder rows whose item is present; this adapter is handed to every
 * SmsViewHolder.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import net.galrevo.booking.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.adapter.SmsViewHolder;

/**
 * Paging adapter for the bank SMS rows the view model pages (ChequeRecord). View type 1 is an SMS
 * row, and any other type a placeholder.
 */
public final class SmsAdapter extends PagingDataAdapter<ChequeRecord, RecyclerView.ViewHolder> {
   /**
    * Held as a public field together with listener.
    */
   public final List<String> items;
   /**
    * Callback that takes one ChequeRecord and returns Unit.
    */
   public final Function1<ChequeRecord, Unit> listener;
   public static final DiffUtil.ItemCallback<ChequeRecord> DIFF_CALLBACK = new DiffUtil.ItemCallback<ChequeRecord>() {
      // Rows are the same SMS when their ids match; their contents when the whole row is equal.
      @Override
      public boolean areItemsTheSame(ChequeRecord oldItem, ChequeRecord newItem) {
         // Reads getSmsDetails on both rows, so each needs SMS details; two null SMS ids count as
         // the same row.
         return Objects.equals(oldItem.getSmsDetails().getSmsId(), newItem.getSmsDetails().getSmsId());
      }

      @Override
      public boolean areContentsTheSame(ChequeRecord oldItem, ChequeRecord newItem) {
         // Relies on ChequeRecord.equals to decide whether a matched row must be rebound.
         return oldItem.equals(newItem);
      }
   };

   public SmsAdapter(List<String> items, Function1<ChequeRecord, Unit> listener) {
      // Paging diffs new pages against old ones with DIFF_CALLBACK before it updates rows.
      super(DIFF_CALLBACK);
      this.items = items;
      this.listener = listener;
   }

   public final int getItemViewType(int position) {
      // The bounds check keeps peek in range, and peek does not trigger page loading the way
      // getItem does.
      ChequeRecord item = position >= 0 && position < this.getItemCount() ? this.peek(position) : null;
      if (item == null) {
         // Positions without a loaded item use -1, which reaches the placeholder branch in
         // onCreateViewHolder.
         return -1;
      }
      return 1;
   }

   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Holds the id being checked, so the exception below names the first child that is missing.
      int missingId;
      switch (viewType) {
         case 1:
            // attachToRoot is false because RecyclerView adds the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_sms, parent, false);
            // Id of the view being looked up, reported if it is missing
            missingId = R.id.iv_arrow_in_sms;
            ImageView arrowIcon = (ImageView)ViewBindings.findChildViewById(view, missingId);
            if (arrowIcon != null) {
               missingId = R.id.iv_icon_sms_order;
               ImageView iconOrder = (ImageView)ViewBindings.findChildViewById(view, missingId);
               if (iconOrder != null) {
                  missingId = R.id.iv_sync_indicator_in_sms;
                  // The sync indicator, wrong-price icon, cheque tag, currency and both dividers
                  // must exist, but they are not kept in the binding.
                  if ((ImageView)ViewBindings.findChildViewById(view, missingId) != null) {
                     missingId = R.id.iv_wrong_price;
                     if ((ImageView)ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = R.id.tv_cheque_tag;
                        if ((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                           missingId = R.id.tv_sms_credit;
                           TextView credit = (TextView)ViewBindings.findChildViewById(view, missingId);
                           if (credit != null) {
                              missingId = R.id.tv_sms_currency;
                              if ((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                                 missingId = R.id.tv_sms_description;
                                 TextView description = (TextView)ViewBindings.findChildViewById(view, missingId);
                                 if (description != null) {
                                    missingId = R.id.tv_sms_partner_name;
                                    TextView partnerName = (TextView)ViewBindings.findChildViewById(view, missingId);
                                    if (partnerName != null) {
                                       missingId = R.id.view_sms_bottom_divider;
                                       if (ViewBindings.findChildViewById(view, missingId) != null) {
                                          missingId = R.id.view_sms_divider;
                                          if (ViewBindings.findChildViewById(view, missingId) != null) {
                                             // The model_sms root must be a LinearLayout, or the
                                             // cast throws ClassCastException.
                                             LinearLayout root = (LinearLayout)view;
                                             // The binding keeps only the root, the two icons and
                                             // the credit, description and partner-name texts.
                                             SmsItemBinding smsBinding = new SmsItemBinding(root, arrowIcon, iconOrder, credit, description, partnerName);
                                             // The holder receives this adapter along with the
                                             // binding.
                                             return new SmsViewHolder(this, smsBinding);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // getResourceName turns the id into its full resource name, so the message names the
            // missing view, for example tv_sms_credit.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
         default:
            // The placeholder layout must hold the same child ids as the SMS row except
            // tv_cheque_tag, which is not checked.
            View placeholderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_sms_placeholder, parent, false);
            missingId = R.id.iv_arrow_in_sms;
            if ((ImageView)ViewBindings.findChildViewById(placeholderView, missingId) != null) {
               missingId = R.id.iv_icon_sms_order;
               if ((ImageView)ViewBindings.findChildViewById(placeholderView, missingId) != null) {
                  missingId = R.id.iv_sync_indicator_in_sms;
                  if ((ImageView)ViewBindings.findChildViewById(placeholderView, missingId) != null) {
                     missingId = R.id.iv_wrong_price;
                     if ((ImageView)ViewBindings.findChildViewById(placeholderView, missingId) != null) {
                        missingId = R.id.tv_sms_credit;
                        if ((TextView)ViewBindings.findChildViewById(placeholderView, missingId) != null) {
                           missingId = R.id.tv_sms_currency;
                           if ((TextView)ViewBindings.findChildViewById(placeholderView, missingId) != null) {
                              missingId = R.id.tv_sms_description;
                              if ((TextView)ViewBindings.findChildViewById(placeholderView, missingId) != null) {
                                 missingId = R.id.tv_sms_partner_name;
                                 if ((TextView)ViewBindings.findChildViewById(placeholderView, missingId) != null) {
                                    missingId = R.id.view_sms_bottom_divider;
                                    if (ViewBindings.findChildViewById(placeholderView, missingId) != null) {
                                       missingId = R.id.view_sms_divider;
                                       if (ViewBindings.findChildViewById(placeholderView, missingId) != null) {
                                          LinearLayout placeholderRoot = (LinearLayout)placeholderView;
                                          // A plain holder with nothing bound; onBindViewHolder
                                          // skips it.
                                          return new RecyclerView.ViewHolder(placeholderRoot) {};
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(placeholderView.getResources().getResourceName(missingId)));
      }
   }

   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // getItem, unlike peek, tells Paging the position was accessed, which can trigger loading of
      // nearby pages.
      ChequeRecord item = position >= 0 && position < this.getItemCount() ? this.getItem(position) : null;
      // Placeholder holders and positions with no loaded item are skipped, so they keep their
      // inflated look.
      if (holder instanceof SmsViewHolder && item != null) {
         ((SmsViewHolder)holder).bind(item);
      }
   }
}
