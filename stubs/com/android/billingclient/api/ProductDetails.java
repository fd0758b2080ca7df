// Stand-in for Play Billing's com.android.billingclient.api.ProductDetails (SDK not served): a
// subscription has one offer with a placeholder token; a one-time product has none.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(String productId, String productType) {
        this.offers = "subs".equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails(productId + "-offer")) : null;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
