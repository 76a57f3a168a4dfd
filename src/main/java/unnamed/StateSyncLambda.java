package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import java.util.List;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;
import net.galrevo.booking.server.PromptDialogHolder;

/**
 * Coroutine body with two branches picked by mode: 0 works on a TextFieldSelectionState, any other
 * value on a ProductListViewModelFactory. The receiver argument is kept in L$0.
 */
public final class StateSyncLambda extends SuspendLambda implements Function2 {

    public final int mode;
    public final Object target;
    public Object L$0;

    public StateSyncLambda(int mode, Object target, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
        this.target = target;
    }

    /**
     * Each call builds a new instance and puts the receiver in its L$0, so concurrent runs never
     * share receiver state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                StateSyncLambda stateSyncLambda = new StateSyncLambda(0, (TextFieldSelectionState) target, continuation);
                stateSyncLambda.L$0 = obj;
                return stateSyncLambda;
            default:
                StateSyncLambda stateSyncLambda1 = new StateSyncLambda(1, (ProductListViewModelFactory) target, continuation);
                stateSyncLambda1.L$0 = obj;
                return stateSyncLambda1;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // Mode 0 returns what invokeSuspend returns. The other branch drops that result
                // and always returns Unit.
                StateSyncLambda stateSyncLambda = (StateSyncLambda) create((CoroutineScope) obj, (Continuation) obj2);
                return stateSyncLambda.invokeSuspend(unit);
            default:
                StateSyncLambda stateSyncLambda1 = (StateSyncLambda) create((ApiResponse) obj, (Continuation) obj2);
                stateSyncLambda1.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Object target = this.target;
        Object result = null;
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                TextFieldSelectionState textFieldSelectionState = (TextFieldSelectionState) target;
                // Both children start in the receiver scope, variant 4 before variant 5. Neither
                // is awaited, so this body returns right after the second launch.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectionStateLambda(textFieldSelectionState, null, 4));
                return kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectionStateLambda(textFieldSelectionState, null, 5));
            default:
                ApiResponse apiResponse = (ApiResponse) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ProductListViewModelFactory productListViewModelFactory = (ProductListViewModelFactory) target;
                androidx.lifecycle.s listState = productListViewModelFactory.errorState;
                productListViewModelFactory.getTAG();
                Objects.toString(apiResponse.data);
                boolean isError = apiResponse instanceof ApiError2;
                Unit response = Unit.INSTANCE;
                if (isError) {
                    productListViewModelFactory.getTAG();
                    String message = ((ApiError2) apiResponse).message;
                    // The message goes into cacheStore.text before the builder is created, so
                    // translation sees this response's message.
                    PromptDialogHolder state = productListViewModelFactory.cacheStore;
                    state.text = message;
                    String translateErrorMessage = new ErrorResponseHandlerBuilder(state).translateErrorMessage();
                    // A null translation is replaced by a fixed fallback string, so the error
                    // posted always carries a message.
                    if (translateErrorMessage == null) {
                        translateErrorMessage = "خطا در دریافت اطلاعات";
                    }
                    listState.i(new ApiError2(null, translateErrorMessage, null));
                } else if (!(apiResponse instanceof DefaultPlaceholder)) {
                    if (!(apiResponse instanceof ApiSuccess2)) {
                        ExceptionUtils.throwQuirkError();
                        return result;
                    }
                    productListViewModelFactory.getTAG();
                    Object obj2 = ((ApiSuccess2) apiResponse).data;
                    Objects.toString(obj2);
                    // Null data skips the card list and the profile update, but the photo state is
                    // still posted below.
                    CardInfo info = (CardInfo) obj2;
                    if (info != null) {
                        java.util.List bio = info.getBio();
                        // A null bio becomes an empty list, so cards and the posted success never
                        // hold null.
                        if (bio == null) {
                            bio = kotlin.collections.f.emptyList();
                        }
                        bio.getClass();
                        // Cards are stored before the list state is posted. The local profile is
                        // saved after that.
                        productListViewModelFactory.cards = bio;
                        listState.i(new ApiSuccess2(bio));
                        productListViewModelFactory.appRepository.updateLocalProfile(productListViewModelFactory.prefs, info);
                    }
                    androidx.lifecycle.s photoState = productListViewModelFactory.resultState;
                    if (info != null) {
                        result = info.getPhoto();
                    }
                    // This posts even when info is null, as a success with null data.
                    photoState.i(new ApiSuccess2(result));
                }
                result = response;
                return result;
        }
    }
}
