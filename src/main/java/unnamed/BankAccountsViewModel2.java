package unnamed;

import androidx.lifecycle.SavedStateHandle;

import net.galrevo.booking.repositories.BankAccountRepository;

/**
 * Holds the dependencies, the saved state and 66 switch providers for one view model scope. It
 * also builds fresh use case objects on request.
 */
public final class BankAccountsViewModel2 extends ViewModelComponentBase {
    public final AppComponent dependencies;
    /**
     * Kept as given. This type never reads it.
     */
    public final SavedStateHandle savedStateHandle;

    // Each provider is told its own index
    public final ViewModelSwitchProvider provider0;
    /**
     * Every provider field is final and is assigned exactly once in the constructor, in index
     * order.
     */
    public final ViewModelSwitchProvider provider1;
    public final ViewModelSwitchProvider provider2;
    public final ViewModelSwitchProvider provider3;
    public final ViewModelSwitchProvider provider4;
    public final ViewModelSwitchProvider provider5;
    public final ViewModelSwitchProvider provider6;
    public final ViewModelSwitchProvider provider7;
    public final ViewModelSwitchProvider provider8;
    public final ViewModelSwitchProvider provider9;
    public final ViewModelSwitchProvider provider10;
    public final ViewModelSwitchProvider provider11;
    public final ViewModelSwitchProvider provider12;
    public final ViewModelSwitchProvider provider13;
    public final ViewModelSwitchProvider provider14;
    public final ViewModelSwitchProvider provider15;
    public final ViewModelSwitchProvider provider16;
    public final ViewModelSwitchProvider provider17;
    public final ViewModelSwitchProvider provider18;
    public final ViewModelSwitchProvider provider19;
    public final ViewModelSwitchProvider provider20;
    public final ViewModelSwitchProvider provider21;
    public final ViewModelSwitchProvider provider22;
    public final ViewModelSwitchProvider provider23;
    public final ViewModelSwitchProvider provider24;
    public final ViewModelSwitchProvider provider25;
    public final ViewModelSwitchProvider provider26;
    public final ViewModelSwitchProvider provider27;
    public final ViewModelSwitchProvider provider28;
    public final ViewModelSwitchProvider provider29;
    public final ViewModelSwitchProvider provider30;
    public final ViewModelSwitchProvider provider31;
    public final ViewModelSwitchProvider provider32;
    public final ViewModelSwitchProvider provider33;
    public final ViewModelSwitchProvider provider34;
    public final ViewModelSwitchProvider provider35;
    public final ViewModelSwitchProvider provider36;
    public final ViewModelSwitchProvider provider37;
    public final ViewModelSwitchProvider provider38;
    public final ViewModelSwitchProvider provider39;
    public final ViewModelSwitchProvider provider40;
    public final ViewModelSwitchProvider provider41;
    public final ViewModelSwitchProvider provider42;
    public final ViewModelSwitchProvider provider43;
    public final ViewModelSwitchProvider provider44;
    public final ViewModelSwitchProvider provider45;
    public final ViewModelSwitchProvider provider46;
    public final ViewModelSwitchProvider provider47;
    public final ViewModelSwitchProvider provider48;
    public final ViewModelSwitchProvider provider49;
    public final ViewModelSwitchProvider provider50;
    public final ViewModelSwitchProvider provider51;
    public final ViewModelSwitchProvider provider52;
    public final ViewModelSwitchProvider provider53;
    public final ViewModelSwitchProvider provider54;
    public final ViewModelSwitchProvider provider55;
    public final ViewModelSwitchProvider provider56;
    public final ViewModelSwitchProvider provider57;
    public final ViewModelSwitchProvider provider58;
    public final ViewModelSwitchProvider provider59;
    public final ViewModelSwitchProvider provider60;
    public final ViewModelSwitchProvider provider61;
    public final ViewModelSwitchProvider provider62;
    public final ViewModelSwitchProvider provider63;
    public final ViewModelSwitchProvider provider64;
    public final ViewModelSwitchProvider provider65;

