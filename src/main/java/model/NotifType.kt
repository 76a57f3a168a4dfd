package model

/**
 * The type code of a timeline event (Notif.type), as the server sends it. Gson leaves an unknown
 * code null, which is how the notifications repository drops types it doesn't know.
 */
enum class NotifType {
    AU, BP, CJ, EL, G, GG, GR, GS, GSA, GSE, LSO, LSR, PSA, PSE, PSW, RG, RMP, RR, RS, SL, SOS, TA, TE, VOC
}
