package unnamed;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSessionManager;
import net.galrevo.booking.repositories.BookRepository;
import net.galrevo.booking.utilModule.vo.AppRepository;

/**
 * Entry point into the singleton component (AppComponent) for code that is not injected, such as
 * the local logout in ActivityUtils, the guest's RegisterBottomSheet and the books list of
 * BottomSheetChooseCustomer.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SessionEntryPoint {
    ChatwootSessionManager chatwootSessionManager();

    AppRepository appRepository();

    BookRepository bookRepository();
}
