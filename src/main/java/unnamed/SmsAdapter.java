package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.galrevo.booking.R$id;
import net.galrevo.booking.R$layout;
import net.galrevo.booking.ui.adapter.AdapterPagingSmsWithPartner$SmsViewHolder;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

/**
 * Paging adapter for SMS rows. View type 0 is a date header, 1 an SMS row, and any other type a
 * placeholder.
 */
public final class SmsAdapter extends PagingDataAdapter {
   public final List items;
   public final SmsFragmentRef listener;
   public static final ItemDiffCallback3 DIFF_CALLBACK;

   public SmsAdapter(List items, SmsFragmentRef listener) {
      super(DIFF_CALLBACK);
      this.items = items;
      this.listener = listener;
   }

   public final int getItemViewType(int position) {
      // peek reads without starting a page load; an out-of-range position is treated like an item
      // not yet loaded.
      SmsListItem item = position >= 0 && position < this.getItemCount() ? (SmsListItem)this.peek(position) : null;
      if (item instanceof DateItems2) {
         return 0;
      } else if (item instanceof ChequeState) {
         return 1;
      } else if (item == null) {
         // An unloaded slot gets -1, which onCreateViewHolder turns into a placeholder row.
         return -1;
      } else {
         // Only the two item types and null are handled here.
         FailureThrower.fail();
         return 0;
      }
   }

   /**
    * Every child id the layout must contain is checked in a fixed order; the first one missing is
    * reported by resource name in a NullPointerException.
    */
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (viewType) {
         case 0:
            CanvasWrapper binding = CanvasWrapper.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new DateHeaderViewHolder(binding);
         case 1:
            View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.model_sms, parent, false);
            // Id of the view being looked up, reported if it is missing
            int missingId = R$id.iv_arrow_in_sms;
            ImageView arrowIcon = (ImageView)ViewLookup.findChildViewById(view, missingId);
            if (arrowIcon != null) {
               missingId = R$id.iv_icon_sms_order;
               ImageView iconOrder = (ImageView)ViewLookup.findChildViewById(view, missingId);
               if (iconOrder != null) {
                  missingId = R$id.iv_sync_indicator_in_sms;
                  // The sync indicator, wrong-price, cheque tag, currency and divider views only
                  // have to exist; the binding keeps six views.
                  if ((ImageView)ViewLookup.findChildViewById(view, missingId) != null) {
                     missingId = R$id.iv_wrong_price;
                     if ((ImageView)ViewLookup.findChildViewById(view, missingId) != null) {
                        missingId = R$id.tv_cheque_tag;
                        if ((TextView)ViewLookup.findChildViewById(view, missingId) != null) {
                           missingId = R$id.tv_sms_credit;
                           TextView credit = (TextView)ViewLookup.findChildViewById(view, missingId);
                           if (credit != null) {
                              missingId = R$id.tv_sms_currency;
                              if ((TextView)ViewLookup.findChildViewById(view, missingId) != null) {
                                 missingId = R$id.tv_sms_description;
                                 TextView description = (TextView)ViewLookup.findChildViewById(view, missingId);
                                 if (description != null) {
                                    missingId = R$id.tv_sms_partner_name;
                                    TextView partnerName = (TextView)ViewLookup.findChildViewById(view, missingId);
                                    if (partnerName != null) {
                                       missingId = R$id.view_sms_bottom_divider;
                                       if (ViewLookup.findChildViewById(view, missingId) != null) {
                                          missingId = R$id.view_sms_divider;
                                          if (ViewLookup.findChildViewById(view, missingId) != null) {
                                             // The cast requires the layout's top element to be a
                                             // LinearLayout.
                                             LinearLayout root = (LinearLayout)view;
                                             SmsItemBinding smsBinding = new SmsItemBinding(root, arrowIcon, iconOrder, credit, description, partnerName);
                                             return new AdapterPagingSmsWithPartner$SmsViewHolder(this, smsBinding);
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

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
         default:
            // The placeholder layout must contain the same children as model_sms, except
            // tv_cheque_tag, which is not checked.
            View placeholderView = LayoutInflater.from(parent.getContext()).inflate(R$layout.model_sms_placeholder, parent, false);
            missingId = R$id.iv_arrow_in_sms;
            if ((ImageView)ViewLookup.findChildViewById(placeholderView, missingId) != null) {
               missingId = R$id.iv_icon_sms_order;
               if ((ImageView)ViewLookup.findChildViewById(placeholderView, missingId) != null) {
                  missingId = R$id.iv_sync_indicator_in_sms;
                  if ((ImageView)ViewLookup.findChildViewById(placeholderView, missingId) != null) {
                     missingId = R$id.iv_wrong_price;
                     if ((ImageView)ViewLookup.findChildViewById(placeholderView, missingId) != null) {
                        missingId = R$id.tv_sms_credit;
                        if ((TextView)ViewLookup.findChildViewById(placeholderView, missingId) != null) {
                           missingId = R$id.tv_sms_currency;
                           if ((TextView)ViewLookup.findChildViewById(placeholderView, missingId) != null) {
                              missingId = R$id.tv_sms_description;
                              if ((TextView)ViewLookup.findChildViewById(placeholderView, missingId) != null) {
                                 missingId = R$id.tv_sms_partner_name;
                                 if ((TextView)ViewLookup.findChildViewById(placeholderView, missingId) != null) {
                                    missingId = R$id.view_sms_bottom_divider;
                                    if (ViewLookup.findChildViewById(placeholderView, missingId) != null) {
                                       missingId = R$id.view_sms_divider;
                                       if (ViewLookup.findChildViewById(placeholderView, missingId) != null) {
                                          LinearLayout placeholderRoot = (LinearLayout)placeholderView;
                                          // Only the root is kept; placeholder rows bind nothing.
                                          return new SmsPlaceholderViewHolder(placeholderRoot);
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

   static {
      // Runs before any instance is built, so DIFF_CALLBACK is set before a constructor passes it
      // to super.
      PropertyReference1Impl loggerProperty = new PropertyReference1Impl(SmsAdapter.class, "loggerX", "getLoggerX()Lnet/galrevo/booking/utilModule/LoggerX;", 0);
      Reflection.factory.property(loggerProperty);
      DIFF_CALLBACK = new ItemDiffCallback3(15);
   }

   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Unlike peek, getItem can start loading pages around this position.
      Object item = position >= 0 && position < this.getItemCount() ? this.getItem(position) : null;
      // Holder and item must match in type; a mismatch, such as a null item, leaves the row as it
      // was.
      if (holder instanceof DateHeaderViewHolder && item instanceof DateItems2) {
         DateHeaderViewHolder dateHolder = (DateHeaderViewHolder)holder;
         DateItems2 dateItem = (DateItems2)item;
         CanvasWrapper binding = dateHolder.binding;
         ((TextView)binding.titleView).setText(CommonUtils2.formatRelativeDate(((FrameLayout)binding.rootView).getContext(), dateItem.created));
         // The subtitle is hidden on every bind, so a date header never shows one.
         CommonExtensionsKt.gone((TextView)binding.subtitleView);
      } else if (holder instanceof AdapterPagingSmsWithPartner$SmsViewHolder && item instanceof ChequeState) {
         ((AdapterPagingSmsWithPartner$SmsViewHolder)holder).bind((ChequeState)item);
      }

   }
}
