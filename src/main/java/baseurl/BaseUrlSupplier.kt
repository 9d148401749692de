package baseurl

/**
 * The panel's base URL: the system property focustv.panel.url when set (the start and the tests
 * point it at the stand-in panel), else the app's placeholder host.
 */
class BaseUrlSupplier : () -> String {
    /**
     * Read on every call, so a property set later takes effect at the next call.
     */
    override fun invoke(): String = System.getProperty("focustv.panel.url") ?: "https://backend.example"
}
