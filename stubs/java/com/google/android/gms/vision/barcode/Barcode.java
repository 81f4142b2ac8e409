/*
 * Replacement for Google Play services' vision Barcode (not served here): the fields that LerCodigo
 * reads, filled by BarcodeDetector from what ZXing decodes.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int ALL_FORMATS = 0;

    public String rawValue;
    public String displayValue;
    /** Set when the code is an e-mail code (mailto:, MATMSG:, SMTP: or a bare address). */
    public Email email;

    public static class Email {
        public String address;
    }
}
