package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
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
   public final MutableLiveData pendingState;
   public final MutableLiveData cardFieldsState;
   public final SharedPreferenceLiveData cardNumberPref;
   public final SharedPreferenceLiveData cardOwnerPref;
   public final MutableLiveData loadingState;
   public final MutableLiveData errorState;
   public final MutableLiveData resultState;
   public final MutableLiveData messageState;
   public List cards;
   public final MutableLiveData balanceState;
   public final MutableLiveData dueState;
   public final MutableLiveData successState;
   public final MutableLiveData refreshState;

   public CardViewModel(AppRepository appRepository, ApiRepository apiRepository, SharedPreferences prefs, PromptDialogHolder cacheStore) {
      super();
      this.appRepository = appRepository;
      this.apiRepository = apiRepository;
      this.prefs = prefs;
      this.cacheStore = cacheStore;
      // Only pendingState and cardFieldsState get initial values; the other LiveData fields use the
      // no-argument constructor.
      this.pendingState = new MutableLiveData((Object)null);
      // Starts as an empty pair, matching the "" defaults of the card_number and card_owner
      // preferences.
      this.cardFieldsState = new MutableLiveData((Object)(new Pair("", "")));
      // Reads the card_number key in prefs and yields "" when it is unset.
      this.cardNumberPref = new SharedPreferenceLiveData(prefs, "card_number", (Object)"");
      this.cardOwnerPref = new SharedPreferenceLiveData(prefs, "card_owner", (Object)"");
      this.loadingState = new MutableLiveData();
      this.errorState = new MutableLiveData();
      this.resultState = new MutableLiveData();
      this.messageState = new MutableLiveData();
      // The only field that can be reassigned; it starts as an empty list, not null.
      this.cards = CollectionsKt.emptyList();
      new MutableLiveData();
      this.balanceState = new MutableLiveData();
      this.dueState = new MutableLiveData();
      this.successState = new MutableLiveData();
      this.refreshState = new MutableLiveData();
   }

   public final void launchAction(ProfileParameter2 paramType, String action) {
      // viewModelScope ties anything started on it to this view model's lifetime.
      CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
      kotlinx.coroutines.BuildersKt.launch(viewModelScope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, CardViewModelActionsKt.launchActionBlock(this, action, paramType));
   }
}
