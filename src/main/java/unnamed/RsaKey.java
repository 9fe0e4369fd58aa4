/*
 * Holds an RSA modulus and exponent, with a flag for whether the key is private; all three are
 * fixed at construction.
 */
package unnamed;

import java.math.BigInteger;

/**
 * An RSA key: modulus and exponent.
 */
public class RsaKey {
    final boolean isPrivate;
    final BigInteger modulus;
    final BigInteger exponent;

    public RsaKey(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        this.isPrivate = isPrivate;
        this.modulus = modulus;
        this.exponent = exponent;
    }
}
