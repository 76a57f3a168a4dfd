package unnamed

/** The mapper SharedPartnerRepository is built with (provider 116); nothing calls into it. */
class SharedPartnerMapper
