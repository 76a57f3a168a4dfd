package unnamed

import net.galrevo.booking.cheque.data.repository.EditChequeRepositoryImpl

/** The add/edit cheque screen's update; it sends the change through repository. */
class ChequeRepositoryBinder(val repository: EditChequeRepositoryImpl)
