// Stand-in for the premium SDK's pair of support addresses (an ad and billing service, not to be had here).
package unnamed;

public class SupportEmails {

    public final String email;
    public final String vipEmail;

    public SupportEmails(String email, String vipEmail) {
        this.email = email;
        this.vipEmail = vipEmail;
    }
}