    /**
     * All providers share the same dependencies, repositoryHolder and this component. The only
     * thing that tells them apart is the integer index, so each index from 0 to 65 must be used
     * once.
     */
    public BankAccountsViewModel2(AppComponent dependencies,
                                  ScopeComponent repositoryHolder,
                                  SavedStateHandle savedStateHandle) {
        // dependencies and savedStateHandle are set before any provider is created. A provider
        // that reaches back through this while it is being built therefore already sees them.
        this.dependencies = dependencies;
        this.savedStateHandle = savedStateHandle;
        // Each call hands over this before the constructor has finished. Provider fields with a
        // higher number are still null at that moment, so a provider's constructor must not read
        // them.
        this.provider0 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 0);
        this.provider1 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 1);
        this.provider2 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 2);
        this.provider3 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 3);
        this.provider4 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 4);
        this.provider5 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 5);
        this.provider6 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 6);
        this.provider7 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 7);
        this.provider8 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 8);
        this.provider9 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 9);
        this.provider10 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 10);
        this.provider11 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 11);
        this.provider12 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 12);
        this.provider13 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 13);
        this.provider14 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 14);
        this.provider15 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 15);
        this.provider16 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 16);
        this.provider17 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 17);
        this.provider18 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 18);
        this.provider19 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 19);
        this.provider20 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 20);
        this.provider21 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 21);
        this.provider22 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 22);
        this.provider23 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 23);
        this.provider24 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 24);
        this.provider25 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 25);
        this.provider26 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 26);
        this.provider27 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 27);
        this.provider28 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 28);
        this.provider29 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 29);
        this.provider30 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 30);
        this.provider31 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 31);
        this.provider32 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 32);
        this.provider33 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 33);
        this.provider34 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 34);
        this.provider35 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 35);
        this.provider36 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 36);
        this.provider37 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 37);
        this.provider38 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 38);
        this.provider39 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 39);
        this.provider40 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 40);
        this.provider41 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 41);
        this.provider42 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 42);
        this.provider43 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 43);
        this.provider44 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 44);
        this.provider45 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 45);
        this.provider46 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 46);
        this.provider47 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 47);
        this.provider48 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 48);
        this.provider49 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 49);
        this.provider50 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 50);
        this.provider51 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 51);
        this.provider52 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 52);
        this.provider53 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 53);
        this.provider54 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 54);
        this.provider55 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 55);
        this.provider56 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 56);
        this.provider57 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 57);
        this.provider58 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 58);
        this.provider59 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 59);
        this.provider60 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 60);
        this.provider61 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 61);
        this.provider62 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 62);
        this.provider63 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 63);
        this.provider64 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 64);
        // To add a provider, add a field and give it the next unused index, here 66. A repeated
        // index would produce two providers that act the same.
        this.provider65 = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 65);
    }

    /**
     * Builds a new SavedStateHandleProvider on every call, around the onboarding repository from
     * dependencies. The cast expects that provider to hand out an OnBoardingRepositoryImpl.
     */
    public final SavedStateHandleProvider createBalanceUseCase() {
        return new SavedStateHandleProvider((OnBoardingRepositoryImpl) this.dependencies.onBoardingRepositoryProvider.get());
    }

    /**
     * Builds a new PartnerListUseCase on every call. It is layered over a new
     * PartnerDataRepository that wraps the BookRemoteStore from dependencies.
     */
    public final PartnerListUseCase createChequeUseCase() {
        return new PartnerListUseCase(new PartnerDataRepository((BookRemoteStore) this.dependencies.bookRemoteStoreProvider.get()));
    }

    /**
     * Builds a new PaymentMethodUseCase on every call, using the BankAccountRepository taken from
     * dependencies.
     */
    public final PaymentMethodUseCase createBankAccountUseCase() {
        return new PaymentMethodUseCase((BankAccountRepository) this.dependencies.bankAccountRepositoryProvider.get());
    }
}
