package unnamed;

public abstract class ChatwootPreferenceKeys {
    public static final PreferenceKey BASE_URL = new PreferenceKey("base_url");
    public static final PreferenceKey WEBSITE_TOKEN = new PreferenceKey("website_token");
    public static final PreferenceKey AUTH_TOKEN = new PreferenceKey("auth_token");
    public static final PreferenceKey PUBSUB_TOKEN = new PreferenceKey("pubsub_token");
    public static final PreferenceKey IDENTIFIER_HASH = new PreferenceKey("identifier_hash");
    public static final PreferenceKey CHATWOOT_CONFIG_FETCHED_AT = new PreferenceKey("chatwoot_config_fetched_at");
    public static final PreferenceKey CHATWOOT_CONFIG_TTL = new PreferenceKey("chatwoot_config_ttl");
    public static final PreferenceKey IS_CHATWOOT_ENABLED = new PreferenceKey("is_chatwoot_enabled");
}
