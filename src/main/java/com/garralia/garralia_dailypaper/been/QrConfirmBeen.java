package com.garralia.garralia_dailypaper.been;

/**
 * Answer of the QR-login scan and confirm calls.
 */
public class QrConfirmBeen {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
