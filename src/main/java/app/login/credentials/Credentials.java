/*
 * Holds a phone number, password and auth code given to the constructor. The fields are public and
 * mutable, so the getters return whatever the fields hold now.
 */
package app.login.credentials;

public class Credentials {
    public String phone;
    public String password;
    public String authCode;

    public Credentials(String phone, String password, String authCode) {
        this.phone = phone;
        this.password = password;
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }
}
