package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;

public final class HR implements Fq {
    public final HT A00;

    public HR(HT collector) {
        this.A00 = collector;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        // A null from HT.A01 passes "no_telephony", which keeps it apart from an empty country
        // code.
        if (HT.A01(this.A00) == null) {
            this.A00.A02("network_country_iso", "no_telephony");
        } else {
            // The ISO country code of the registered network, or an empty string when unknown.
            this.A00.A03("network_country_iso", HT.A01(this.A00).getNetworkCountryIso());
        }
    }
}
