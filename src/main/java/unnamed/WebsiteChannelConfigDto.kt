package unnamed

/**
 * The inbox settings in Chatwoot's widget config response; the app reads none of them.
 */
class WebsiteChannelConfigDto
