/*
 * Paged RecyclerView adapter that shows one product's stock records, each wrapped with its bill,
 * partner, book and cheque status. onCreateViewHolder inflates model_record_list, requires each
 * listed child view and packs the kept ones into RecordViews; it fails with the missing view's
 * resource name. onBindViewHolder fills a row from getItem: an optional date header, direction
 * text built from the product's unit, invoice or plain description, discounted unit price and
 * absolute amount. Non-positive amounts also get a profit line, and rows are styled green for
 * incoming stock and red for the rest. product must be set before the first bind and listener
 * before the first click.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import net.galrevo.booking.R;
import net.galrevo.booking.cheque.domain.model.ChequeStatus;
import net.galrevo.booking.entities.bill.BillEntity;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;
import net.galrevo.booking.utilModule.general.CurrencyHelp;
import net.galrevo.booking.utilModule.general.ExtKtKt;
import net.galrevo.booking.utilModule.general.StringUtilsKt;
import net.galrevo.booking.databinding.LayoutRecordDateTitleBinding;

public final class RecordListAdapter extends PagingDataAdapter<ProductRecordWithBill, RecyclerView.ViewHolder> {
    /** Rows are the same record by id; a changed record or bill redraws its row. */
    public static final DiffUtil.ItemCallback<ProductRecordWithBill> DIFF_CALLBACK = new DiffUtil.ItemCallback<ProductRecordWithBill>() {
        @Override
        public boolean areItemsTheSame(ProductRecordWithBill oldItem, ProductRecordWithBill newItem) {
            // getId() of the old record must be non-null, since equals is called on it; rows with
            // matching ids count as the same item even if other fields changed.
            return oldItem.record.getId().equals(newItem.record.getId());
        }

        @Override
        public boolean areContentsTheSame(ProductRecordWithBill oldItem, ProductRecordWithBill newItem) {
            // Rebinding depends on ProductRecordWithBill.equals: whatever it compares decides
            // whether a row with the same id is redrawn.
            return oldItem.equals(newItem);
        }
    };
    /**
     * Read when a row is clicked, not when it is bound, so it may be set after binding but must be
     * non-null before the first click.
     */
    public ProductRecordsListener listener;
    /**
     * Source of the unit label for every row; binding throws IllegalStateException while it is
     * null.
     */
    public ProductEntity product;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The holder must be a RecordViewHolder, as every holder this adapter creates is.
        RecordViewHolder viewHolder = (RecordViewHolder) holder;
        viewHolder.getClass();
        // PagingDataAdapter returns null for placeholder positions; such a row keeps whatever it
        // showed from an earlier bind.
        ProductRecordWithBill record4 = getItem(i);
        if (record4 != null) {
            // Whether a date header goes above this row is worked out from the whole loaded
            // snapshot and this position.
            boolean showTittle = CommonExtensionsKt.shouldThisRecordHaveTitle(snapshot().getItems(), i);
            RecordListAdapter adapter = viewHolder.adapter;
            RecordViews views = viewHolder.views;
            PartnerDto2 partner = record4.partner;
            ProductRecord productRecord = record4.record;
            Context context = viewHolder.itemView.getContext();
            context.getClass();
            if (showTittle) {
                // The header uses the record's date, falling back to its creation time when no
                // date is set.
                String str = productRecord.getDate();
                if (str == null) {
                    str = productRecord.getCreatedAt();
                }
                String tittle = IsoDateTimeKt.formatRelativeDate(context, str);
                TextView viewById = views.titleLayout.dateText;
                viewById.setText(tittle);
                FrameLayout frameLayout = views.titleLayout.dateLayout;
                frameLayout.getClass();
                CommonExtensionsKt.visible(frameLayout);
                // Both branches set header and divider visibility because holders are recycled: a
                // row with a header hides the divider, and one without shows it.
                CommonExtensionsKt.gone(views.divider);
            } else {
                FrameLayout frameLayout2 = views.titleLayout.dateLayout;
                frameLayout2.getClass();
                CommonExtensionsKt.gone(frameLayout2);
                CommonExtensionsKt.visible(views.divider);
            }
            TextView unit = views.unit;
            TextView amount = views.amount;
            TextView invoiceNumber = views.invoiceNumber;
            ImageView arrow = views.arrow;
            TextView profit = views.profit;
            ImageView icon = views.icon;
            TextView description = views.description;
            ProductEntity product = adapter.product;
            // Binding without a product throws here, after the header has already been set.
            if (product == null) {
                throw new IllegalStateException("lateinit property product has not been initialized");
            }
            String recordUnitText = null;
            // Billed records read "purchase from" (خرید از) when stock entered with the invoice
            // (amount >= 0), otherwise "sale to" (فروش به). Unbilled records read stock in for an
            // amount > 0 and stock out for zero or negative.
            BillEntity invoice = record4.invoice;
            if (invoice != null) {
                if (productRecord.getAmount().signum() >= 0) {
                    // Example: unit "kg", an invoice, amount 3 and no partner name give "kg"
                    // followed by the purchase phrase and an empty name.
                    recordUnitText = product.getUnit() + " خرید از " + (partner != null && partner.getName() != null ? partner.getName() : "");
                } else {
                    recordUnitText = product.getUnit() + " فروش به " + (partner != null && partner.getName() != null ? partner.getName() : "");
                }
            } else if (productRecord.getAmount().compareTo(java.math.BigDecimal.ZERO) > 0) {
                recordUnitText = product.getUnit() + " ورود به انبار";
            } else {
                recordUnitText = product.getUnit() + " خروج از انبار";
            }

            unit.setText(recordUnitText);
            String invoiceNumberText = null;

            // Invoice rows get the invoice icon and a description that joins the direction phrase,
            // the partner name, the book phrase and the book name. The invoice number is shown as
            // '#' followed by the number, and missing partner or book names become empty strings.
            if (invoice != null) {
                icon.setImageResource(R.drawable.ic_invoice);
                String str = "فروش به ";
                // Same sign rule as the unit text above: zero or positive amounts read as
                // purchases.
                if (productRecord.getAmount().signum() >= 0) {
                    str = "خرید از ";
                }

                String str2 = "";
                String str3 = "";
                if(partner != null) {
                    String partnerName = partner.getName();
                    if(partnerName != null) {
                        str3 = partnerName;
                    }
                }

                BookDto bookDto = record4.book;
                if (bookDto != null) {
                    String bookName = bookDto.getName();
                    if (bookName != null) {
                        str2 = bookName;
                    }
                }
                description.setText(str + StringUtilsKt.addTrailingSpace(str3) + "در دفتر " + str2);
                CommonExtensionsKt.visible(invoiceNumber);
                StringBuilder sb3 = new StringBuilder();
                sb3.append('#');
                sb3.append(record4.invoiceNumber);
                invoiceNumberText = sb3.toString();
                invoiceNumber.setText(invoiceNumberText);
            } else {
                // Without an invoice the number is hidden, the record's own description is shown
                // and the inactive inventory icon is used.
                CommonExtensionsKt.gone(invoiceNumber);
                TextView textView2 = description;
                textView2.setText(productRecord.getDesc());
                icon.setImageResource(R.drawable.ic_inventory_deactive);
            }
            // The shown unit price is unitPrice minus the discount per unit, then divided by 10
            // with truncation. Example with whole numbers: unitPrice 1000000, discount 50000 and
            // amount -4 give 50000/4 = 12500, then 1000000 - 12500 = 987500, then 987500/10 =
            // 98750.
            java.math.BigDecimal bigDecimal1 = java.math.BigDecimal.valueOf(productRecord.getUnitPrice());
            bigDecimal1.getClass();
            java.math.BigDecimal bigDecimal4 = java.math.BigDecimal.valueOf(productRecord.getDiscount());
            bigDecimal4.getClass();
            java.math.BigDecimal amountAbs = productRecord.getAmount().abs();
            amountAbs.getClass();
            // A zero amount spreads no discount over its units, so nothing is divided by it.
            java.math.BigDecimal dividedValue = amountAbs.signum() == 0 ? java.math.BigDecimal.ZERO : bigDecimal4.divide(amountAbs, java.math.RoundingMode.HALF_EVEN);
            dividedValue.getClass();
            java.math.BigDecimal tenth = bigDecimal1.subtract(dividedValue);
            tenth.getClass();
            // longValue drops any fraction and / 10 truncates toward zero, so 987509 becomes
            // 98750.
            long tenthValue = tenth.longValue() / 10L;
            String formatted = AppHelpers.formatLong(tenthValue);
            // A zero discount gets the plain price label; any other discount gets the
            // discounted-price label.
            String unitPrice = productRecord.getDiscount() == 0 ? "فی " + formatted + " تومان" : "فی باتخفیف: " + formatted + " تومان";
            views.unitPrice.setText(unitPrice);
            java.math.BigDecimal bigDecimal5 = productRecord.getAmount().abs();
            bigDecimal5.getClass();
            // The amount is shown without its sign; direction is carried by the colors and arrow
            // set below.
            amount.setText(AppHelpers.formatDecimal(bigDecimal5));

            // Positive amounts (stock in) get green styling and no profit line; zero and negative
            // amounts take the red branch, which may show profit.
            if (productRecord.getAmount().compareTo(java.math.BigDecimal.ZERO) > 0) {
                CommonExtensionsKt.gone(profit);
                CommonExtensionsKt.visible(description);
                                Context context1 = context;
                context1.getClass();
                // Every style attribute is set in both branches, so a recycled holder does not
                // keep the other direction's colors or arrow.
                icon.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(context1.getResources(), R.drawable.bg_rounded_circle_green, null));
                                android.content.Context app = context;
                app.getClass();
                icon.setColorFilter(androidx.core.content.ContextCompat.getColor(app, R.color.green_500));
                                android.content.Context app2 = context;
                app2.getClass();
                amount.setTextColor(ContextCompat.getColor(app2, R.color.green_700));
                                android.content.Context app3 = context;
                app3.getClass();
                unit.setTextColor(ContextCompat.getColor(app3, R.color.green_700));
                                Context context2 = context;
                context2.getClass();
                arrow.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(context2.getResources(), R.drawable.ic_arrow_down_green, null));
                                android.content.Context app4 = context;
                app4.getClass();
                arrow.setColorFilter(ContextCompat.getColor(app4, R.color.green_700));
            } else {

                // Hidden first; it is shown again only when a profit figure is computed.
                CommonExtensionsKt.gone(profit);
                Long profitValue = null;
                try {
                    // Profit is |amount| × (unitPrice − purchasePrice) − discount, floored to a
                    // whole number. Example: amount -2.5, unitPrice 1200, purchasePrice 1000 and
                    // discount 30 give 2.5 × 200 − 30 = 470, and a result of -0.5 floors to -1.
                    // Without a purchase price, profit stays null.
                    Long purchasePrice = productRecord.getPurchasePrice();
                    if (purchasePrice != null) {
                        long checkNotNull = productRecord.getUnitPrice() - productRecord.getPurchasePrice();
                        java.math.BigDecimal amountAbs2 = productRecord.getAmount().abs();
                        java.math.BigDecimal bigDecimal10 = java.math.BigDecimal.valueOf(checkNotNull);
                        bigDecimal10.getClass();
                        java.math.BigDecimal multiplied = amountAbs2.multiply(bigDecimal10);
                        multiplied.getClass();
                        java.math.BigDecimal discountBig = java.math.BigDecimal.valueOf(productRecord.getDiscount());
                        discountBig.getClass();
                        java.math.BigDecimal afterDiscount = multiplied.subtract(discountBig);
                        afterDiscount.getClass();
                        // longValueExact throws ArithmeticException when the floored value is
                        // outside the long range; the catch below then leaves profitValue null.
                        long val = afterDiscount.setScale(0, java.math.RoundingMode.FLOOR).longValueExact();
                        profitValue = val;
                    }
                } catch (ArithmeticException e) {
                    // profit does not fit a long; it stays unknown
                }

                if (profitValue != null) {
                    CurrencyHelp helper = CurrencyHelp.INSTANCE;
                    long leftover = profitValue;
                    String monetary9 = helper.toTomanDelimited(leftover);
                    long quantity = profitValue;
                    // The sign picks the word: above zero the profit word, below zero the loss
                    // word, and zero the no-profit word.
                    String description2 = quantity > 0 ? "سود" : quantity < 0 ? "زیان" : "بدون سود";
                    StringBuilder localBuilder7 = new StringBuilder();
                    long magnitude = profitValue;
                    // The formatted figure and currency word are prepended only when
                    // isNotZeroOrNUll accepts the value; otherwise the text is just the word.
                    if (ExtKtKt.isNotZeroOrNUll(magnitude)) {
                        localBuilder7.append(monetary9);
                        localBuilder7.append(" تومان ");
                    }
                    localBuilder7.append(description2);

                    String profitText = localBuilder7.toString();
                    TextView textView10 = profit;
                    textView10.setText(profitText);

                    int redColorId = R.color.red_700;
                    // The profit line uses red_700 whatever the sign.
                    textView10.setTextColor(androidx.core.content.ContextCompat.getColor(context, redColorId));

                    CommonExtensionsKt.visible(profit);
                    String desc2 = productRecord.getDesc();
                    boolean noDesc = (desc2 == null || desc2.length() == 0);
                    if (!noDesc) {
                        CommonExtensionsKt.visible(description);
                    } else {
                        CommonExtensionsKt.gone(description);
                    }

                    // This check overrides the visibility set just above. A non-empty invoice
                    // description forces the description visible; otherwise the description is
                    // visible only if the text set earlier in this bind is non-empty. Invoice rows
                    // always carry composed text there, so only rows with no invoice and no desc
                    // end hidden.
                    String paymentDesc = invoice != null ? invoice.getDescription() : null;
                    if (paymentDesc == null || paymentDesc.length() == 0) {

                        CharSequence descText = description.getText();
                        if (descText == null || descText.length() == 0) {
                            CommonExtensionsKt.gone(description);
                        } else {
                            CommonExtensionsKt.visible(description);
                        }
                    } else {
                        CommonExtensionsKt.visible(description);
                    }
                } else {
                    // With no profit figure (no purchase price, or an overflow), the profit line
                    // stays hidden and the description is shown.
                    CommonExtensionsKt.gone(profit);
                    CommonExtensionsKt.visible(description);
                }

                                // Red styling for zero and negative amounts: red circle
                                // background, red_500 icon tint, red_700 amount, unit and arrow,
                                // and an up arrow in place of the green down arrow.
                                Context appInstance2 = context;
                appInstance2.getClass();
                android.content.res.Resources resources2 = appInstance2.getResources();

                int drawableId2 = R.drawable.bg_rounded_circle_red;
                android.content.res.Resources.Theme theme2 = null;
                android.graphics.drawable.Drawable resolved2 = androidx.core.content.res.ResourcesCompat.getDrawable(resources2, drawableId2, theme2);

                icon.setBackground(resolved2);

                                android.content.Context contextForColor2 = context;
                contextForColor2.getClass();

                int accentColor = R.color.red_500;
                int resolvedColor2 = androidx.core.content.ContextCompat.getColor(contextForColor2, accentColor);

                icon.setColorFilter(resolvedColor2);

                                android.content.Context contextForAmount = context;
                contextForAmount.getClass();

                int amountColor = R.color.red_700;
                int resolvedAmountColor = androidx.core.content.ContextCompat.getColor(contextForAmount, amountColor);

                amount.setTextColor(resolvedAmountColor);

                                android.content.Context contextForUnit = context;
                contextForUnit.getClass();

                int unitColor = R.color.red_700;
                int resolvedUnitColor = androidx.core.content.ContextCompat.getColor(contextForUnit, unitColor);

                unit.setTextColor(resolvedUnitColor);

                                Context finalContext3 = context;
                finalContext3.getClass();
                android.content.res.Resources finalResources3 = finalContext3.getResources();

                int arrowDrawable = R.drawable.ic_arrow_up_red;

                android.content.res.Resources.Theme theme3 = null;

                android.graphics.drawable.Drawable finalDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(finalResources3, arrowDrawable, theme3);

                arrow.setImageDrawable(finalDrawable);

                
                android.content.Context localContext = context;
                localContext.getClass();
                int finalColorId = R.color.red_700;
                int finalTextColor = androidx.core.content.ContextCompat.getColor(localContext, finalColorId);
                arrow.setColorFilter(finalTextColor);
            }

            RecordViewHolder viewHolder2 = viewHolder;
            // The lambda captures this row's item and looks up adapter.listener at click time;
            // each bind replaces it, so a recycled row reports only its current record.
            viewHolder2.itemView.setOnClickListener(v -> adapter.listener.onRecordClick(record4));

            ChequeStatus status = record4.chequeStatus;
            // The cheque tag is looked up by id on each bind rather than held in RecordViews;
            // onCreateViewHolder has already required it to exist.
            TextView tagView = viewHolder2.itemView.findViewById(R.id.tv_cheque_tag);
            ChequeStatusTagKt.applyChequeStatus(context, tagView, status, false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int layoutId = R.layout.model_record_list;
        // Inflated without attaching, as RecyclerView adds the row itself.
        View inflatedView = inflater.inflate(layoutId, viewGroup, false);

        // id of the view looked up last, so the error names the missing one
        int viewId = R.id.iv_record_item_icon;
        // Each required child is checked in turn; the first null one skips the rest and falls
        // through to the throw below, with viewId still naming it.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(inflatedView, viewId);

        if (icon != null) {
            viewId = R.id.iv_record_little_icon;
            ImageView badgeView = (ImageView) ViewBindings.findChildViewById(inflatedView, viewId);

            if (badgeView != null) {
                viewId = R.id.layout_title_record;
                View titleRoot = ViewBindings.findChildViewById(inflatedView, viewId);

                if (titleRoot != null) {
                    LayoutRecordDateTitleBinding titleWrapper = LayoutRecordDateTitleBinding.bind(titleRoot);
                    viewId = R.id.ll_amount;

                    // ll_amount, top_barrier and tv_cheque_tag must exist but are not stored; the
                    // cheque tag is found again in onBindViewHolder.
                    if ((LinearLayout) ViewBindings.findChildViewById(inflatedView, viewId) != null) {
                        viewId = R.id.top_barrier;

                        if ((Barrier) ViewBindings.findChildViewById(inflatedView, viewId) != null) {
                            viewId = R.id.tv_cheque_tag;

                            if ((TextView) ViewBindings.findChildViewById(inflatedView, viewId) != null) {
                                viewId = R.id.tv_record_amount;
                                TextView amountText = (TextView) ViewBindings.findChildViewById(inflatedView, viewId);

                                if (amountText != null) {
                                    viewId = R.id.tv_record_description;
                                    TextView descView = (TextView) ViewBindings.findChildViewById(inflatedView, viewId);

                                    if (descView != null) {
                                        viewId = R.id.tv_record_invoice_number;
                                        TextView invoiceNumberView = (TextView) ViewBindings.findChildViewById(inflatedView, viewId);

                                        if (invoiceNumberView != null) {
                                            viewId = R.id.tv_record_profit;
                                            TextView profitView = (TextView) ViewBindings.findChildViewById(inflatedView, viewId);

                                            if (profitView != null) {
                                                viewId = R.id.tv_record_unit;
                                                TextView unitView = (TextView) ViewBindings.findChildViewById(inflatedView, viewId);

                                                if (unitView != null) {
                                                    viewId = R.id.tv_record_unit_price;
                                                    TextView unitPriceViewField = (TextView) ViewBindings.findChildViewById(inflatedView, viewId);

                                                    if (unitPriceViewField != null) {
                                                        viewId = R.id.view_record_divider;
                                                        View dividerRoot = ViewBindings.findChildViewById(inflatedView, viewId);

                                                        if (dividerRoot != null) {
                                                            // The layout's root must be a LinearLayout, or this
                                                            // cast throws ClassCastException.
                                                            LinearLayout rootView = (LinearLayout) inflatedView;
                                                            RecordViews viewsHolder = new RecordViews();
                                                            viewsHolder.root = rootView;
                                                            viewsHolder.icon = icon;
                                                            // The little icon is stored as the row's arrow,
                                                            // which bind sets to the up or down arrow.
                                                            viewsHolder.arrow = badgeView;
                                                            viewsHolder.titleLayout = titleWrapper;
                                                            viewsHolder.amount = amountText;
                                                            viewsHolder.description = descView;
                                                            viewsHolder.invoiceNumber = invoiceNumberView;
                                                            viewsHolder.profit = profitView;
                                                            viewsHolder.unit = unitView;
                                                            viewsHolder.unitPrice = unitPriceViewField;
                                                            viewsHolder.divider = dividerRoot;
                                                            return new RecordViewHolder(this, viewsHolder);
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
            }
        }

        android.content.res.Resources localResources = inflatedView.getResources();
        // getResourceName gives the full package:type/entry name, so a missing tv_record_unit
        // yields a message ending in id/tv_record_unit.
        String resourceName = localResources.getResourceName(viewId);
        String binderPrefix = "Missing required view with ID: ";
        String finalMessage = binderPrefix + resourceName;

        throw new NullPointerException(finalMessage);
    }

    /**
     * The callback passed here, for example DIFF_CALLBACK, is what the paging adapter uses to diff
     * pages.
     */
    public RecordListAdapter(DiffUtil.ItemCallback<ProductRecordWithBill> diffCallback) {
        super(diffCallback);
    }

    /** The views of one model_record_list row. */
    static final class RecordViews {
        LinearLayout root;
        ImageView icon;
        ImageView arrow;
        LayoutRecordDateTitleBinding titleLayout;
        TextView amount;
        TextView description;
        TextView invoiceNumber;
        TextView profit;
        TextView unit;
        TextView unitPrice;
        View divider;
    }

    /** A row's holder; it keeps its adapter for the row's listener and product. */
    static final class RecordViewHolder extends RecyclerView.ViewHolder {
        final RecordListAdapter adapter;
        final RecordViews views;

        RecordViewHolder(RecordListAdapter adapter, RecordViews views) {
            super(views.root);
            this.adapter = adapter;
            this.views = views;
        }
    }
}
