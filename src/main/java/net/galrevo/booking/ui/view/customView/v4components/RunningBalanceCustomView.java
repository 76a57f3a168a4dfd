/*
 * Shows a balance line made of a label, an amount and a currency name, colored by the class of the
 * amount. setRunningBalance formats the amount in the book currency, and
 * setRunningBalanceBankAccount formats it in toman and then forces the toman string into the
 * currency text. Both setters choose a neutral, green or red color from the value and launch a
 * GlobalScope coroutine running awaitBalanceJob for this view. balanceJob is created lazily in the
 * constructor and is started only when one of these setters receives null. Every text write goes
 * through getBinding, which throws if binding has not been assigned yet.
 */
package net.galrevo.booking.ui.view.customView.v4components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import net.galrevo.booking.R;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;
import net.galrevo.booking.utilModule.general.CurrencyHelp;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

import unnamed.RunningBalanceBinding;
import unnamed.RunningBalanceSuspendLambdaKt;
import unnamed.ViewColors;

public final class RunningBalanceCustomView extends ConstraintLayout {
    /**
     * Assigned in the constructor before any setter runs; every setter depends on this through
     * getBinding.
     */
    public RunningBalanceBinding binding;
    /**
     * Not started at construction because it uses CoroutineStart.LAZY; passing null to either
     * balance setter calls start(), and further start() calls on a started job have no effect.
     */
    public final Job balanceJob;
    /**
     * Defaults to RIAL, but the constructor never calls setCurrency, so the currency text comes
     * from the book currency symbol until setCurrency or setRunningBalanceBankAccount rewrites it.
     */
    public Currency currency;
    public Long runningBalance;
    public Long runningBalanceBankAccount;
    public String textLabel;

    public enum Currency {
        RIAL,
        TOMAN;

        /**
         * Built once from values() and shared by every getEntries call.
         */
        private static final EnumEntries<Currency> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<Currency> getEntries() {
            return $ENTRIES;
        }
    }

    public final RunningBalanceBinding getBinding() {
        RunningBalanceBinding runningBalanceBinding = this.binding;
        if (runningBalanceBinding != null) {
            return runningBalanceBinding;
        }
        // Kotlin lateinit check: reading binding before it is assigned throws
        // UninitializedPropertyAccessException instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setBinding(RunningBalanceBinding runningBalanceBinding) {
        this.binding = runningBalanceBinding;
    }

    public final Long getRunningBalance() {
        return this.runningBalance;
    }

    public final Currency getCurrency() {
        return this.currency;
    }

