/*
 * Keeps the card and profile screens' state in LiveData and starts the work that fills it. Every
 * action method launches a coroutine in the view model scope on the IO dispatcher, with the block
 * built by CardViewModelActionsKt. Plain fetches hand resultBlock a target LiveData, an identity
 * mapping and the repository call, while profile edits go through fieldBlock, aboutBlock or
 * launchActionBlock, which also receive this view model. The card number and owner are read from
 * SharedPreferences under card_number and card_owner, defaulting to empty strings.
 */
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
   /**
    * Starts holding null rather than no value at all.
    */
   public final MutableLiveData<ApiResult<?>> pendingState;
   /**
    * Starts as a pair of two empty strings.
    */
   public final MutableLiveData<Pair<String, String>> cardFieldsState;
   public final SharedPreferenceLiveData<String> cardNumberPref;
   public final SharedPreferenceLiveData<String> cardOwnerPref;
   public final MutableLiveData loadingState;
   public final MutableLiveData errorState;
   public final MutableLiveData resultState;
   public final MutableLiveData messageState;
   /**
    * Starts empty and, unlike most fields, can be reassigned.
    */
   public List cards;
   public final MutableLiveData balanceState;
   public final MutableLiveData dueState;
   public final MutableLiveData successState;
   public final MutableLiveData refreshState;
   // The profile screen's states (ApiResult, or a pair of it with the field key or bio slot).
   public final MutableLiveData<Pair<ApiResult<?>, String>> profileFieldUpdate = new MutableLiveData<>();
   public final MutableLiveData<ApiResult<?>> bioState = new MutableLiveData<>();
   public final MutableLiveData<ApiResult<?>> avatarState = new MutableLiveData<>();
   public final MutableLiveData<Pair<ApiResult<?>, Integer>> aboutUpdate = new MutableLiveData<>();
   public final MutableLiveData<ApiResult<?>> citiesState = new MutableLiveData<>();
   public final MutableLiveData<ApiResult<?>> provincesState = new MutableLiveData<>();
   public final MutableLiveData<ApiResult<?>> jobsState = new MutableLiveData<>();
   public final MutableLiveData<ApiResult<?>> logoutState = new MutableLiveData<>();
   /**
    * Starts empty and can be reassigned.
    */
   public List<BioItem> bios = CollectionsKt.emptyList();

   public CardViewModel(AppRepository appRepository, ApiRepository apiRepository, SharedPreferences prefs, PromptDialogHolder cacheStore) {
      super();
      this.appRepository = appRepository;
      this.apiRepository = apiRepository;
      this.prefs = prefs;
      this.cacheStore = cacheStore;
      // Only pendingState and cardFieldsState get initial values; the other LiveData fields use the
      // no-argument constructor.
      this.pendingState = new MutableLiveData<>(null);
      this.cardFieldsState = new MutableLiveData<>(new Pair<>("", ""));
      this.cardNumberPref = new SharedPreferenceLiveData<>(prefs, "card_number", "");
      this.cardOwnerPref = new SharedPreferenceLiveData<>(prefs, "card_owner", "");
      this.loadingState = new MutableLiveData();
      this.errorState = new MutableLiveData();
      this.resultState = new MutableLiveData();
      this.messageState = new MutableLiveData();
      this.cards = CollectionsKt.emptyList();
      new MutableLiveData();
      this.balanceState = new MutableLiveData();
      this.dueState = new MutableLiveData();
      this.successState = new MutableLiveData();
      this.refreshState = new MutableLiveData();
   }

   /**
    * Unlike the other actions, its block is built from the action string and parameter by
    * launchActionBlock; like them, it is cancelled together with the view model scope.
    */
   public final void launchAction(ProfileParameter2 paramType, String action) {
      CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
      kotlinx.coroutines.BuildersKt.launch(viewModelScope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, CardViewModelActionsKt.launchActionBlock(this, action, paramType));
   }

   /**
    * Shared launcher for every action except launchAction, using the same scope, dispatcher and
    * start mode.
    */
   private void launch(kotlin.jvm.functions.Function2 block) {
      kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, block);
   }

   public final void init() {
      launch(CardViewModelActionsKt.initBlock(this));
   }

   public final void getProvinces() {
      // The identity lambda passes the repository result on unchanged; the same shape is used by
      // each resultBlock call below.
      launch(CardViewModelActionsKt.resultBlock(provincesState, r -> r, c -> apiRepository.getProvinces(c)));
   }

   public final void getCities(int provinceId) {
      // provinceId is captured by the lambda and used when the coroutine runs.
      launch(CardViewModelActionsKt.resultBlock(citiesState, r -> r, c -> apiRepository.getCities(provinceId, c)));
   }

   public final void updateJobTitle() {
      launch(CardViewModelActionsKt.resultBlock(jobsState, r -> r, c -> apiRepository.getJobCategories(c)));
   }

   public final void updateAvatar(java.io.File file) {
      // Upload and delete both report into avatarState.
      launch(CardViewModelActionsKt.resultBlock(avatarState, r -> r, c -> apiRepository.uploadUserPhoto(file, c)));
   }

   public final void deleteAvatar() {
      launch(CardViewModelActionsKt.resultBlock(avatarState, r -> r, c -> apiRepository.deleteUserPhoto(c)));
   }

   public final void logout() {
      // The logout result lands in logoutState and goes through appRepository instead of
      // apiRepository.
      launch(CardViewModelActionsKt.resultBlock(logoutState, r -> r, c -> appRepository.logoutFromApp(c)));
   }

   public final void updateAbout(int index, ProfileParameter2 profile) {
      // index and the profile are both handed to aboutBlock.
      launch(CardViewModelActionsKt.aboutBlock(this, index, profile));
   }

   public final void updateBankName(String tag, String bankName) {
      // fieldBlock receives the key bankName with a profile built by bankNameProfile; the iban,
      // city and job title updates below follow the same pattern with their own keys.
      launch(CardViewModelActionsKt.fieldBlock(this, "bankName", CardViewModelActionsKt.bankNameProfile(bankName)));
   }

   public final void updateIban(String tag, String iban) {
      launch(CardViewModelActionsKt.fieldBlock(this, "iban", CardViewModelActionsKt.ibanProfile(iban)));
   }

   public final void updateCity(City city) {
      launch(CardViewModelActionsKt.fieldBlock(this, "city", CardViewModelActionsKt.cityProfile(city)));
   }

   public final void saveJobTitle(JobTitle job) {
      launch(CardViewModelActionsKt.fieldBlock(this, "jobTitle", CardViewModelActionsKt.jobProfile(job)));
   }

   /** Sends the stored profile without its card; pendingState reports the call. */
   public final void deleteAllCartInfo(String tag, kotlin.jvm.functions.Function0 onSuccess, kotlin.jvm.functions.Function0 onError) {
      // Runs through launchAction with the tag as the action string.
      launchAction(CardViewModelActionsKt.noCardProfile(), tag);
   }
}
