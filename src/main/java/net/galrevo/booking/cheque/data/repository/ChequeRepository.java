package net.galrevo.booking.cheque.data.repository;

import java.util.List;

import kotlinx.coroutines.flow.FlowKt;

import net.galrevo.booking.cheque.data.remote.ChequeApi;
import net.galrevo.booking.server.ApiChangesApplier;

import unnamed.Cheque;
import unnamed.ChequeMapper3;
import kotlinx.coroutines.flow.Flow;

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
   * No work happens here; the update is wrapped in a block object and handed to FlowKt.flow, whose result
   * is returned as is.
   */
  public final Flow updateCheque(String serverId, Cheque cheque, List attachments) {

    return FlowKt.flow(
        new EditChequeRepositoryImpl$updateCheque$2(this, serverId, cheque, attachments, null));

  }
}