    public final void setCurrency(Currency currency) {
        String appBookCurrencyValue;
        this.currency = currency;
        // Switching on a null currency throws NullPointerException before any branch runs; with
        // only two constants, the default branch is reached by neither of them.
        switch (currency) {
            case RIAL:
                appBookCurrencyValue = "ریال";
                break;
            case TOMAN:
                appBookCurrencyValue = "تومان";
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        getBinding().currencyView.setText(appBookCurrencyValue);
        invalidate();
        requestLayout();
    }

    public final Long getRunningBalanceBankAccount() {
        return this.runningBalanceBankAccount;
    }

    /**
     * The value is tested in a fixed order: zero first, then isGreenAndBedehkar, then
     * isRedAndTalabkar. A nonzero value that matches neither helper keeps the previous colors and
     * amount text, but the currency text below is still overwritten.
     */
    public final void setRunningBalanceBankAccount(Long l) {
        this.runningBalanceBankAccount = l;
        if (l != null) {
            long longValue = l;
            CoroutineScope scope = GlobalScope.INSTANCE;
            // Zero is tested first, so it always gets the neutral color whatever the two helpers
            // would return for it.
            if (longValue == 0) {
                // The launched Job is not stored, so nothing in this class cancels it.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, continuation) -> RunningBalanceSuspendLambdaKt.awaitBalanceJob(this, continuation));
                TextView currencyView = getBinding().currencyView;
                Context currencyContext = getContext();
                ViewColors.applyColor(currencyView, currencyContext, R.color.neutral_600);
                TextView valueView = getBinding().valueView;
                Context valueContext = getContext();
                ViewColors.applyColor(valueView, valueContext, R.color.neutral_600);
                // Always formatted with toTomanDelimited, regardless of the currency field.
                String tomanDelimited = CurrencyHelp.INSTANCE.toTomanDelimited(l);
                getBinding().valueView.setText(tomanDelimited);
            } else if (CommonExtensionsKt.isGreenAndBedehkar(l)) {
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, continuation) -> RunningBalanceSuspendLambdaKt.awaitBalanceJob(this, continuation));
                TextView currencyView = getBinding().currencyView;
                Context currencyContext = getContext();
                ViewColors.applyColor(currencyView, currencyContext, R.color.green_700);
                TextView valueView = getBinding().valueView;
                Context valueContext = getContext();
                ViewColors.applyColor(valueView, valueContext, R.color.green_700);
                String tomanDelimited = CurrencyHelp.INSTANCE.toTomanDelimited(l);
                getBinding().valueView.setText(tomanDelimited);
            } else if (CommonExtensionsKt.isRedAndTalabkar(l)) {
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, continuation) -> RunningBalanceSuspendLambdaKt.awaitBalanceJob(this, continuation));
                TextView currencyView = getBinding().currencyView;
                Context currencyContext = getContext();
                ViewColors.applyColor(currencyView, currencyContext, R.color.red_700);
                TextView valueView = getBinding().valueView;
                Context valueContext = getContext();
                ViewColors.applyColor(valueView, valueContext, R.color.red_700);
                String tomanDelimited = CurrencyHelp.INSTANCE.toTomanDelimited(l);
                getBinding().valueView.setText(tomanDelimited);
            }
        } else {
            // Null skips coloring and formatting entirely, so the amount view keeps whatever it
            // last showed.
            this.balanceJob.start();
        }
        // Runs on every path, including null, so after this setter the currency text is the toman
        // string even if setCurrency had chosen RIAL.
        getBinding().currencyView.setText(getContext().getString(R.string.toman));
        invalidate();
        requestLayout();
    }

    public final String getTextLabel() {
        return this.textLabel;
    }

    public RunningBalanceCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // When started, the job runs on the main dispatcher.
        MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;
        CoroutineStart start = CoroutineStart.LAZY;
        // The lazy job's own body is not in the tree; it runs empty.
        Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (scope, continuation) -> Unit.INSTANCE;
        this.balanceJob = kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, start, block);
        this.currency = Currency.RIAL;
        // Default label, replaced by the attribute value when one is present.
        this.textLabel = "مانده حساب شما تا این مبلغ";
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_running_balance_custom_view, this, false);
        addView(inflate);
        int i = R.id.iv_info_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.tv_info_currency;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.tv_info_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView2 != null) {
                    i = R.id.tv_running_balance_value;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView3 != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        // The binding keeps only the three text views; the info icon is checked
                        // for presence but not stored.
                        setBinding(new RunningBalanceBinding(textView, textView2, textView3));
                        // The first currency text comes from the book currency symbol, not from
                        // the currency field set above.
                        String bookCurrencySymbol = CurrencyHelp.INSTANCE.getBookCurrencySymbol();
                        getBinding().currencyView.setText(bookCurrencySymbol);
                        // Only textLabel is read from this styleable.
                        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RunningBalanceCustomView);
                        String string = attributes.getString(R.styleable.RunningBalanceCustomView_textLabel);
                        if (string == null) {
                            string = "مانده حساب شما تا این مبلغ";
                        }
                        // Recycled before setTextLabel, which only needs the string already copied
                        // out.
                        attributes.recycle();
                        setTextLabel(string);
                        return;
                    }
                }
            }
        }
        // i holds the id of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Stores the value first, then colors and formats it in the book currency. Each branch launches a
     * wait for balanceJob, as the bank-account setter does.
     */
    public final void setRunningBalance(Long l) {
        this.runningBalance = l;
        if (l != null) {
            long longValue = l;
            CoroutineScope scope = GlobalScope.INSTANCE;
            // Same test order as the bank-account setter: zero first, then the two helpers. A
            // value matching none of them leaves the colors and amount text unchanged.
            if (longValue == 0) {
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, continuation) -> RunningBalanceSuspendLambdaKt.awaitBalanceJob(this, continuation));
                TextView currencyView = getBinding().currencyView;
                Context currencyContext = getContext();
                ViewColors.applyColor(currencyView, currencyContext, R.color.neutral_600);
                TextView valueView = getBinding().valueView;
                Context valueContext = getContext();
                ViewColors.applyColor(valueView, valueContext, R.color.neutral_600);
                // Uses the book currency formatter here, whereas the bank-account setter uses the
                // toman formatter.
                String bookCurrencyDelimited = CurrencyHelp.INSTANCE.toBookCurrencyDelimited(l.longValue());
                getBinding().valueView.setText(bookCurrencyDelimited);
            } else if (CommonExtensionsKt.isGreenAndBedehkar(l)) {
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, continuation) -> RunningBalanceSuspendLambdaKt.awaitBalanceJob(this, continuation));
                TextView currencyView = getBinding().currencyView;
                Context currencyContext = getContext();
                ViewColors.applyColor(currencyView, currencyContext, R.color.green_700);
                TextView valueView = getBinding().valueView;
                Context valueContext = getContext();
                ViewColors.applyColor(valueView, valueContext, R.color.green_700);
                String bookCurrencyDelimited = CurrencyHelp.INSTANCE.toBookCurrencyDelimited(l.longValue());
                getBinding().valueView.setText(bookCurrencyDelimited);
            } else if (CommonExtensionsKt.isRedAndTalabkar(l)) {
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, continuation) -> RunningBalanceSuspendLambdaKt.awaitBalanceJob(this, continuation));
                TextView currencyView = getBinding().currencyView;
                Context currencyContext = getContext();
                ViewColors.applyColor(currencyView, currencyContext, R.color.red_700);
                TextView valueView = getBinding().valueView;
                Context valueContext = getContext();
                ViewColors.applyColor(valueView, valueContext, R.color.red_700);
                String bookCurrencyDelimited = CurrencyHelp.INSTANCE.toBookCurrencyDelimited(l.longValue());
                getBinding().valueView.setText(bookCurrencyDelimited);
            }
        } else {
            // Null only starts balanceJob; the amount, its colors and the currency text stay as
            // they were.
            this.balanceJob.start();
        }
        invalidate();
        requestLayout();
    }

    /**
     * Goes through getBinding, so it can run only after binding is assigned; the constructor calls
     * it last, after setBinding.
     */
    public final void setTextLabel(String value) {
        this.textLabel = value;
        getBinding().labelView.setText(value);
        invalidate();
        requestLayout();
    }
}
