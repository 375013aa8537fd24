package app;

/**
 * Build settings of the event sender.
 */
public final class BuildConfig {
    /**
     * The provider apps' packages in priority order: index 0 is the preferred provider, the rest
     * are fallbacks.
     */
    public static final String[] PROVIDER_PACKAGE_NAME_ARRAY = {
            "app.events.provider",
            "app.events.provider.lite"
    };
}
