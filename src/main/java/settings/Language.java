/*
 * Four language constants: English, Spanish, Portuguese and French.
 */
package settings;

public enum Language {
    EN,
    ES,
    PT,
    FR
}
