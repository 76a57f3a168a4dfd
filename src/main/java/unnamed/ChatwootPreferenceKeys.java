package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class ChatwootPreferenceKeys {
    public static final Preferences.Key<String> BASE_URL = PreferencesKeys.stringKey("base_url");
    public static final Preferences.Key<String> WEBSITE_TOKEN = PreferencesKeys.stringKey("website_token");
    public static final Preferences.Key<String> AUTH_TOKEN = PreferencesKeys.stringKey("auth_token");
    public static final Preferences.Key<String> PUBSUB_TOKEN = PreferencesKeys.stringKey("pubsub_token");
    public static final Preferences.Key<String> IDENTIFIER_HASH = PreferencesKeys.stringKey("identifier_hash");
    public static final Preferences.Key<Long> CHATWOOT_CONFIG_FETCHED_AT = PreferencesKeys.longKey("chatwoot_config_fetched_at");
    public static final Preferences.Key<Long> CHATWOOT_CONFIG_TTL = PreferencesKeys.longKey("chatwoot_config_ttl");
    public static final Preferences.Key<Boolean> IS_CHATWOOT_ENABLED = PreferencesKeys.booleanKey("is_chatwoot_enabled");
}
