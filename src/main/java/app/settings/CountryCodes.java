/*
 * Keeps the supported country codes, HK, SG and VN, in one shared array.
 */
package app.settings;

public abstract class CountryCodes {
    public static final String[] SUPPORTED_COUNTRY_CODES = {"HK", "SG", "VN"};
}
