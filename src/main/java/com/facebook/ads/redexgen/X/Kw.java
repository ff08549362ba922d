package com.facebook.ads.redexgen.X;

/**
 * Callbacks of the child ads of a loaded state: clicks, media events and errors go to the owner's
 * callbacks.
 */
public final class Kw extends _1i {
    public final Kx A00;

    /**
     * Forwards each of these callbacks unchanged to the owner and keeps nothing.
     */
    public Kw(Kx owner) {
        A00 = owner;
    }

    @Override
    public final void A0D() {
        A00.A0D();
    }

    @Override
    public final void A0G(_1h event) {
        A00.A0G(event);
    }

    @Override
    public final void A0H(LQ error) {
        A00.A0H(error);
    }
}
