/*
 * Request verbs. Each constant holds a settable multipart flag, shared by every use of that
 * constant.
 */
package app.call;

public enum HttpMethod {
    GET, POST;

    private boolean multipart;

    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }
}
