/*
 * Three choices for TLS protocol negotiation: ALPN with NPN, NPN only, or none.
 */
package unnamed;

public enum TlsSelectionMode {
  ALPN_AND_NPN,

  NPN,

  NONE;
}
