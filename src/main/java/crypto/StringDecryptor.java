// Placeholder: the app hides some of its strings behind this call; here it decodes nothing.
package crypto;

public final class StringDecryptor {
    public static String decrypt(byte[] data) {
        return null;
    }
}
