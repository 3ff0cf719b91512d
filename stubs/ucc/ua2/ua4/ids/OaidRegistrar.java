// Stand-in for the OAID (device identifier) service SDK's registration, not served here.
// Called members only: the app key and secret and whether HMS is available.
package ucc.ua2.ua4.ids;

public abstract class OaidRegistrar {
    public abstract String getAppKey();

    public abstract String getAppSecret();

    public abstract boolean isHmsAvailable();
}
