package net.galrevo.booking.cheque.data.repository;

import java.util.List;

import kotlinx.coroutines.flow.b;

import net.galrevo.booking.cheque.data.remote.ChequeApi;
import net.galrevo.booking.server.ApiChangesApplier;

import unnamed.Cheque;
import unnamed.ChequeMapper3;
import unnamed.bv4;

public final class ChequeRepository {

  public final ChequeApi api;

  public final ChequeMapper3 remoteSource;

  public final ApiChangesApplier serverGateway;

  public ChequeRepository(ChequeApi api, ChequeMapper3 remoteSource, ApiChangesApplier changes) {
    this.api = api;
    this.remoteSource = remoteSource;
    this.serverGateway = changes;
  }

  /**
   * No work happens here; the update is wrapped in a block object and handed to b.z, whose result
   * is returned as is.
   */
  public final bv4 updateCheque(String serverId, Cheque cheque, List attachments) {

    return b.z(
        new EditChequeRepositoryImpl$updateCheque$2(this, serverId, cheque, attachments, null));

  }
}
