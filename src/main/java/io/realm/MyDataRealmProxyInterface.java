/*
 * Declares paired get and set accessors for four values: the text fields title, idInput and
 * pwInput, and a boxed Boolean isRed that may be null.
 */
package io.realm;

public interface MyDataRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public Boolean realmGet$isRed();
    public void realmSet$isRed(Boolean value);
    public String realmGet$idInput();
    public void realmSet$idInput(String value);
    public String realmGet$pwInput();
    public void realmSet$pwInput(String value);
}
