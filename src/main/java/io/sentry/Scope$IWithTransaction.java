package io.sentry;

/**
 * Callback whose accept method receives the transaction argument.
 */
public interface Scope$IWithTransaction {
  void accept(z0 transaction);
}
