/*
 * Feeds a paged list of bill rows and headers into a RecyclerView that uses four row layouts.
 * getItemViewType classifies each item: headers are 0, and ChequeResult rows are 1, 2 or 3 by the
 * sign of their amount. onCreateViewHolder inflates the matching layout and checks that its
 * required child views exist, and onBindViewHolder asks for the type again and fills the holder
 * from the same item. Both steps derive the type from the item, so the numbering in
 * getItemViewType, the holder class built for each number and the casts in onBindViewHolder must
 * stay in step.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import net.galrevo.booking.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import net.galrevo.booking.ui.adapter.AdapterPagingBillsArchive$GreenBillViewHolder;
import net.galrevo.booking.ui.adapter.AdapterPagingBillsArchive$RedBillViewHolder;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

public final class BillAdapter extends BasePagingAdapter {
    /**
     * Built once and passed to BasePagingAdapter by the constructor, so every adapter instance
     * shares this one callback object.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(8);
    public BillActionListener listener;
    public SortablePartner partner;
    /**
     * Set to true in the only constructor and never reassigned. onBindViewHolder reads it through
     * the note holder's adapter to decide whether note rows get a click listener.
     */
    public final boolean clickable;

    public BillAdapter() {
        super(DIFF_CALLBACK);
        this.clickable = true;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int bindingAdapterPosition) {
        // The type is recomputed from the item rather than read from the holder, so each branch's
        // holder cast assumes the item still classifies the way it did when the holder was
        // created.
        int i = getItemViewType(bindingAdapterPosition);
        if (i == 0) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // requireNonNull turns a missing item at this position into a NullPointerException
            // before any view is touched; every other branch has the same guard.
            HeaderItem item = (HeaderItem) Objects.requireNonNull(this.getItem(bindingAdapterPosition));
            BindingHolder binding = headerHolder.binding;
            // The header binding keeps its title in primary and a second text in secondary, and
            // its root is a FrameLayout whose context is used to format the title.
            TextView titleView = (TextView) binding.primary;
            String title = item.title;
            Context context = ((FrameLayout) binding.root).getContext();
            titleView.setText(TextFormatter.formatTitle(context, title));
            // Header rows never show the secondary text, so it is hidden on every bind.
            CommonExtensionsKt.gone((TextView) binding.secondary);
        } else if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    // Type 3 is a ChequeResult whose amount is neither negative nor positive,
                    // shown with the note layout. Its BindingHolder carries the title layout
                    // binding in secondary and the description TextView in primary, in the order
                    // onCreateViewHolder passed them.
                    LinearViewHolder noteHolder = (LinearViewHolder) holder;
                    // The cast to ChequeResult holds because getItemViewType returns 3 only for
                    // that type.
                    ChequeResult item = (ChequeResult) Objects.requireNonNull(this.getItem(bindingAdapterPosition));
                    BindingHolder binding = noteHolder.binding;
                    FrameLayout titleRoot = (FrameLayout) ((BindingHolder) binding.secondary).root;
                    // The whole title block is hidden for note rows. Only the description is
                    // shown, with its line breaks replaced by spaces before it is set.
                    CommonExtensionsKt.gone(titleRoot);
                    ((TextView) binding.primary).setText(CommonExtensionsKt.replaceNewLineWithSpace(ChequeHelper.getDetails(item.bill.account).description));
                    BillAdapter adapter = noteHolder.adapter;
                    // The adapter comes from the holder, which was given this adapter at creation.
                    // Because clickable is fixed to true, every note row gets a
                    // BillItemClickListener tied to the item bound at this moment.
                    if (adapter.clickable) {
                        noteHolder.itemView.setOnClickListener(new BillItemClickListener(adapter, item, 1));
                    }
                }
            } else {
                // Type 2 hands the whole ChequeResult to the green holder, which does its own
                // binding.
                Object var5 = Objects.requireNonNull(this.getItem(bindingAdapterPosition));
                ((AdapterPagingBillsArchive$GreenBillViewHolder) holder).bind((ChequeResult) var5);
            }
        } else {
            // Type 1 does the same with the red holder.
            Object var6 = Objects.requireNonNull(this.getItem(bindingAdapterPosition));
            ((AdapterPagingBillsArchive$RedBillViewHolder) holder).bind((ChequeResult) var6);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates its layout without attaching it to parent, because RecyclerView
        // attaches rows itself, and returns a holder for that type. A layout that lacks a required
        // view ends in an exception instead of a holder.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    if (viewType == 3) {
                        // The note layout checks seven children in a fixed order, and id always
                        // holds the one being looked up. Only the title layout and the description
                        // are kept; the others are checked just for presence.
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_note, parent, false);
                        int id = R.id.iv_note_icon;
                        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.layout_title_note;
                            View titleLayout = ViewBindings.findChildViewById(view, id);
                            if (titleLayout != null) {
                                // The title container gets its own BindingHolder so that
                                // onBindViewHolder can reach its root and hide it.
                                BindingHolder titleBinding = BindingHolder.bind(titleLayout);
                                id = R.id.mask;
                                if (ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.tv_badge;
                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.tv_note_description;
                                        TextView description = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (description != null) {
                                            id = R.id.tv_note_partner_name;
                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.view_note_bill_divider;
                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                    // Argument order matters here: the title binding
                                                    // becomes secondary and the description becomes
                                                    // primary, which is how the bind step reads them.
                                                    BindingHolder binding = new BindingHolder((LinearLayout) view, titleBinding, description, 14);
                                                    return new LinearViewHolder(this, binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when any lookup above returns null. Because id was updated
                        // before each lookup, the message names the first missing view; for
                        // example, a layout without tv_badge fails naming that resource, and the
                        // later ids are never checked.
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                    }

                    // Types other than 0 to 3 are reported through Errors.fail; if that call
                    // returns, null is handed back as the holder.
                    Errors.fail("Unknown view type");
                    return null;
                } else {
                    // The green layout is checked the same way, one view at a time in a fixed
                    // order. The badge, the arrow, five icons, the title binding, credit and
                    // currency are kept for GreenBillBinding.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_green_bill, parent, false);
                    int id = R.id.bank_badge;
                    ImageView bankBadge = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (bankBadge != null) {
                        id = R.id.green_bill_second_row_anchor;
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.green_bill_top_content_bottom_barrier;
                            if ((Barrier) ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.icon_barrier_bottom;
                                if ((Barrier) ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.icon_barrier_end;
                                    if ((Barrier) ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.iv_arrow_in_green_bill;
                                        ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (arrow != null) {
                                            id = R.id.iv_icon_green_bill;
                                            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (icon != null) {
                                                id = R.id.iv_icon_green_bill_order;
                                                ImageView iconOrder = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (iconOrder != null) {
                                                    id = R.id.iv_icon_green_invoice;
                                                    ImageView iconInvoice = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (iconInvoice != null) {
                                                        id = R.id.iv_icon_green_paid_invoice;
                                                        ImageView iconPaidInvoice = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (iconPaidInvoice != null) {
                                                            id = R.id.iv_icon_green_transaction;
                                                            ImageView iconTransaction = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (iconTransaction != null) {
                                                                id = R.id.layout_title_green;
                                                                View titleLayout = ViewBindings.findChildViewById(view, id);
                                                                if (titleLayout != null) {
                                                                    // As in the note layout, the title container gets
                                                                    // its own binding, nested inside the bill binding.
                                                                    BindingHolder titleBinding = BindingHolder.bind(titleLayout);
                                                                    id = R.id.mask;
                                                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                                                        id = R.id.top_info_barrier;
                                                                        if ((Barrier) ViewBindings.findChildViewById(view, id) != null) {
                                                                            id = R.id.tv_badge;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                id = R.id.tv_green_bill_credit;
                                                                                TextView credit = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (credit != null) {
                                                                                    id = R.id.tv_green_bill_currency;
                                                                                    TextView currency = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (currency != null) {
                                                                                        id = R.id.tv_green_bill_description;
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                            id = R.id.tv_green_bill_partner_name;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                id = R.id.tv_green_cheque_tag_with_partner;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                    id = R.id.tv_green_cheque_tag_with_partner_only;
                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                        id = R.id.tv_green_cheque_tag_without_partner;
                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                            id = R.id.tv_green_cheque_tag_without_partner_only;
                                                                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                id = R.id.tv_green_invoice_number_with_partner;
                                                                                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                    id = R.id.tv_green_invoice_number_without_partner;
                                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                        id = R.id.view_green_bill_divider;
                                                                                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                            // The barriers, anchor, mask, badge and tag texts
                                                                                                                            // verified above are not passed on; only these
                                                                                                                            // references reach the holder.
                                                                                                                            GreenBillBinding binding = new GreenBillBinding((LinearLayout) view, bankBadge,
                                                                                                                                    arrow, icon, iconOrder, iconInvoice, iconPaidInvoice,
                                                                                                                                    iconTransaction, titleBinding, credit, currency);
                                                                                                                            return new AdapterPagingBillsArchive$GreenBillViewHolder(this, binding);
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
                    // Any null lookup in the chain falls through to here, with id still naming the
                    // view that was missing.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                }
            } else {
                // The red layout mirrors the green one but also requires and keeps
                // tv_red_bill_profit, so RedBillBinding takes one more TextView than
                // GreenBillBinding.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_red_bill, parent, false);
                int id = R.id.bank_badge;
                ImageView bankBadge = (ImageView) ViewBindings.findChildViewById(view, id);
                if (bankBadge != null) {
                    id = R.id.icon_barrier_bottom;
                    if ((Barrier) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.icon_barrier_end;
                        if ((Barrier) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.iv_arrow_in_red_bill;
                            ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (arrow != null) {
                                id = R.id.iv_icon_red_bill;
                                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (icon != null) {
                                    id = R.id.iv_icon_red_bill_order;
                                    ImageView iconOrder = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (iconOrder != null) {
                                        id = R.id.iv_icon_red_invoice;
                                        ImageView iconInvoice = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (iconInvoice != null) {
                                            id = R.id.iv_icon_red_paid_invoice;
                                            ImageView iconPaidInvoice = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (iconPaidInvoice != null) {
                                                id = R.id.iv_icon_red_transaction;
                                                ImageView iconTransaction = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (iconTransaction != null) {
                                                    id = R.id.layout_title_red;
                                                    View titleLayout = ViewBindings.findChildViewById(view, id);
                                                    if (titleLayout != null) {
                                                        BindingHolder titleBinding = BindingHolder.bind(titleLayout);
                                                        id = R.id.mask;
                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                            id = R.id.red_bill_second_row_anchor;
                                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                                id = R.id.red_bill_top_content_bottom_barrier;
                                                                if ((Barrier) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = R.id.top_info_barrier;
                                                                    if ((Barrier) ViewBindings.findChildViewById(view, id) != null) {
                                                                        id = R.id.tv_badge;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                            id = R.id.tv_red_bill_credit;
                                                                            TextView credit = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (credit != null) {
                                                                                id = R.id.tv_red_bill_currency;
                                                                                TextView currency = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (currency != null) {
                                                                                    id = R.id.tv_red_bill_description;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                        id = R.id.tv_red_bill_partner_name;
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                            id = R.id.tv_red_bill_profit;
                                                                                            TextView profit = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (profit != null) {
                                                                                                id = R.id.tv_red_cheque_tag_with_partner;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                    id = R.id.tv_red_cheque_tag_with_partner_only;
                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                        id = R.id.tv_red_cheque_tag_without_partner;
                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                            id = R.id.tv_red_cheque_tag_without_partner_only;
                                                                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                id = R.id.tv_red_invoice_number_with_partner;
                                                                                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                    id = R.id.tv_red_invoice_number_without_partner;
                                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                        id = R.id.view_red_bill_divider;
                                                                                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                            RedBillBinding binding = new RedBillBinding((LinearLayout) view, bankBadge,
                                                                                                                                    arrow, icon, iconOrder, iconInvoice, iconPaidInvoice,
                                                                                                                                    iconTransaction, titleBinding, credit, currency, profit);
                                                                                                                            return new AdapterPagingBillsArchive$RedBillViewHolder(this, binding);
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
                }
                // This is the same failure path as for the other layouts, naming the first
                // red-layout view that was not found.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        } else {
            // Type 0 builds the header binding through BindingHolder.inflate with the parent, and
            // no child checks are made.
            BindingHolder binding = BindingHolder.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new HeaderViewHolder(binding);
        }
    }

    @Override
    public final int getItemViewType(int bindingAdapterPosition) {
        // The item may be a ChequeResult, a HeaderItem or null; anything else counts as an
        // unmatched case.
        BillListItem var4 = (BillListItem) this.getItem(bindingAdapterPosition);
        if (var4 instanceof ChequeResult) {
            AccountInfo account = ((ChequeResult) var4).bill.account;
            // A row is red (1) when its details are flagged negative or its amount is below zero.
            // Otherwise it is green (2) when flagged positive or its amount is above zero, and a
            // note (3) only when neither flag is set and the amount is exactly zero. For example,
            // -500 gives 1, 1200 gives 2, and 0 with no flags gives 3. A flag can override the raw
            // amount: 0 flagged positive gives 2.
            if (!ApplicationHelper.isNegativeAmount(ChequeHelper.getDetails(account)) && ChequeHelper.getDetails(account).amount >= 0L) {
                if (!ApplicationHelper.isPositiveAmount(ChequeHelper.getDetails(account)) && ChequeHelper.getDetails(account).amount <= 0L) {
                    return 3;
                }
                return 2;
            } else {
                return 1;
            }
        } else if (var4 instanceof HeaderItem) {
            return 0;
        } else if (var4 == null) {
            // A null item is reported through Errors.fail. If that call returns, the item maps to
            // 0, which selects the header branch in onBindViewHolder, where requireNonNull then
            // throws.
            Errors.fail("Unknown view type");
            return 0;
        } else {
            // Any other item type goes to WhenErrors.noBranchMatched, with 0 as the fallback if
            // that call returns.
            WhenErrors.noBranchMatched();
            return 0;
        }
    }
}
