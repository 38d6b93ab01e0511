// Stand-in for Avocarrot's NativeAssetsConfig (com.avocarrot.sdk.nativeassets): which images to fetch
// ahead. Nothing is fetched, so the choices are not kept.
package com.avocarrot.sdk.nativeassets;

public class NativeAssetsConfig {

    public static class Builder {

        public Builder prefetchIcon(boolean prefetch) {
            return this;
        }

        public Builder prefetchImage(boolean prefetch) {
            return this;
        }

        public Builder prefetchAdChoiceIcon(boolean prefetch) {
            return this;
        }
    }
}
