/*
 * Stand-in for sqip.Contact, of Square's In-App Payments SDK, which the registry does not serve.
 * Not the real library: billing is not rebuilt; only what the checkout screen (BuyActivity) uses.
 */
package sqip;

/** The buyer's contact details, for verification. */
public class Contact {

    private final String givenName;
    private final String familyName;
    private final String email;
    private final Country countryCode;

    private Contact(String givenName, String familyName, String email, Country countryCode) {
        this.givenName = givenName;
        this.familyName = familyName;
        this.email = email;
        this.countryCode = countryCode;
    }

    public static class Builder {

        private String familyName;
        private String email;
        private Country countryCode;

        public Builder familyName(String familyName) {
            this.familyName = familyName;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder countryCode(Country countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Contact build(String givenName) {
            return new Contact(givenName, familyName, email, countryCode);
        }
    }
}
