package app.mpg.model;

/**
 * The card screen's launch parameters (Base64 JSON in the Uri): the gateway's endpoint.
 */
public final class GatewayParams {
    /**
     * There is no setter, so this stays null when the launch JSON lacks it.
     */
    private String endpoint;

    public String getEndpoint() {
        return endpoint;
    }
}
