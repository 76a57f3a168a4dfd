package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import net.galrevo.booking.server.ApiRepository;
import net.galrevo.booking.server.PromptDialogHolder;
import net.galrevo.booking.utilModule.vo.AppRepository;

public final class CardViewModel extends ViewModelBase {
   public final AppRepository appRepository;
   public final ApiRepository apiRepository;
   public final SharedPreferences prefs;
   public final PromptDialogHolder cacheStore;
   public final Mutex pendingState;
   public final Mutex cardFieldsState;
   public final SharedPreferenceLiveData cardNumberPref;
   public final SharedPreferenceLiveData cardOwnerPref;
   public final Mutex loadingState;
   public final Mutex errorState;
   public final Mutex resultState;
   public final Mutex messageState;
   public List cards;
   public final Mutex balanceState;
   public final Mutex dueState;
   public final Mutex successState;
   public final Mutex refreshState;

   public CardViewModel(AppRepository appRepository, ApiRepository apiRepository, SharedPreferences prefs, PromptDialogHolder cacheStore) {
      super();
      this.appRepository = appRepository;
      this.apiRepository = apiRepository;
      this.prefs = prefs;
      this.cacheStore = cacheStore;
      // Only pendingState and cardFieldsState get initial values; the other Mutex fields use the
      // no-argument constructor.
      this.pendingState = new Mutex((Object)null);
      // Starts as an empty pair, matching the "" defaults of the card_number and card_owner
      // preferences.
      this.cardFieldsState = new Mutex((Object)(new Pair("", "")));
      // Reads the card_number key in prefs and yields "" when it is unset.
      this.cardNumberPref = new SharedPreferenceLiveData(prefs, "card_number", (Object)"");
      this.cardOwnerPref = new SharedPreferenceLiveData(prefs, "card_owner", (Object)"");
      this.loadingState = new Mutex();
      this.errorState = new Mutex();
      this.resultState = new Mutex();
      this.messageState = new Mutex();
      // The only field that can be reassigned; it starts as an empty list, not null.
      this.cards = CollectionsKt.emptyList();
      new Mutex();
      this.balanceState = new Mutex();
      this.dueState = new Mutex();
      this.successState = new Mutex();
      this.refreshState = new Mutex();
   }

   public final void launchAction(ProfileParameter2 paramType, String action) {
      // viewModelScope ties anything started on it to this view model's lifetime.
      LaunchScope viewModelScope = ViewModelKt.getViewModelScope(this);
      CoroutineDispatcherBase defaultDispatcher = AppDispatchers.DEFAULT;
      kotlinx.coroutines.BuildersKt.launch(viewModelScope, SchedulerDispatcher.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FlowBuilder(this, action, paramType, null, 14));
   }
}
