package domain

import javax.inject.Inject

/**
 * Injected into LoginRegisterViewModel, which calls nothing on it.
 */
class SharedPartnerRepository @Inject constructor()
