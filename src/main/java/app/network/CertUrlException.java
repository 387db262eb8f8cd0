package app.network;

/**
 * The server wants the user to authorise on the education cloud first, at certUrl.
 */
public class CertUrlException extends Exception {
    private final String certUrl;

    public CertUrlException(String message, String certUrl) {
        super(message);
        this.certUrl = certUrl;
    }

    public String getCertUrl() {
        return certUrl;
    }
}
