// Stand-in for the sign-in and analytics service (Play services), not rebuilt: only what FpsOverlay calls.
package unnamed;

/** One provider per process, holding one client. */
public class ApiProvider {
    private static final ApiProvider instance = new ApiProvider();
    private final ApiClient client = new ApiClient();

    public static ApiProvider getInstance() {
        return instance;
    }

    public ApiClient getClient() {
        return client;
    }
}
