// Stand-in for Meta Audience Network's ad load configuration (its builder and the built configuration in one) (an ad service: plain stand-in).
package com.facebook.ads;

public class LoadAdConfig<L extends AdListener> {
    public L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> withCacheFlags(CacheFlag flags) {
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }
}
