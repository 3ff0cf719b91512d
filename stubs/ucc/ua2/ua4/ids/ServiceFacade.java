// Stand-in for the OAID (device identifier) service SDK, not served here. Called members only: it
// keeps the registration and the state its calls move through; no identifier service is bound.
package ucc.ua2.ua4.ids;

public final class ServiceFacade {
    public static final String ACTION = "ucc.ua2.ua4.ids.ACTION_OAID_CHANGED";

    private static OaidRegistrar registrar;
    private static String state = "new";

    private ServiceFacade() {
    }

    public static void register(OaidRegistrar value) {
        registrar = value;
        state = "registered";
    }

    public static void prepare() {
        state = "prepared";
    }

    public static void start() {
        state = "started";
    }

    public static void bindServices() {
        state = "bound";
    }

    public static void startServices() {
        state = "started";
    }

    public static void warmUp() {
    }

    public static void syncState() {
    }

    public static void refresh() {
    }
}
